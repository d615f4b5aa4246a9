/*
 * Supplies the application's root AppComponent and injects it into the LannelorApplication
 * instance at startup. The component manager calls the supplier on the first generatedComponent()
 * call and then keeps returning that component. onCreate injects before super.onCreate, so the api
 * field is set by the time super returns.
 */
package app.main;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import me.lannelor.LannelorApplication;

public abstract class BaseApplication extends Application
        implements GeneratedComponentManager<Object> {

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(
            new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponent(new ApplicationContextModule(BaseApplication.this));
                }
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
