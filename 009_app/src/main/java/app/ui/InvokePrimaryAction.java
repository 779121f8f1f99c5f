/*
 * Action that, on each invoke, fetches the editor's current Photo2StickerCallbacks and runs its
 * onPrimary handler; the callbacks are looked up per call, not captured.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokePrimaryAction extends Lambda implements Function0<Unit> {
	public final ComposeStickerFragment editor;

	public InvokePrimaryAction(ComposeStickerFragment editor) {
		super(0);
		this.editor = editor;
	}

	@Override
	public final Unit invoke() {
		((Photo2StickerCallbacks) ((BaseFragment2) this.editor).getCallbacks()).onPrimary.invoke();
		return Unit.INSTANCE;
	}
}
