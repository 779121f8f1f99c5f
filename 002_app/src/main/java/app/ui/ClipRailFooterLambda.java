/*
 * Re-runs the footer render with the color, loading content, enabled flag and action callback
 * captured at construction. The composer comes from the first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClipRailFooterLambda implements Function2 {
    public final long color;
    public final AutoPickLoadingContent loading;
    public final boolean enabled;
    public final Function1 onAction;
    /**
     * Changed-flag bits recorded when this lambda was built, then reused on every re-run.
     */
    public final int changed;

    public ClipRailFooterLambda(
            long j,
            AutoPickLoadingContent autoPickLoadingContent,
            boolean z,
            Function1 function1,
            int i
    ) {
        this.color = j;
        this.loading = autoPickLoadingContent;
        this.enabled = z;
        this.onAction = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit before FlagUtils.updateChangedFlags. For example, changed 6
        // becomes 7 and changed 7 stays 7.
        TextStyler2.renderFooter(this.color, this.loading, this.enabled, this.onAction, (UiComposer) obj, FlagUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
