package app.main;

import me.lannelor.LannelorApplication;

/**
 * Member-injection hook for the application. SingletonComponentBase exposes it.
 */
public interface ApplicationInjector {
    void inject(LannelorApplication instance);
}
