/*
 * Declares a public class with no fields, methods or explicit constructors.
 */
package app.main;

@SuppressWarnings("unused")
public class EmptyHolder {
}
