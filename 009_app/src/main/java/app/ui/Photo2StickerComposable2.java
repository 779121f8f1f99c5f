/*
 * Recomposition lambda that renders the sized cutout content again through
 * CutoutContentRenderer.renderSized, using the arguments captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Photo2StickerComposable2 extends Lambda implements Function2<Composer, Integer, Unit> {
	public final int content;

	public final float width;

	public final Function0<Unit> onDismiss;

	public final int newVersion;

	public final boolean flag;

	public final boolean enabled;

	@Override
	public final Unit invoke(Composer composer, Integer changed) {
		// The changed argument is ignored. The stored content bits get their lowest bit forced on
		// before FlagUtils.updateChangedFlags, so content 6 is passed as 7, and newVersion is
		// passed unchanged.
		CutoutContentRenderer.renderSized(this.enabled, this.flag, this.width, this.onDismiss, composer, FlagUtils.updateChangedFlags(this.content | 1), this.newVersion);
		return Unit.INSTANCE;
	}

	public Photo2StickerComposable2(boolean enabled, boolean flag, float width, Function0<Unit> onDismiss, int content, int newVersion) {
		super(2);
		this.enabled = enabled;
		this.flag = flag;
		this.width = width;
		this.onDismiss = onDismiss;
		this.content = content;
		this.newVersion = newVersion;
	}
}
