/*
 * Final class with no members, identical in shape to ReservedTrackingMarkerA.
 */
package app.ui;

public final class ReservedTrackingMarkerB {}
