/*
 * Singleton LongPressMarker value with no state, told apart only by its type.
 */
package app.ui;

public final class PhotoSwapMarkerMask implements LongPressMarker {

	public static final PhotoSwapMarkerMask INSTANCE_TWO = new PhotoSwapMarkerMask();

}
