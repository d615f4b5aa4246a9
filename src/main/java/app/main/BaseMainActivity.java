package app.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.ViewModelFactories;

/**
 * Base for MainActivity; the component manager is created lazily and then shared by all calls.
 */
public abstract class BaseMainActivity extends AppCompatActivity
        implements GeneratedComponentManager<Object> {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseMainActivity() {
        addOnContextAvailableListener(new MainActivityStartListener(BaseMainActivity.this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field together with the lock make sure only one
        // manager is ever created, even across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(BaseMainActivity.this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed on so view models outside the component's set can still
        // be created.
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        ViewModelFactories.ActivityEntryPoint entryPoint = com.squareup.moshi.u_2
                .p(this, ViewModelFactories.ActivityEntryPoint.class);
        ViewModelFactories.FactoryCreator factory = entryPoint.factoryCreator();
        Objects.requireNonNull(factory);
        // With no intent, null extras are passed and view models get no default arguments from it.
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        return factory.create(this, extras, superFactory);
    }
}
