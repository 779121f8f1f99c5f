package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Event with an enabled flag (always true), a second flag and an action.
public final class ActionState4 {
    public final boolean isEnabled;
    public final boolean flag;
    public final Function0<Unit> action;

    public ActionState4(Function0<Unit> action, boolean flag) {
        super();
        // Fixed true here, so TooltipVisibilityObserver's enabled check never rejects these
        // instances.
        this.isEnabled = true;
        this.flag = flag;
        this.action = action;
    }
}
