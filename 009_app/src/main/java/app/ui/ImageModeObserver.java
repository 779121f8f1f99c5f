/*
 * Sets enabledState from the observed media type. IMAGE always enables it, and any other type
 * falls back to the editor's current isLivePhoto flag.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageModeObserver extends Lambda implements Function1<Photo2StickerMediaType, Unit> {
	public final MutableState<Boolean> enabledState;
	public final ComposeStickerFragment editor;

	public ImageModeObserver(ComposeStickerFragment editor, MutableState<Boolean> enabledState) {
		super(1);
		this.editor = editor;
		this.enabledState = enabledState;
	}

	@Override
	public final Unit invoke(Photo2StickerMediaType mediaType) {
		MutableState<Boolean> enabledState = this.enabledState;
		boolean enabled;
		if (mediaType == Photo2StickerMediaType.IMAGE) {
			enabled = true;
		} else {
			// GIF with isLivePhoto false disables it, while INIT on a live photo enables it.
			enabled = ((BottomBarState2) ((BaseFragment2) this.editor).getStateHolder().value).isLivePhoto;
		}

		enabledState.setValue(enabled);
		return Unit.INSTANCE;
	}
}
