/*
 * Lazily creates the activity's component manager and arranges injection for when a context
 * becomes available. The constructor registers a MainActivityStartListener, which uses the
 * injected flag and generatedComponent() to inject once. getDefaultViewModelProviderFactory wraps
 * the default factory so the listed view models are built through the component.
 */
package app.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseMainActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseMainActivity() {
        addOnContextAvailableListener(new MainActivityStartListener(BaseMainActivity.this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a finished
        // manager, and the lock keeps racing threads from creating two.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(BaseMainActivity.this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        // The activity component's factory reads the intent extras as the view models' default
        // arguments; with no intent they get none.
        return DefaultViewModelFactories.getActivityFactory(this, superFactory);
    }
}
