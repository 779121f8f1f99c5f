/*
 * Reports the editor's current media type through onGifChanged: GIF sends TRUE, IMAGE sends FALSE,
 * and INIT sends nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaTypeActionDispatcher extends Lambda implements Function0<Unit> {
	public final ComposeStickerFragment editor;

	public MediaTypeActionDispatcher(ComposeStickerFragment editor) {
		super(0);
		this.editor = editor;
	}

	@Override
	public final Unit invoke() {
		// The type is read from the state holder at call time, so the dispatch reflects the latest
		// reducer output.
		Photo2StickerMediaType mediaType = ((BottomBarState2) ((BaseFragment2) this.editor).getStateHolder().value).mediaType;
		switch (mediaType) {
			case GIF:
				((Photo2StickerCallbacks) ((BaseFragment2) this.editor).getCallbacks()).onGifChanged.invoke(Boolean.TRUE);
				break;
			case IMAGE:
				((Photo2StickerCallbacks) ((BaseFragment2) this.editor).getCallbacks()).onGifChanged.invoke(Boolean.FALSE);
				break;
			case INIT:
				break;
			default:
				// Any other media type throws UnknownStateException without calling a callback.
				throw new UnknownStateException();
		}

		return Unit.INSTANCE;
	}
}
