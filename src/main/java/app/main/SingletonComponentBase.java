/*
 * Joins the entry points that build activity-retained and service components with
 * ApplicationInjector, which declares inject for the application.
 */
package app.main;

public abstract class SingletonComponentBase implements
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent, ApplicationInjector {
}
