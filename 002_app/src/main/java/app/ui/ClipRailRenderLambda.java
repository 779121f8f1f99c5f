/*
 * Re-runs the top-level clip rail render from captured values: sheet state, state-change callback,
 * modifier, color, enabled flag and action callback. It forwards them to
 * TextStyler2.renderClipRail along with the composer and two flag integers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClipRailRenderLambda implements Function2 {
    public final AutoPickSheetState state;
    public final Function1 onStateChange;
    public final Modifier2 modifier;
    public final long color;
    public final boolean enabled;
    public final Function1 onAction;
    public final int changed;
    /**
     * A second flag set forwarded to renderClipRail as it was stored.
     */
    public final int defaults;

    public ClipRailRenderLambda(AutoPickSheetState autoPickSheetState, Function1 function1, Modifier2 modifier2, long j, boolean z, Function1 function12, int i, int i2) {
        this.state = autoPickSheetState;
        this.onStateChange = function1;
        this.modifier = modifier2;
        this.color = j;
        this.enabled = z;
        this.onAction = function12;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only changed is adjusted, with bit 1 set, then updateChangedFlags. For example, 2
        // becomes 3. defaults is passed through untouched as the last argument.
        TextStyler2.renderClipRail(this.state, this.onStateChange, this.modifier, this.color, this.enabled, this.onAction, (UiComposer) obj, FlagUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
