/*
 * Base fragment that attaches a Hilt component to the fragment lifecycle. The component manager is
 * built lazily and may be requested from several threads. On attach, the host context is wrapped,
 * so getContext and inflated views see the component context. inject then passes the instance, as
 * a SearchFragment, to the component exactly once. ViewModel creation is routed through Hilt's
 * default factories too, with the fragment's own factory as the fallback.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import me.lannelor.ui.search.search.SearchFragment;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureContextWrapper and kept afterwards; the re-attach check in
     * onAttach(Activity) compares against it.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile is needed for the double-checked locking in generatedComponent, so that other
     * threads see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against double injection: androidx's onAttach(Context) also calls onAttach(Activity)
     * when a host activity exists, so both overloads call inject, and only the first call acts.
     */
    public boolean injected = false;

    public InjectableFragment() {
    }

    public InjectableFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The outer test skips the lock once the manager exists. The inner test stops two threads
        // that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * This is called at the end of {@code onAttach(Context)} to inject the fragment.
     */
    public void inject() {
        // The instance must be a SearchFragment; otherwise the cast below throws
        // ClassCastException on first attach.
        if (!injected) {
            injected = true;
            ((SearchFragmentInjector) generatedComponent()).inject((SearchFragment) this);
        }
    }


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet. On a later attach it throws IllegalStateException
        // unless the wrapper's activity is this same activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper)
                        == activity, "onAttach called multiple times with different Context! Hilt Fragments should not " +
                        "be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext is used because the overridden getContext calls back into this
            // method.
            Context context = super.getContext();
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater so that views inflated by this fragment get the component-aware
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach both are null, so null is returned instead of building a wrapper around a
        // null context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
