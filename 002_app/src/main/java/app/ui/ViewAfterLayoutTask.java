/*
 * Runnable that applies the stored action to the stored View inside trace markers; ExceptionFilter
 * decides whether a failure from the action is swallowed.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewAfterLayoutTask implements Runnable {
    public final Function1<View, Unit> action;
    public final View view;

    @Override
    public final void run() {
        TraceLogger.begin("KtUtil@f1ff.doAfterHasSize$1");
        try {
            action.invoke(view);
        } catch (Throwable th) { if (!ExceptionFilter.shouldSwallow(th)) throw th; }
        TraceLogger.end("KtUtil@f1ff.doAfterHasSize$1");
    }

    /**
     * The constructor takes the view before the action.
     */
    public ViewAfterLayoutTask(View view, Function1 action) {
        super();
        this.action = action;
        this.view = view;
    }
}
