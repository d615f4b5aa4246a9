package app.store;

/**
 * DelegatingOpenHelper answers with its delegate field, which stays null until assigned.
 */
public interface OpenHelperProvider {
    u0.d_2 getOpenHelper();
}
