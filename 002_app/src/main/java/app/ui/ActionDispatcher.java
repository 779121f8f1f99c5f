/*
 * Maps a selected item index to a two-Boolean callback and runs it with (false, true); an index
 * with no entry does nothing.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher implements SelectionListener {
    public final Map<Integer, Function2<Boolean, Boolean, Unit>> actions;

    @Override
    public final void onItemSelected(int i) {
        Function2<Boolean, Boolean, Unit> function = this.actions.get(i);
        if (function != null) {
            function.invoke(Boolean.FALSE, Boolean.TRUE);
        }
    }

    public ActionDispatcher(Map<Integer, ? extends Function2<? super Boolean, ? super Boolean, Unit>> actions) {
        super();
        // The unchecked cast only relaxes the generic wildcards; the caller's map reference is
        // kept as is.
        this.actions = (Map<Integer, Function2<Boolean, Boolean, Unit>>) (Map) actions;
    }
}
