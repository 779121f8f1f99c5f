/*
 * Recomposition lambda that calls CutoutContentRenderer.render again with the captured enabled
 * flag and dismiss action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Photo2StickerContentComposable extends Lambda implements Function2<Composer, Integer, Unit> {
	public final Function0<Unit> onDismiss;

	public final int content;

	public final boolean enabled;

	@Override
	public final Unit invoke(Composer composer, Integer changed) {
		// The changed argument is ignored, and the lowest bit of content is set before
		// FlagUtils.updateChangedFlags, so 0 becomes 1.
		CutoutContentRenderer.render(this.enabled, this.onDismiss, composer, FlagUtils.updateChangedFlags(this.content | 1));
		return Unit.INSTANCE;
	}

	public Photo2StickerContentComposable(int content, boolean enabled, Function0<Unit> onDismiss) {
		super(2);
		this.enabled = enabled;
		this.onDismiss = onDismiss;
		this.content = content;
	}
}
