package app.state;

/**
 * The common type of the states that AtomicStateHolder holds.
 */
public abstract class StateBase {
}
