/*
 * StateBase subclass whose shared instance sits in a public, reassignable static field.
 */
package app.state;

public class SharedState extends StateBase {

    public static SharedState instance = new SharedState();
}
