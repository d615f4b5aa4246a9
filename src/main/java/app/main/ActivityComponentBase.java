/*
 * Groups Hilt's activity component with entry points for default view-model factories, fragment
 * and view component builders, and MainActivityInjector under one abstract type.
 */
package app.main;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Declares no members, so its methods are just those of the listed interfaces.
 */
public abstract class ActivityComponentBase implements
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, MainActivityInjector {

}
