/*
 * Singleton LongPressMarker value without state, distinguished solely by its type.
 */
package app.ui;

public final class PhotoSwapMarkerNone implements LongPressMarker {

	public static final PhotoSwapMarkerNone INSTANCE_ONE = new PhotoSwapMarkerNone();

}
