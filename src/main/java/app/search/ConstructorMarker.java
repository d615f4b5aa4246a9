package app.search;

/**
 * Empty type used only to select an alternate constructor overload.
 */
public class ConstructorMarker {

    public ConstructorMarker() {
    }
}
