package app.product;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import functions.OneArgFunction;

import me.lannelor.data.model.BuyButton;

/**
 * One class serves two views, with the variant deciding which null checks run before the callback
 * gets the button.
 */
public final class BuyButtonClickListener implements View.OnClickListener {
    public final int variant;
    public final OneArgFunction onBuyButtonClicked;
    public final BuyButton button;

    public BuyButtonClickListener(OneArgFunction onBuyButtonClicked, BuyButton button, int variant) {
        this.variant = variant;
        this.onBuyButtonClicked = onBuyButtonClicked;
        this.button = button;
    }

    @Override
    public final void onClick(View it) {
        // variant 0 serves the bottom buy button view, any other value the list item view
        switch (variant) {
            case 0: {
                OneArgFunction $onBuyButtonClicked = this.onBuyButtonClicked;
                BuyButton button = this.button;

                Intrinsics.checkNotNullParameter($onBuyButtonClicked, "$onBuyButtonClicked");
                $onBuyButtonClicked.invoke(button);
                return;
            }
            default: {
                OneArgFunction $onBuyButtonClicked = this.onBuyButtonClicked;
                BuyButton button = this.button;

                Intrinsics.checkNotNullParameter($onBuyButtonClicked, "$onBuyButtonClicked");
                Intrinsics.checkNotNullParameter(button, "$button");
                $onBuyButtonClicked.invoke(button);
                return;
            }
        }
    }
}
