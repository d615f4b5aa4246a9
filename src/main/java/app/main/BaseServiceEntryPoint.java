package app.main;

/**
 * Joins service-level entry points with ApplicationInjector. It declares nothing itself.
 */
public abstract class BaseServiceEntryPoint implements
        dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2,
        p7.a_2, ApplicationInjector {
}
