package app.viewmodel;

import me.lannelor.lib.notification.LannelorMessagingService;

/**
 * Member injector of the messaging service.
 */
public interface ViewModelFactoryEntryPoint {
    /**
     * Fills the messaging service's injected members from the generated component.
     */
    void inject(LannelorMessagingService lannelorMessagingService);
}
