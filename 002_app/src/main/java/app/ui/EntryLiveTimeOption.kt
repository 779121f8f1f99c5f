/*
 * Holds two lazily resolved values, primary and legacy, for the experiment key
 * opt_entry_live_time.
 */
package app.ui

@ExperimentKey("opt_entry_live_time")
object EntryLiveTimeOption {
    @JvmField
    val primary = lazy(TikTokInitExecutorMonitor::resolveEntryLiveTimeSetting)

    @JvmField
    val legacy = lazy(TikTokInitExecutorMonitor::resolveEntryLiveTimeFallbackSetting)
}
