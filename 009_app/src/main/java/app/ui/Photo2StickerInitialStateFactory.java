/*
 * Builds the starting BottomBarState2 from the component's source: step EDIT, a media type, two
 * live-photo flags and the component's keepOpen value.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class Photo2StickerInitialStateFactory extends Lambda implements Function0<BottomBarState2> {
	public final Photo2StickerBottomBarComponent editor;

	public Photo2StickerInitialStateFactory(Photo2StickerBottomBarComponent editor) {
		super(0);
		this.editor = editor;
	}

	@Override
	public final BottomBarState2 invoke() {
		Photo2StickerMediaType mediaType;
		// Only GIF2STICKER preselects GIF; every other source, including LIVE_PHOTO, starts at
		// INIT.
		if ((this.editor.getSource() == Photo2StickerSource.GIF2STICKER)) {
			mediaType = Photo2StickerMediaType.GIF;
		} else {
			mediaType = Photo2StickerMediaType.INIT;
		}

		boolean isLivePhoto;
		if ((this.editor.getSource() == Photo2StickerSource.LIVE_PHOTO)) {
			isLivePhoto = true;
		} else {
			isLivePhoto = false;
		}

		boolean livePhotoEnabled;
		// For LIVE_PHOTO, the Keva boolean under live_photo_enabled decides, with true as the
		// default; every other source gives false.
		if ((this.editor.getSource() == Photo2StickerSource.LIVE_PHOTO) && ((Keva) FeatureFlagHolderG.INSTANCE.getValue()).getBoolean("live_photo_enabled", true)) {
			livePhotoEnabled = true;
		} else {
			livePhotoEnabled = false;
		}

		Photo2StickerBottomBarComponent editor = this.editor;
		return new BottomBarState2(Photo2StickerStep.EDIT, mediaType, false, editor.keepOpen, true, null, isLivePhoto, livePhotoEnabled);
	}
}
