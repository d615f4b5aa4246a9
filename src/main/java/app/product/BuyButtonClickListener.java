package app.product;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import me.lannelor.data.model.BuyButton;

/**
 * One class serves two views, with the variant deciding which null checks run before the callback
 * gets the button.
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
                Function1<? super BuyButton, ?> $onBuyButtonClicked = this.onBuyButtonClicked;
                BuyButton button = this.button;

                Intrinsics.checkNotNullParameter($onBuyButtonClicked, "$onBuyButtonClicked");
                $onBuyButtonClicked.invoke(button);
                return;
            }
            default: {
                Function1<? super BuyButton, ?> $onBuyButtonClicked = this.onBuyButtonClicked;
                BuyButton button = this.button;

                Intrinsics.checkNotNullParameter($onBuyButtonClicked, "$onBuyButtonClicked");
                Intrinsics.checkNotNullParameter(button, "$button");
                $onBuyButtonClicked.invoke(button);
                return;
            }
        }
    }
}
