/*
 * Final class with no fields, no methods and no supertype beyond Object.
 */
package app.ui;

public final class ReservedTrackingMarkerA {}
