/*
 * Re-runs the transition render from captured values and forwards them to
 * TextStyler2.renderTransition with the composer. The values are background and content colors, a
 * card action, a content function, a keyed item, enabled and selected flags, and action and select
 * callbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClipRailTransitionLambda implements Function2 {
    public final long backgroundColor;
    public final long contentColor;
    public final AutoPickCardAction action;
    public final Function2 content;
    /**
     * The element being rendered. Its concrete type is whatever implements KeyedItem.
     */
    public final KeyedItem item;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onAction;
    public final Function1 onSelect;
    /**
     * Base changed bits. Each call sends them on with the lowest bit set.
     */
    public final int changed;

    public ClipRailTransitionLambda(
            long j,
            long j2,
            AutoPickCardAction autoPickCardAction,
            Function2 function2,
            KeyedItem keyedItem,
            boolean z,
            boolean z2,
            Function1 function1,
            Function1 function12,
            int i
    ) {
        this.backgroundColor = j;
        this.contentColor = j2;
        this.action = autoPickCardAction;
        this.content = function2;
        this.item = keyedItem;
        this.enabled = z;
        this.selected = z2;
        this.onAction = function1;
        this.onSelect = function12;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Arguments follow constructor order, then the composer. The flags are
        // updateChangedFlags(changed | 1), so 12 becomes 13.
        TextStyler2.renderTransition(this.backgroundColor, this.contentColor, this.action, this.content, this.item, this.enabled, this.selected, this.onAction, this.onSelect, (UiComposer) obj, FlagUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
