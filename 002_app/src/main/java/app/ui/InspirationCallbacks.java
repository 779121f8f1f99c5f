/*
 * Holds three callbacks built from InspirationSlidePanel method references. Close and expand take
 * no argument, and item click receives an Integer index. The constructor's argument order is
 * close, expand, item, which differs from the order the fields are assigned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InspirationCallbacks {
    public final Function0<Unit> onCloseClick;
    public final Function0<Unit> onExpandClick;
    public final Function1<Integer, Unit> onItemClick;

    public InspirationCallbacks(CloseClickFunction function0, ExpandClickFunction function02, ItemClickFunction function1) {
        this.onCloseClick = function0;
        this.onItemClick = function1;
        this.onExpandClick = function02;
    }
}
