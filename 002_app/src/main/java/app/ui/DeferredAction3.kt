/*
 * Each call to execute hands the wrapped callback to CompatUtils.runOn, targeting
 * BackgroundExecutor2's executor.
 */
package app.ui

import callbacks.CallbackRunnable

class DeferredAction(val callback: () -> Unit) : ActionCallback2 {
    override fun execute() {
        CompatUtils.runOn(BackgroundExecutor2.executor, CallbackRunnable(callback, 87))
    }
}
