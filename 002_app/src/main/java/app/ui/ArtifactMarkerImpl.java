/*
 * Shared instance of the empty ArtifactMarker type; it holds no state.
 */
package app.ui;

public final class ArtifactMarkerImpl implements ArtifactMarker {
   public static final ArtifactMarkerImpl INSTANCE = new ArtifactMarkerImpl();
}
