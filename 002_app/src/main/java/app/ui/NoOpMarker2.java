/*
 * Singleton Marker implementation that declares no members of its own.
 */
package app.ui;

public final class NoOpMarker2 implements Marker {
    public static final NoOpMarker2 INSTANCE = new NoOpMarker2();
}
