/*
 * Mirrors a boolean input into two Compose states. enabledState simply copies the value.
 * secondaryFlag becomes true only when the value is true and the editor's current BottomBarState2
 * reports cutoutAvailable.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CutoutEnabledObserver extends Lambda implements Function1<Boolean, Unit> {
	public final MutableState<Boolean> secondaryFlag;
	public final ComposeStickerFragment editor;
	public final MutableState<Boolean> enabledState;

	public CutoutEnabledObserver(ComposeStickerFragment editor, MutableState<Boolean> enabledState, MutableState<Boolean> secondaryFlag) {
		super(1);
		this.editor = editor;
		this.enabledState = enabledState;
		this.secondaryFlag = secondaryFlag;
	}

	@Override
	public final Unit invoke(Boolean value) {
		boolean booleanValue = value.booleanValue();
		this.enabledState.setValue(booleanValue);
		MutableState<Boolean> secondaryFlag = this.secondaryFlag;
		boolean secondaryEnabled;
		// The state is read at call time, so cutoutAvailable false with value true gives enabled
		// true but secondary false.
		if (((BottomBarState2) ((BaseFragment2) this.editor).getStateHolder().value).cutoutAvailable && booleanValue) {
			secondaryEnabled = true;
		} else {
			secondaryEnabled = false;
		}

		secondaryFlag.setValue(secondaryEnabled);
		return Unit.INSTANCE;
	}
}
