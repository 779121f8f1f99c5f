/*
 * Handles only "onVariableHeightStateChanged" events. It parses the payload as JSON, reads its url
 * and runs a FetchRunnable for that url on the shared executor, passing a callback built from the
 * parsed JSON.
 */
package app.ui

import app.lambda.FetchRunnable
import kotlin.jvm.internal.AwS592S0100000_27_I1
import org.json.JSONObject

class VariableHeightEventHandler : VariableHeightBase() {
    override fun handleEvent(eventName: String?, data: Any?) {
        if (data != null && "onVariableHeightStateChanged" == eventName) {
            // Parse failures and executor errors are swallowed, so a bad payload starts no fetch.
            try {
                val json = JSONObject(data.toString())
                val url: String = json.optString("url")
                val callback = AwS592S0100000_27_I1(json, 46)
                ThreadPoolProvider.getExecutor().execute(FetchRunnable(null, url, null, callback, 0))
            } catch (t: Throwable) {
                //ignored
            }
        }
    }

    override fun invoke(target: Any?, eventName: Any?, data: Any?): Any? {
        // A non-String event name throws here, because the cast happens outside handleEvent's try
        // block.
        handleEvent(eventName as String?, data)
        return Unit
    }
}
