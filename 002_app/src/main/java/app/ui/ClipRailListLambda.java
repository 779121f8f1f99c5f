/*
 * Re-runs the list render with everything it needs captured at construction. That includes
 * background, content and highlight colors, the item list, enabled and selected flags, and three
 * callbacks: item click, action and select. On each call it forwards them with the composer to
 * TextStyler2.renderList.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClipRailListLambda implements Function2 {
    public final long backgroundColor;
    public final long contentColor;
    public final List items;
    public final long highlightColor;
    public final Function1 onItemClick;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onAction;
    public final Function1 onSelect;
    /**
     * Changed bits saved at construction, not taken from the call's integer argument.
     */
    public final int changed;

    public ClipRailListLambda(
            long j,
            long j2,
            List list,
            long j3,
            Function1 function1,
            boolean z,
            boolean z2,
            Function1 function12,
            Function1 function13,
            int i
    ) {
        this.backgroundColor = j;
        this.contentColor = j2;
        this.items = list;
        this.highlightColor = j3;
        this.onItemClick = function1;
        this.enabled = z;
        this.selected = z2;
        this.onAction = function12;
        this.onSelect = function13;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Arguments go to renderList in constructor order, with the composer and the adjusted
        // flags last. Bit 1 is forced on, so 0 becomes 1.
        TextStyler2.renderList(this.backgroundColor, this.contentColor, this.items, this.highlightColor, this.onItemClick, this.enabled, this.selected, this.onAction, this.onSelect, (UiComposer) obj, FlagUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
