/*
 * Fragment base that lets Hilt supply dependencies. On attach it wraps the host context, builds
 * the fragment component lazily through generatedComponent, and injects the fragment once through
 * the CategoriesFragmentInjector entry point. getContext and the layout inflater hand out that
 * wrapped context, so lookups made through them reach the component. The default ViewModel factory
 * is routed through Hilt's fragment factory. The order is onAttach, then
 * initializeComponentContext, then inject, which is the first call that needs generatedComponent.
 */
package app.ui.category;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import me.lannelor.ui.category.CategoriesFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    // ContextWrapper created in initializeComponentContext.
    public ContextWrapper componentContext;
    // Lazily created in generatedComponent.
    public volatile FragmentComponentManager componentManager;
    // Guards the lazy initialization of componentManager.
    public final Object componentLock = new Object();
    // Used to make sure inject is only called once.
    public boolean injected;

    public HiltFragmentBase() {
        super();
        injected = false;
    }

    public HiltFragmentBase(
            int contentLayoutId ) {
        super(contentLayoutId);
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile read skips the lock once the manager exists, and
        // the second check under the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // The wrapper is made once. Later attaches keep the first one, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A wrapper left by an earlier attach must belong to this same activity. Reattaching an
        // instance to a different activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity( wrapper ) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained." );
        initializeComponentContext();
        // Both onAttach overloads can run for one attach, and the injected flag makes the second
        // inject call do nothing.
        inject();
    }

    @Override
    public void onAttach( Context context ) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach both contexts are null, so null is returned instead of building a wrapper
        // around a null base.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped around the inflater, so view-level injection
        // can find this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested or repeated call during injection does
            // not inject twice.
            injected = true;
            CategoriesFragmentInjector entryPoint = (CategoriesFragmentInjector) generatedComponent();
            // The cast requires the concrete subclass to be a CategoriesFragment, or it throws
            // ClassCastException.
            entryPoint.injectFragment((CategoriesFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is tried for ViewModels, with the fragment's own default factory passed
        // in as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
