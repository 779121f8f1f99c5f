/*
 * A second member-less ComponentMarker singleton, separate from NoopComponentMarker and reached
 * through INSTANCE.
 */
package app.ui;

public final class NoopComponentMarkerB implements ComponentMarker {
    public static final NoopComponentMarkerB INSTANCE = new NoopComponentMarkerB();
}
