/*
 * Holds one Choreographer frame callback with its bookkeeping in public fields; release
 * unregisters and clears it, and report handles any failure raised along the way.
 */
package app.ui

import android.view.Choreographer

class FrameMonitor2() {
    @JvmField
    var reported = false
    @JvmField
    var cancelled = false

    @JvmField
    val choreographer: Choreographer = ViewUtils.getChoreographer()

    @JvmField
    var frameCallback: FrameMonitorCallback? = null
    @JvmField
    var state: FrameState? = null
    @JvmField
    var scheduled: Boolean = false
    @JvmField
    var lastFrameNanos: Long? = null


    /**
     * Synchronized on this instance; the fields below are reset even when removing the callback
     * throws, because that exception is caught and reported first.
     */
    @Synchronized
    fun release() {
        cancelled = true
        try {
            frameCallback?.let {
                choreographer.removeFrameCallback(it)
            }
        } catch (e: Exception) {
            report(e)
        }
        frameCallback = null
        scheduled = false
        state = null
        lastFrameNanos = null
    }
    companion object{
        /**
         * In the local_test mode the exception is rethrown so the failure stops the run; otherwise
         * it is only logged under a fixed key and execution continues.
         */
        @JvmStatic
        fun report(e: Exception): Unit {
            if (AppContextHolder3.mode ==  "local_test") {
                throw e
            }
            Logger5.report(e, "publish_second_frame_monitor_failed")
        }
    }
}
