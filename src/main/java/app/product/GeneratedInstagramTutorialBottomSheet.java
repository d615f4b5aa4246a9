/*
 * Hilt base for the Instagram tutorial bottom sheet. It wraps the fragment's context so
 * dependencies resolve through a fragment-scoped component, and it injects the concrete
 * InstagramTutorialDialogFragment on attach. Both onAttach overloads build the context wrapper
 * first and then call inject, which runs at most once per instance. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so views the dialog inflates see the same
 * component. The default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import me.lannelor.ui.product.InstagramTutorialDialogFragment;

public abstract class GeneratedInstagramTutorialBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * The volatile field plus the lock give double-checked lazy creation, so concurrent callers of
     * generatedComponent share one manager.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            // Built once from the host context; later calls keep the first wrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final Object generatedComponent() {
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
        if (!this.injected) {
            // The flag is set before injecting, so when both onAttach overloads run for one
            // attach, injection still happens only once.
            this.injected = true;
            ((InstagramTutorialDialogFragmentInjector) generatedComponent()).inject((InstagramTutorialDialogFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Before attachment, when no wrapper exists yet, this returns null as a plain fragment
        // would. Otherwise it always returns the wrapper.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context lets views inflated for this dialog reach the fragment
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity fails this check with IllegalStateException, because
        // the existing wrapper stays tied to the first activity.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
