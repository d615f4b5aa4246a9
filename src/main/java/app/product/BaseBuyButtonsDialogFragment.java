/*
 * Sets up a bottom sheet dialog fragment for Hilt injection by routing its context, layout
 * inflater and default ViewModel factory through Hilt's fragment component manager. Both onAttach
 * overloads call super first, then build the context wrapper from the base context, then run a
 * one-time injection. The injection casts the component to BuyButtonsInjector and this instance to
 * BuyButtonsDialogFragment, so the instance must be that subclass. The component manager is
 * created lazily under componentLock. The activity overload rejects a later attach to a different
 * activity.
 */
package app.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import me.lannelor.ui.product.BuyButtonsDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseBuyButtonsDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once, on first need, from the base context; getContext hands this out instead of the
     * base context, and the activity onAttach compares its activity with the attaching one.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject, and this flag keeps the injector to one run.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Only filled while null, so the wrapper keeps the first context it was made from.
        if (contextWrapper == null) {
            final Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check under the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a repeat call skips even if the injection throws.
            injected = true;
            ((BuyButtonsInjector) generatedComponent())
                    .inject((BuyButtonsDialogFragment) this);
        }
    }

    @Override
    public Context getContext() {
        //noinspection ConstantConditions
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Super runs first so super.getContext() is non-null when ensureContextWrapper reads it.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        final LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment rather than the plain base inflater's
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    /**
     * Fails when the fragment is attached again to a different activity than the one its context wrapper was made for.
     */
    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // A null wrapper means this is the first attach, so there is nothing to compare.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        // Runs after the check so the comparison uses the wrapper from the earlier attach.
        ensureContextWrapper();
        inject();
    }
}
