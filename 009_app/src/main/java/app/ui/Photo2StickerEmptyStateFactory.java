/*
 * Supplier that returns the shared Photo2StickerOverlayState.INSTANCE, so every call yields the
 * same object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Photo2StickerEmptyStateFactory extends Lambda implements Function0<Photo2StickerOverlayState> {
	public Photo2StickerEmptyStateFactory() {
		super(0);
	}

	@Override
	public final Photo2StickerOverlayState invoke() {
		return Photo2StickerOverlayState.INSTANCE;
	}
}
