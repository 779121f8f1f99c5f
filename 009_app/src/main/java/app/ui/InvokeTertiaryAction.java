/*
 * Action that, every time it is invoked, reads the editor's current Photo2StickerCallbacks and
 * calls onTertiary with no arguments.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeTertiaryAction extends Lambda implements Function0<Unit> {
	public final ComposeStickerFragment editor;

	@Override
	public final Unit invoke() {
		((Photo2StickerCallbacks) ((BaseFragment2) this.editor).getCallbacks()).onTertiary.invoke();
		return Unit.INSTANCE;
	}

	public InvokeTertiaryAction(ComposeStickerFragment editor) {
		super(0);
		this.editor = editor;
	}
}
