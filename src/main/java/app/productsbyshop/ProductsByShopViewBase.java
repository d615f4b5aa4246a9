/*
 * Injects ProductsByShopView's fields from a Hilt view component during construction, and builds
 * the component manager when it is first requested.
 */
package app.productsbyshop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base layout that injects ProductsByShopView from the enclosing activity's component when
 * constructed.
 */
public abstract class ProductsByShopViewBase extends FrameLayout implements GeneratedComponentManager {
    public ViewComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // Created on the first call and reused afterwards, so repeated calls return the same
        // component.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public ProductsByShopViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        // Injection runs right after the FrameLayout constructor and before any subclass
        // constructor code; a subclass that is not a ProductsByShopView throws ClassCastException.
        super(context, attrs, defStyleAttr);
        ((ProductsByShopFragmentInjector) generatedComponent()).inject((ProductsByShopView) this);
    }
}
