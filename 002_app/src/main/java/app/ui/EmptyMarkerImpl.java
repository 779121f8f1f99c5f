/*
 * Provides one shared instance of MarkerInterfaceA3, which declares no methods.
 */
package app.ui;

public final class EmptyMarkerImpl implements MarkerInterfaceA3 {
    public static final EmptyMarkerImpl INSTANCE = new EmptyMarkerImpl();
}
