/*
 * Base layout that takes its dependency-injection component from a lazily built Hilt
 * ViewComponentManager and injects itself once, inside the constructor. Injection passes this view
 * to PostActionCallback.onPostAction as an InstagramPostView, so any concrete subclass must be an
 * InstagramPostView or construction throws ClassCastException.
 */
package app.product;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedConstraintLayout extends ConstraintLayout implements GeneratedComponentManager {
    public boolean injected;
    public ViewComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // The manager is created on first use, so later calls to generatedComponent reuse the one
        // built during construction.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public GeneratedConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The injected flag limits injection to a single run per instance.
        if (!this.injected) {
            this.injected = true;
            if (this.componentManager == null) {
                this.componentManager = new ViewComponentManager(this, false);
            }
            ((PostActionCallback) this.componentManager.generatedComponent()).onPostAction((InstagramPostView) this);
        }
    }
}
