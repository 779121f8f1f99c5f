/*
 * Recomputes enabledState each time the boolean input arrives. It is true when the editor's
 * current media type is IMAGE or when the input is true.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaTypeEnabledObserver extends Lambda implements Function1<Boolean, Unit> {
	public final ComposeStickerFragment editor;
	public final MutableState<Boolean> enabledState;

	public MediaTypeEnabledObserver(ComposeStickerFragment editor, MutableState<Boolean> enabledState) {
		super(1);
		this.editor = editor;
		this.enabledState = enabledState;
	}

	@Override
	public final Unit invoke(Boolean value) {
		boolean enabled = false;
		boolean booleanValue = value.booleanValue();
		MutableState<Boolean> enabledState = this.enabledState;
		// Media type GIF with input false gives false, while IMAGE with input false still gives
		// true.
		if ((((BottomBarState2) ((BaseFragment2) this.editor).getStateHolder().value).mediaType == Photo2StickerMediaType.IMAGE) || booleanValue) {
			enabled = true;
		}

		enabledState.setValue(enabled);
		return Unit.INSTANCE;
	}
}
