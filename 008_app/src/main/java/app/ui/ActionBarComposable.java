/*
 * Captures every argument of one TabComposables.ActionBar call: the tab state, enabled and
 * showFlag switches, four callbacks and a modifier. Each invoke with a Composer repeats that call
 * with the same values and returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionBarComposable extends LambdaBase implements Function2 {
    public final int $$changedBits;
    public final int $$defaultBits;
    public final boolean enabled;
    public final boolean showFlag;
    public final Function0<Unit> onClick;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onLongPress;
    public final Function1<TabKind, Unit> onSelect;
    public final Modifier2 modifier;
    public final TabKind state;

    /**
     * Passes 2, the parameter count of invoke, to LambdaBase. The onSelect cast only narrows the
     * wildcard type so it can be stored.
     */
    public ActionBarComposable(TabKind state, boolean enabled, Function0<Unit> onClick, Function1<? super TabKind, Unit> onSelect, Function0<Unit> onLongPress, Function0<Unit> onDismiss, Modifier2 modifier, boolean showFlag, int changedBits, int defaultBits) {
        super(2);
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSelect = (Function1<TabKind, Unit>) onSelect;
        this.onLongPress = onLongPress;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.showFlag = showFlag;
        this.$$changedBits = changedBits;
        this.$$defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The flags passed on come from the stored changedBits with the lowest bit forced on, so
        // stored 4 becomes 5 before FlagUtils.toChangedFlags converts it. defaultBits is forwarded
        // unchanged.
        TabComposables.ActionBar(state, enabled, onClick, onSelect, onLongPress, onDismiss, modifier, this.showFlag, composer, FlagUtils.toChangedFlags(this.$$changedBits | 1), this.$$defaultBits);
        return Unit.INSTANCE;
    }
}
