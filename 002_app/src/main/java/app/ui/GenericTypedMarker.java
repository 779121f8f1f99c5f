/*
 * Marker interface with no members, bounded to RequestOptions subtypes.
 */
package app.ui;

public interface GenericTypedMarker<T extends RequestOptions> {
}
