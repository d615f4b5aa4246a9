/*
 * Declares the injection call that MainActivityStartListener makes on the activity component.
 */
package app.main;

import me.lannelor.MainActivity;

@SuppressWarnings("unused")
public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
