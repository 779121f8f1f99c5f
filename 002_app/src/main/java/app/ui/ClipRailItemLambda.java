/*
 * Re-runs the clip rail item render with the captured color, loading content, enabled and selected
 * flags and action callback. The composer is supplied on each call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClipRailItemLambda implements Function2 {
    public final long color;
    public final AutoPickLoadingContent loading;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onAction;
    /**
     * Base changed flags for each re-run, fixed at construction.
     */
    public final int changed;

    public ClipRailItemLambda(
            long j,
            AutoPickLoadingContent autoPickLoadingContent,
            boolean z,
            boolean z2,
            Function1 function1,
            int i
    ) {
        this.color = j;
        this.loading = autoPickLoadingContent;
        this.enabled = z;
        this.selected = z2;
        this.onAction = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored flags get bit 1 set and pass through FlagUtils.updateChangedFlags. For
        // example, 4 becomes 5.
        TextStyler2.renderItem(this.color, this.loading, this.enabled, this.selected, this.onAction, (UiComposer) obj, FlagUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
