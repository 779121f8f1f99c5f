/*
 * Task that writes a debug log line and then runs the given completion function; a null function
 * throws when the task runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoticeboardCompleteRunnable implements Task2 {
    public final Function0<Unit> onComplete;

    public NoticeboardCompleteRunnable(Function0<Unit> function0) {
        this.onComplete = function0;
    }

    @Override
    public final void run() {
        Logger13.logDebug("NoticeboardUtils", "trigger onComplete");
        this.onComplete.invoke();
    }
}
