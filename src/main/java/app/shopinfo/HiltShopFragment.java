/*
 * A base fragment that wires Hilt injection into ShopInfoFragment. On attach it wraps the host
 * context in a Hilt context wrapper and injects members once, through a component from a lazily
 * created FragmentComponentManager. getContext and onGetLayoutInflater hand out that wrapped
 * context, and the default ViewModel factory is routed through Hilt.
 */
package app.shopinfo;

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

import me.lannelor.ui.shop.ShopInfoFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltShopFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper fragmentContextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    public HiltShopFragment() {
    }

    public HiltShopFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.fragmentContextWrapper;
        // Rejects reattaching to a different activity, because a wrapper kept from an earlier
        // attach still points at the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    public final void ensureContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            // The wrapper is built from the superclass context and is never replaced afterwards,
            // so later attaches reuse it.
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

    }

    @Override
    public Context getContext() {
        // Before any attach, both values are null, so null is returned instead of wrapping a null
        // context.
        if (super.getContext() == null && this.fragmentContextWrapper == null) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.fragmentContextWrapper;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    // Injects this fragment's members once, on the first attach
    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so a second onAttach never injects twice. The cast
            // throws ClassCastException unless this instance is a ShopInfoFragment.
            this.injected = true;
            ((ShopInfoInjector)this.generatedComponent()).inject((ShopInfoFragment)this);
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate to Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
