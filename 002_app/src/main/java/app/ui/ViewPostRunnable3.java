/*
 * Runnable that builds a ViewPostTask from the captured view, a target view and the number 6. It
 * posts that task on the first view through HandlerHook.viewPost, inside a named trace section.
 */
package app.ui;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import app.lambda.ViewPostTask;

public final class ViewPostRunnable3 implements Runnable {
    public final View view;
    public final View target;

    public ViewPostRunnable3(View view, View view2) {
        this.view = view;
        this.target = view2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.beginSection("TuxSheet@5e9f.onActivityCreated$1$1$2");
        try {
            View view = this.view;
            // The try block covers only building and posting the task; ExceptionFilter decides
            // whether a throwable from these steps is dropped or rethrown.
            HandlerHook.viewPost(view, new ViewPostTask(view, target, 6));
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TuxSheet@5e9f.onActivityCreated$1$1$2");
    }
}
