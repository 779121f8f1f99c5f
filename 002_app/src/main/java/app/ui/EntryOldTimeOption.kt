/*
 * Holds lazily resolved primary and legacy values for the experiment key opt_entry_old_time.
 */
package app.ui

@ExperimentKey("opt_entry_old_time")
object EntryOldTimeOption {
    @JvmField
    val primary = lazy(TikTokInitExecutorMonitor::resolveEntryOldTimeSetting)

    @JvmField
    val legacy = lazy(TikTokInitExecutorMonitor::resolveEntryOldTimeFallbackSetting)
}
