package app.main;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;
import me.lannelor.LannelorApplication;

public abstract class BaseApplication extends Application
        implements GeneratedComponentManager<Object> {

    /**
     * One component manager for the process, created with the application object.
     */
    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(
            new dagger.hilt.android.internal.managers.e_2() {
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) componentManager.generatedComponent())
                .inject((LannelorApplication) this);
        super.onCreate();
    }
}
