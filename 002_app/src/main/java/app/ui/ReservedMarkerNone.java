/*
 * Singleton value implementing ReservedMarker, carrying no state or behavior.
 */
package app.ui;

public final class ReservedMarkerNone implements ReservedMarker {

	public static final ReservedMarkerNone INSTANCE = new ReservedMarkerNone();

}
