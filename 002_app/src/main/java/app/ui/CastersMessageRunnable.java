/*
 * When run, starts a coroutine that runs the casters message lambda for the widget. The launch
 * sits between trace markers and behind the same ignorable-throwable filter used for the casters
 * list runnable.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.livesdk.programmedlive.ui.CastersWidget;

public final class CastersMessageRunnable implements Runnable {
    public final CastersWidget widget;

    public CastersMessageRunnable(CastersWidget castersWidget) {
        this.widget = castersWidget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("CastersWidget@cbe4.onMessage$1");
        try {
            // Because the coroutine is bound to the widget's lifecycle scope, it is cancelled when
            // that lifecycle is destroyed.
            CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(this.widget), null, null, new CastersMessageLambda(this.widget, null), 3);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("CastersWidget@cbe4.onMessage$1");
    }
}
