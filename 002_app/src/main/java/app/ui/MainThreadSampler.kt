/*
 * Keeps the latest stack sampled from the main looper's thread and ignores samples from any other
 * thread.
 */
package app.ui

import android.os.Looper

object MainThreadSampler : ThreadSampleListener {
        var mainThreadStack: LongArray? = null

        override fun onSample(thread: Thread, stack: LongArray) {
            if (thread == Looper.getMainLooper().thread) {
                mainThreadStack = stack
            }
        }
    }
