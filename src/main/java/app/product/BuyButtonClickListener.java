package app.product;

import android.view.View;

import kotlin.jvm.functions.Function1;

import me.lannelor.data.model.BuyButton;

/**
 * One class serves two views, told apart by the variant; both hand the button to the callback.
 */
public final class BuyButtonClickListener implements View.OnClickListener {
    public final int variant;
    public final Function1<? super BuyButton, ?> onBuyButtonClicked;
    public final BuyButton button;

    public BuyButtonClickListener(Function1<? super BuyButton, ?> onBuyButtonClicked, BuyButton button, int variant) {
        this.variant = variant;
        this.onBuyButtonClicked = onBuyButtonClicked;
        this.button = button;
    }

    @Override
    public final void onClick(View it) {
        // variant 0 serves the bottom buy button view, any other value the list item view
        switch (variant) {
            case 0: {
                onBuyButtonClicked.invoke(button);
                return;
            }
            default: {
                onBuyButtonClicked.invoke(button);
                return;
            }
        }
    }
}
