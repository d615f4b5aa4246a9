/*
 * Hilt base for ProductFragment. It lazily creates a fragment-scoped component, wraps the host
 * context with it, and injects the concrete ProductFragment when the fragment attaches. Both
 * onAttach overloads set up the context wrapper before calling inject, and the injected flag stops
 * a second injection. getContext and the layout inflater return wrapped contexts so inflated views
 * share the component. ViewModels are created through Hilt's default fragment factory.
 */
package app.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import me.lannelor.ui.product.ProductFragment;

public abstract class GeneratedProductFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public GeneratedProductFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * contentLayoutId goes to Fragment, whose default onCreateView inflates that layout.
     */
    public GeneratedProductFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            // The first wrapper is kept for the fragment's lifetime; later calls change nothing.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller builds the FragmentComponentManager, and
        // later callers skip the lock entirely.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public void inject() {
        // Both onAttach overloads call this, and the flag makes the second call do nothing.
        if (!this.injected) {
            this.injected = true;
            ((ProductFragmentInjector) this.generatedComponent()).inject((ProductFragment) this);
        }

    }

    @Override
    public Context getContext() {
        // Returns null only while detached with no wrapper yet. After the first attach the wrapper
        // is returned every time.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        } else {
            this.initializeContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapper that resolves through the
        // fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if this instance attaches to an activity other than the one
        // its wrapper was built for.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.inject();
    }
}
