/*
 * Shows or hides the host's rotation overlay from a boolean. True maps to 0 (View.VISIBLE) and
 * false to 8 (View.GONE), which also removes the overlay from layout.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VisibilityToggle extends Lambda implements Function1<Boolean, Unit> {

    public final StickerEditHost host;

    public VisibilityToggle(StickerEditHost host) {
        super(1);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean value) {
        boolean it = value.booleanValue();
        ViewUtils.setVisibility(it ? 0 : 8, this.host.getRotationOverlay());
        return Unit.INSTANCE;
    }

}
