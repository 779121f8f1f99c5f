/*
 * Re-runs the text render with the captured string, enabled and selected flags and action
 * callback, passing them and the composer to TextStyler2.renderText.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClipRailTextLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onAction;
    public final int changed;

    public ClipRailTextLambda(String str, boolean z, boolean z2, Function1 function1, int i) {
        this.text = str;
        this.enabled = z;
        this.selected = z2;
        this.onAction = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored changed bits get bit 1 set before updateChangedFlags. For example, 0 becomes
        // 1.
        TextStyler2.renderText(this.text, this.enabled, this.selected, this.onAction, (UiComposer) obj, FlagUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
