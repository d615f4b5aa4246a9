/*
 * Handles the tutorial dialog's next and back clicks: mode 0 means next, any other mode means
 * back. Each click first hides the dialog's labelFour. It then moves the dialog's shared
 * tutorialStep counter and rewrites the step text, the step counter and labelTwo in the binding
 * supplied at construction. The dialog's fadeOut switches between pairs of icons. Next switches on
 * the current step and then increments it; back decrements first and then switches on the new
 * value.
 */
package app.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.CheckoutRowBinding;
import me.lannelor.ui.product.InstagramTutorialDialogFragment;

public final class InstagramTutorialStepListener implements View.OnClickListener {
    /**
     * 0 selects the next behaviour; every other value selects back.
     */
    public final int mode;

    public final CheckoutRowBinding binding;

    public final InstagramTutorialDialogFragment fragment;

    public InstagramTutorialStepListener(InstagramTutorialDialogFragment fragment, CheckoutRowBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        TextView textView2;
        int defaultFlags;
        switch (this.mode) {
            case 0:
                InstagramTutorialDialogFragment dialog = this.fragment;
                CheckoutRowBinding views = this.binding;
                defaultFlags = InstagramTutorialDialogFragment.DEFAULT_FLAGS;
                // The binding held by the dialog may be null here, while the texts below always go
                // to the binding given to this listener.
                CheckoutRowBinding currentBinding = dialog.binding;
                TextView textView;
                if (currentBinding == null) {
                    textView = null;
                } else {
                    textView = currentBinding.labelFour;
                }

                if (textView != null) {
                    // Zero alpha hides the text without changing its visibility or layout.
                    textView.setAlpha(0.0F);
                }

                // Advance to the next tutorial step; past the last one the dialog closes.
                switch (dialog.tutorialStep) {
                    // Step 0 to 1: fadeOut gets leadingIcon then firstIcon, the counter moves to
                    // the second step, and labelOne becomes VISIBLE (0).
                    case 0:
                        views.labelFour.setText("قسمتی که در تصویر مشخص شده رو لمس کرده و چند لحظه نگه دارید تا آیکون کپی ظاهر بشه.");
                        ImageView imageView = views.leadingIcon;
                        ImageView imageView2 = views.firstIcon;
                        dialog.fadeOut(imageView, imageView2);
                        views.labelThree.setText("۲ از ۴");
                        views.labelOne.setVisibility(0);
                        break;
                    case 1:
                        // Step 1 to 2: fadeOut gets firstIcon then secondIcon.
                        views.labelFour.setText("روی گزینه paste یا الصاق کلیک کنید.");
                        ImageView imageView3 = views.firstIcon;
                        ImageView imageView4 = views.secondIcon;
                        dialog.fadeOut(imageView3, imageView4);
                        views.labelThree.setText("۳ از ۴");
                        break;
                    case 2:
                        // Final step: labelTwo gets new text, fadeOut gets secondIcon then
                        // thirdIcon, and the counter shows the last step.
                        views.labelTwo.setText("پایان");
                        views.labelFour.setText("آدرس محصول الصاق میشه.\nحالا روی گزینه Send یا ارسال کنیک کنید.");
                        ImageView imageView5 = views.secondIcon;
                        ImageView imageView6 = views.thirdIcon;
                        dialog.fadeOut(imageView5, imageView6);
                        views.labelThree.setText("۴ از ۴");
                        break;
                    default:
                        // A click on step 3 or beyond closes the dialog.
                        dialog.dismiss();
                        break;
                }

                // Incremented on every next click, including the one that dismisses, so the
                // counter reaches 4 at that point.
                ++dialog.tutorialStep;
                break;
            default:
                InstagramTutorialDialogFragment backDialog = this.fragment;
                CheckoutRowBinding backViews = this.binding;
                defaultFlags = InstagramTutorialDialogFragment.DEFAULT_FLAGS;
                // Decrementing before the switch makes each case the step being returned to; for
                // example, going back from step 2 runs case 1.
                --backDialog.tutorialStep;
                CheckoutRowBinding backBinding = backDialog.binding;
                if (backBinding == null) {
                    textView2 = null;
                } else {
                    textView2 = backBinding.labelFour;
                }

                if (textView2 != null) {
                    textView2.setAlpha(0.0F);
                }

                // Go back to the previous tutorial step.
                switch (backDialog.tutorialStep) {
                    case 0:
                        // Back to step 0: fadeOut gets firstIcon then leadingIcon, reversing the
                        // forward pair, and labelOne becomes INVISIBLE (4).
                        backViews.labelFour.setText("وقتی دکمه ثبت سفارش رو بزنی لینک محصول کپی میشه و شما وارد پروفایل فروشگاه میشید.\nروی دکمه Message یا پیام کلیک کنید.");
                        ImageView imageView = backViews.firstIcon;
                        ImageView imageView2 = backViews.leadingIcon;
                        backDialog.fadeOut(imageView, imageView2);
                        backViews.labelThree.setText("۱ از ۴");
                        backViews.labelOne.setVisibility(4);
                        break;
                    case 1:
                        // Back to step 1: secondIcon then firstIcon, the reverse of the forward
                        // move from 1 to 2.
                        backViews.labelFour.setText("قسمتی که در تصویر مشخص شده رو لمس کرده و چند لحظه نگه دارید تا آیکون کپی ظاهر بشه.");
                        ImageView imageView3 = backViews.secondIcon;
                        ImageView imageView4 = backViews.firstIcon;
                        backDialog.fadeOut(imageView3, imageView4);
                        backViews.labelThree.setText("۲ از ۴");
                        break;
                    case 2:
                        // Leaving the final step restores labelTwo's text, which the final forward
                        // step changed, and keeps labelOne VISIBLE.
                        backViews.labelFour.setText("روی گزینه paste یا الصاق کلیک کنید.");
                        ImageView imageView5 = backViews.thirdIcon;
                        ImageView imageView6 = backViews.secondIcon;
                        backDialog.fadeOut(imageView5, imageView6);
                        backViews.labelOne.setVisibility(0);
                        backViews.labelThree.setText("۳ از ۴");
                        backViews.labelTwo.setText("بعدی");
                        break;
                }
        }

    }
}
