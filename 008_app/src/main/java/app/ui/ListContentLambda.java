/*
 * Callback that re-runs ListContent.renderList with the captured items and flag, ignoring the int
 * it receives.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final boolean flag;
    public final int changed;

    public ListContentLambda(List list, boolean flag, int changed) {
        this.items = list;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // The flags come from the captured value with bit 1 ORed in, passed through
        // FlagUtils.updateChangedFlags.
        ListContent.renderList(this.items, this.flag, composer, FlagUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
