/*
 * Wraps a lifecycle action in a Runnable that runs it inside a named trace section, but holds it
 * back for a reused assem whose view has not yet been created.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.jvm.functions.Function0;

public final class AsyncLifecycleRunnable implements Runnable {
    public final ReusedUISlotAssem assem;
    public final Function0 action;

    @Override // java.lang.Runnable
    public final void run() {
        ReusedUIAssem reusedUIAssem = this.assem;
        Function0 function0 = this.action;
        LazyValue<Boolean> lazyValue = ReusedUISlotAssem.asyncLifecycleFlag;
        Log.beginSection("ReusedUISlotAssem@adb9.runAsyncLifecycle$assem_release$1L");
        // A reused assem only runs the action once its view exists
        if (!(reusedUIAssem instanceof ReusedUIAssem) || reusedUIAssem == null) {
            // A null assem also lands here, because instanceof is false for null, so the action
            // still runs.
            function0.invoke();
        } else if (reusedUIAssem.viewCreated) {
            // Otherwise, with no view yet, the action is dropped rather than queued for a later
            // run.
            function0.invoke();
        }
        Log.endSection("ReusedUISlotAssem@adb9.runAsyncLifecycle$assem_release$1L");
    }

    public AsyncLifecycleRunnable(ReusedUISlotAssem reusedUISlotAssem, Function0 function0) {
        this.assem = reusedUISlotAssem;
        this.action = function0;
    }
}
