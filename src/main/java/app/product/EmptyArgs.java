package app.product;

/**
 * Placeholder taken by constructors that need no arguments.
 */
public class EmptyArgs { }
