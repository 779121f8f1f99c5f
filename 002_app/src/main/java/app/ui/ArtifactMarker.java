/*
 * Marker type with no members, implemented by ArtifactMarkerImpl.
 */
package app.ui;

public interface ArtifactMarker {
}
