/*
 * Holds one AtomicReference to a StateBase, empty when built. A shared holder sits in INSTANCE so
 * callers can read and swap the state atomically.
 */
package app.state;

import java.util.concurrent.atomic.AtomicReference;

public class AtomicStateHolder {

    public final AtomicReference<StateBase> state;
    public final static AtomicStateHolder INSTANCE = new AtomicStateHolder();


    public AtomicStateHolder() {

        // Only the second reference is kept.
        new AtomicReference<>();
        state = new AtomicReference();
        new AtomicReference<>();
    }

}
