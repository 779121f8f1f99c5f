/*
 * Turns an EditText's text changes into emissions on producerScope: invoke attaches a watcher
 * bound to that scope, suspends in awaitClose, and wraps the whole run in trace begin and end
 * markers.
 */
package app.ui

import android.text.Editable
import android.widget.EditText

class AfterTextChangedFlowCollector(private final val editText : EditText) {
    open suspend fun invoke(producerScope : Emitter<Editable>) : Unit {
        TraceLogger.begin("EditTextExtKt@8c7c.afterTextChangedFlow\$1")
        val watcher = AfterTextChangedWatcher(producerScope)
        editText.addTextChangedListener(watcher)
        // Keeps the producer open until the collector cancels, then detaches the watcher
        AwaitUtils.awaitClose(producerScope, { editText.removeTextChangedListener(watcher) })
        // This line runs only after awaitClose returns, so the trace span covers the watcher's
        // whole attached lifetime.
        TraceLogger.end("EditTextExtKt@8c7c.afterTextChangedFlow\$1")
    }
}
