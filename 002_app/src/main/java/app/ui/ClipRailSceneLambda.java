/*
 * Re-runs the scene render from captured values. These are the scene content, a color, a card
 * action, a content function, enabled, selected and visible flags, and action and select
 * callbacks. Each call passes them with the composer to TextStyler2.renderScene.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClipRailSceneLambda implements Function2 {
    public final AutoPickContent scene;
    public final long color;
    public final AutoPickCardAction action;
    /**
     * A nested composable content function that is forwarded without being called here.
     */
    public final Function2 content;
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final Function1 onAction;
    public final Function1 onSelect;
    /**
     * Stored changed bits. Each call passes them on with bit 1 set.
     */
    public final int changed;

    public ClipRailSceneLambda(
            AutoPickContent autoPickContent,
            long j,
            AutoPickCardAction autoPickCardAction,
            Function2 function2,
            boolean z,
            boolean z2,
            boolean z3,
            Function1 function1,
            Function1 function12,
            int i
    ) {
        this.scene = autoPickContent;
        this.color = j;
        this.action = autoPickCardAction;
        this.content = function2;
        this.enabled = z;
        this.selected = z2;
        this.visible = z3;
        this.onAction = function1;
        this.onSelect = function12;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The ten stored values keep constructor order. The composer and the flags from
        // updateChangedFlags(changed | 1) follow them; for example, 8 becomes 9.
        TextStyler2.renderScene(this.scene, this.color, this.action, this.content, this.enabled, this.selected, this.visible, this.onAction, this.onSelect, (UiComposer) obj, FlagUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
