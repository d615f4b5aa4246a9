/*
 * Declares a nested callback interface with a single no-argument event method.
 */
package callbacks;

public interface Listeners {
    interface Listener {
        void onEvent();
    }
}
