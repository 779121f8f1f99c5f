/*
 * Carries no data. Its type alone is the signal that VideoViewerEntranceView's authorization-popup
 * handler receives.
 */
package app.ui;

public final class EmptyEventMarker2 {
}
