/*
 * Adapts ProgressListener6 to the callback and passes the duration before the value.
 */
package app.ui

import kotlin.jvm.internal.AwS156S0101000_36_I1

class ProgressCallbackAdapter(val callback: AwS156S0101000_36_I1) : ProgressListener6 {
    override fun onProgress(value: Float, duration: Int) {
        callback.invoke(duration, value)
    }
}
