/*
 * Decides and advances location guidance state on top of LocationGuidanceStore, using
 * settings-backed providers for the cooldown, the counts and the copy experiment. resolveState
 * reconciles the stored record with the current grant status. getCurrentText picks the guidance
 * copy for the active experiment group. advanceState counts a pending preview entry and starts a
 * cooldown once the count reaches the maximum.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.feed.TopliveLocationGuidanceConfigSetting
import com.bytedance.android.livesdk.livesetting.feed.TopliveLocationGuidanceExperimentSetting
import com.bytedance.mt.protector.impl.collections.ListProtector

class TopLiveLocationGuidance {
    fun resolveState(
        key: Long,
        wasLocationGranted: Boolean
    ): TopLiveLocationGuidanceRecord {
        val state = store.loadState(key)
        if (wasLocationGranted) {
            if (!state.wasLocationGranted) {
                // The reset runs under a lock on this instance and is skipped when the clock reads
                // 0 or less; afterwards the record for key is reloaded.
                synchronized(this) {
                    val nowMillis = getNowMillis()
                    if (nowMillis > 0L) {
                        store.clearState(nowMillis)
                        store.saveState(nowMillis, TopLiveLocationGuidanceRecord(wasLocationGranted = true))
                    }
                }
                return store.loadState(key)
            }
            return state
        }
        // When the stored record says granted but the caller says not, the stored keys are erased
        // and a fresh default record is returned.
        if (state.wasLocationGranted) {
            store.clearState(key)
            return TopLiveLocationGuidanceRecord()
        }
        return state
    }

    companion object {
        val instance = TopLiveLocationGuidance()

        val store = LocationGuidanceStore

        val nowMillisFunction: () -> Long = CurrentTimeMillisReference::invoke

        /**
         * Returns a uniform integer from 0 to 99 inclusive.
         */
        val ratioProvider = { (0..99).random() }

        val delayProvider = LocationGuidanceExposureReference(TopliveLocationGuidanceConfigSetting)
        val intervalProvider = LocationGuidanceCooldownReference(TopliveLocationGuidanceConfigSetting)
        val maxCountProvider = LocationGuidanceNoInteractionReference(TopliveLocationGuidanceConfigSetting)
        val maxShowCountProvider = LocationGuidancePreviewReference(TopliveLocationGuidanceConfigSetting)
        val experimentFlag = ExperimentGroupReference(TopliveLocationGuidanceExperimentSetting)

        val nowProvider = CurrentTimeMillisReference

        fun getNowMillis() = nowMillisFunction.invoke()

        fun getBaseTexts(): List<String> = listOf(
            ResourceUtils.getString(2131855409),
            ResourceUtils.getString(2131855408),
            ResourceUtils.getString(2131855406),
            ResourceUtils.getString(2131855405)
        )

        fun getTextsForExperiment(): List<String> {
            // Group 1 gets four strings, group 2 gets those four plus three more, and any other
            // group gets none.
            return when (experimentFlag.invoke()) {
                1 -> getBaseTexts()
                2 -> getBaseTexts() + listOf(
                    ResourceUtils.getString(2131855402),
                    ResourceUtils.getString(2131855403),
                    ResourceUtils.getString(2131855401)
                )
                else -> emptyList()
            }
        }

        fun getCurrentText(): String {
            val allTexts = getTextsForExperiment()
            // A group with no copy yields an empty string.
            if (allTexts.isEmpty()) return ""
            // The stored index is wrapped into range, so index 9 with seven texts picks index 2,
            // the third text.
            val index = run {
                val nowMillis = getNowMillis()
                if (nowMillis > 0L) store.loadState(nowMillis).topLiveCopyIndex else 0
            } % allTexts.size
            return ListProtector.get(allTexts, index) as String
        }

        /**
         * Only a pending preview entry advances the record; any other record is returned unchanged
         * and is not saved.
         */
        fun advanceState(
            key: Long,
            state: TopLiveLocationGuidanceRecord
        ): TopLiveLocationGuidanceRecord = if (state.pendingPreviewEntryWithoutGrant) {
            val visitCount = state.previewEntryWithoutGrantCount + 1
            val maxShowCount = maxShowCountProvider.invoke()
            // The copy index goes up by one and wraps to 0 near Int.MAX_VALUE instead of
            // overflowing.
            val advancedTextIndex = if (state.previewCopyIndex >= Int.MAX_VALUE - 1) 0 else state.previewCopyIndex + 1
            // The pending flag is cleared and the count goes up by one. For example, count 2 with
            // a maximum of 3 becomes 3, which reaches the maximum, so cooldownUntil becomes now
            // plus the interval; below the maximum the old value is kept.
            state.copy(
                previewEntryWithoutGrantCount = visitCount,
                previewCopyIndex = advancedTextIndex,
                pendingPreviewEntryWithoutGrant = false,
                cooldownUntil = if (visitCount >= maxShowCount) nowProvider.invoke() + intervalProvider.invoke() else state.cooldownUntil
            ).also { store.saveState(key, it) }
        } else state
    }
}
