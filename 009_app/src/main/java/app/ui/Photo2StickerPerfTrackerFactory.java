/*
 * Factory that creates a new Photo2StickerPerfTracker on every invoke, so each caller gets its own
 * tracker instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.photo2sticker.Photo2StickerPerfTracker;

import kotlin.jvm.functions.Function0;

public final class Photo2StickerPerfTrackerFactory extends Lambda implements Function0<Photo2StickerPerfTracker> {
	public Photo2StickerPerfTrackerFactory() {
		super(0);
	}

	@Override
	public final Photo2StickerPerfTracker invoke() {
		return new Photo2StickerPerfTracker();
	}
}
