package app.main;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Aggregates fragment-level entry points, including MainActivityInjector. It declares no members
 * itself.
 */
public abstract class BaseFragmentEntryPoint implements
        n7.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2,
        ViewComponentManager.a_2, p7.a_2, MainActivityInjector {

}
