/*
 * Hooks the pin-verification fragment into Hilt. On attach it creates a component-aware context
 * wrapper and then injects members once via VerifyPinFragmentInjector, using a component from a
 * FragmentComponentManager built lazily. getContext, the layout inflater and the default
 * view-model factory are all served through that wrapper and component.
 */
package app.di3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import me.lannelor.ui.drawer.VerifyPinFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class VerifyPinFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  public ContextWrapper contextWrapper;
  public boolean injected = false;

  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public VerifyPinFragmentBase() {
  }

  public VerifyPinFragmentBase(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  public final void initializeComponentContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked read skips locking once the manager exists; the check repeated under
    // componentLock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public void injectIfNecessary() {
    // Set before injecting, so later onAttach calls skip injection; the cast requires this to be a
    // VerifyPinFragment.
    if (!injected) {
      injected = true;
      ((VerifyPinFragmentInjector) this.generatedComponent()).injectVerifyPinFragment((VerifyPinFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Null only while unattached with no wrapper; after the first attach the same wrapper is
    // returned, even after detach.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to a different activity is not supported.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The check above throws when an existing wrapper's activity is not the one now attached; a
    // first attach, with no wrapper yet, passes.
    initializeComponentContext();
    injectIfNecessary();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rewrapped so views inflated for this fragment carry a context that reaches
    // its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
