/*
 * Wraps a seek listener so that only the first onSeekDone call reaches it, and drops later calls
 * such as the fallback from PlayerSeekHelper.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.INLEListenerSeek

import java.util.concurrent.atomic.AtomicBoolean

class OnceSeekListener(private val seekListener: INLEListenerSeek, private val isMain: Boolean) :
    INLEListenerSeek {
    private val calledBack = AtomicBoolean()

    override fun onSeekDone(time: Int) {
        if (calledBack.get()) {
            return
        }

        // Checks again under the lock so that two threads that both passed the first check cannot
        // both forward the call.
        synchronized(calledBack) {
            if (calledBack.get()) {
                return
            }
            calledBack.set(true)
        }
        // When isMain is set, the call goes through MainHandler3 with zero delay instead of
        // running on the calling thread.
        if (isMain) {
            // Deliver the result through the handler instead of calling back directly
            MainHandler3.postDelayed(0L) { seekListener.onSeekDone(time) }
        } else {
            seekListener.onSeekDone(time)
        }
    }
}
