/*
 * Forwards a boolean to the rotation overlay's setShowRotationGuideline, so the guideline follows
 * the last value received. A null argument throws when it is unboxed.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RotationGuidelineToggle extends Lambda implements Function1<Boolean, Unit> {

    public final StickerEditHost host;

    public RotationGuidelineToggle(StickerEditHost host) {
        super(1);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean bool) {
        boolean showRotationGuideline = bool.booleanValue();
        this.host.getRotationOverlay().setShowRotationGuideline(showRotationGuideline);
        return Unit.INSTANCE;
    }

}
