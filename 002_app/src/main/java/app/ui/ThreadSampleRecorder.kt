/*
 * While sampling is enabled, appends each timestamped stack to a per-thread list, skipping the
 * sampling thread itself.
 */
package app.ui

class ThreadSampleRecorder : ThreadSampleListener {
        override fun onSample(thread: Thread, stack: LongArray) {
            if (SamplingState.enabled.get() && thread != SamplingState.samplingThread) {
                val list = SamplingState.samples.getOrPut(thread) { ArrayList() }
                list.add(StackSample(SamplingClock.currentTime(), stack))
            }
        }
    }
