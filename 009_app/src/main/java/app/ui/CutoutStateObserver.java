/*
 * Observes the cutout step, forwards it to the editor's Photo2StickerCallbacks, and then records
 * the step and a success flag in two Compose states. firstRun is shared with the caller and is
 * cleared after every handled step, so it only changes the behaviour of the first call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CutoutStateObserver extends Lambda implements Function1<Photo2StickerStep, Unit> {
	/**
	 * Stays true until one step has been handled. While it is true, an EDIT step skips
	 * onCutoutProgress(FALSE) and only reports onCutoutDone(FALSE).
	 */
	public final BooleanRef firstRun;
	public final ComposeStickerFragment editor;
	public final MutableState<Boolean> cutoutFlagHolder;
	public final MutableState<Photo2StickerStep> stateHolder;

	@Override
	public final Unit invoke(Photo2StickerStep step) {
		boolean cutoutSucceeded = true;
		switch (step) {
			case CUTOUT_IN_PROGRESS:
				((Photo2StickerCallbacks) ((BaseFragment2) this.editor).getCallbacks()).onCutoutProgress.invoke(Boolean.TRUE);
				break;
			case CUTOUT_SUCCESS:
				((Photo2StickerCallbacks) ((BaseFragment2) this.editor).getCallbacks()).onCutoutProgress.invoke(Boolean.FALSE);
				((Photo2StickerCallbacks) ((BaseFragment2) this.editor).getCallbacks()).onCutoutDone.invoke(Boolean.TRUE);
				break;
			case EDIT:
				if (!this.firstRun.element) {
					((Photo2StickerCallbacks) ((BaseFragment2) this.editor).getCallbacks()).onCutoutProgress.invoke(Boolean.FALSE);
				}

				((Photo2StickerCallbacks) ((BaseFragment2) this.editor).getCallbacks()).onCutoutDone.invoke(Boolean.FALSE);
				break;
			default:
				// The exception is thrown before any state is written, so an unlisted step leaves
				// both states and firstRun unchanged.
				throw new UnknownStateException();
		}

		this.stateHolder.setValue(step);
		MutableState<Boolean> flagHolder = this.cutoutFlagHolder;
		// cutoutFlagHolder is true only for CUTOUT_SUCCESS; both CUTOUT_IN_PROGRESS and EDIT store
		// false.
		if (step != Photo2StickerStep.CUTOUT_SUCCESS) {
			cutoutSucceeded = false;
		}

		flagHolder.setValue(cutoutSucceeded);
		this.firstRun.element = false;
		return Unit.INSTANCE;
	}

	public CutoutStateObserver(ComposeStickerFragment editor, BooleanRef firstRun, MutableState<Photo2StickerStep> stateHolder, MutableState<Boolean> cutoutFlagHolder) {
		super(1);
		this.editor = editor;
		this.firstRun = firstRun;
		this.stateHolder = stateHolder;
		this.cutoutFlagHolder = cutoutFlagHolder;
	}
}
