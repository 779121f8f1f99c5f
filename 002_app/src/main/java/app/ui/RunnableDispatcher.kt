/*
 * Runs one of ten independent actions chosen by kind, each casting target to the type its branch
 * expects: clearing a preview draft, resetting busy or pending flags, reporting push opt-in
 * events, scheduling a cold-start task, showing a toast, and reporting the current tab. A target
 * whose type doesn't match the kind fails the cast at run time, and kinds outside 0 to 9 do
 * nothing.
 */
package app.ui

import com.bytedance.hox.Hox
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.unifiedauth.push.tracking.PushOptInPopupEventManager

class RunnableDispatcher(
    var target: Any?,
    val kind: Int,
) : Task2 {
    override fun run() {
        when (kind) {
            0 -> {
                (target as BoardState3?)?.let {
                    val companion = BoardStateManager.Companion
                    val draft = companion.getInstance().getPreviewDraft()
                    // A draft is removed, by its own id, only when the target equals the current
                    // preview draft; a null target skips the whole branch.
                    if (draft != null && it == draft) {
                        Logger13.info("TemplateManager_noticeboard", "found fake preview draft and clear")
                        companion.getInstance().removeDraft(draft.getDraftId())
                    }
                }
            }
            1 -> {
                (target as BusyStateHolder).busy = false
            }
            2 -> {
                SettingsManager.getInstance()
                // When the setting is absent or false, the report time is stored. Either way, the
                // threshold is set on the recorder before its events are read and reported.
                if (!SettingsManager.getBooleanValue("push_guide_intelligent_data_report_open", false)) {
                    PushLogger.log("[Push]")
                    val currentTimeMillis = System.currentTimeMillis()
                    (PushKevaHolder.keva.value as Keva).storeLong("last_reported_ts", currentTimeMillis)
                }
                (target as PushOptInPopupEventManager).getRecorder().setThreshold((PushGuideSettings.reportThreshold.value as Number).toInt())
                PushLogger.log("[Push]")
                PushEventReporter.report((target as PushOptInPopupEventManager).getRecorder().getEvents())
            }
            3 -> {
                // Schedules the startup task only when the source is cold start and the mask bit
                // is set.
                if (target == RedDotSource.COLD_START && MaskFlagGamma2.hasMaskBitSet()) {
                    ViewUtils.schedule(TaskScheduler.INSTANCE, ColdStartTasks.startupTask)
                }
            }
            4 -> {
                val toast = ToastBuilder(target as ToastAnchor)
                toast.setMessage(2131837520)
                toast.show()
            }
            5 -> {
                val s: String = Hox.Companion.from(target as HostActivity).getCurrentTabName()
                FriendsTabInitializer.report(TabNameResolver.resolve(target as HostActivity, s, null), "friends")
            }
            // This branch matches kind 2 except that it skips the first log call.
            6 -> {
                SettingsManager.getInstance()
                if (!SettingsManager.getBooleanValue("push_guide_intelligent_data_report_open", false)) {
                    val currentTimeMillis = System.currentTimeMillis()
                    (PushKevaHolder.keva.value as Keva).storeLong("last_reported_ts", currentTimeMillis)
                }
                (target as PushOptInPopupEventManager).getRecorder().setThreshold((PushGuideSettings.reportThreshold.value as Number).toInt())
                PushLogger.log("[Push]")
                PushEventReporter.report((target as PushOptInPopupEventManager).getRecorder().getEvents())
            }
            // Kinds 7 and 8 both clear the same flag on DraftPresenter2.
            7 -> (target as DraftPresenter2).pending = false
            8 -> (target as DraftPresenter2).pending = false
            9 -> (target as NoticeboardDraftHelper).pending = false
        }
    }
}
