/*
 * Marker interface with no members; implementing it adds only a type.
 */
package app.ui;

public interface FeatureMarker2 {
}
