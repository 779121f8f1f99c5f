/*
 * Drives the host side of a multi-guest vibe check play. It sends the host to setup, picker,
 * voting or result UI based on the snapshot's current step, opens at most one sheet of each kind,
 * and reports page and click analytics through SettingReporter. Each dialog field is assigned once
 * its dialog is shown and cleared by that dialog's onDismiss; cleanIntroDialog closes all of them
 * at once. handleState attaches the playbook listener while the status is 2, onCreate forwards
 * panel and setting events from dataChannel, and onDestroy ends the vibe timing and detaches the
 * listener.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.anchor

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import app.ui.AppConfig3
import app.ui.ClearSelectionIntent
import app.ui.ClosePickerEvent
import app.ui.ConfirmDialogFactory
import app.ui.DialogGravity
import app.ui.DialogUtil
import app.ui.EventLogger11
import app.ui.ExitClickEvent
import app.ui.FaqClickEvent
import app.ui.FragmentManagerKey
import app.ui.GiftVoteEvent
import app.ui.GuestSlot
import app.ui.Logger13
import app.ui.MutableLiveData2
import app.ui.PlayStatusEvent2
import app.ui.PlaybookListener
import app.ui.ResourceUtils
import app.ui.ServiceLocator7
import app.ui.SettingReporter
import app.ui.SettingsClickEvent
import app.ui.StartNewRoundEvent
import app.ui.UiEvent
import app.ui.VibeCheckAnchorViewModelFactory
import app.ui.VibeCheckModel
import app.ui.VibeCheckPickerState
import app.ui.VibeCheckStateEvent

import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.PlayPanelEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.playbookController
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.VibeCheckUpdatePlaySettingEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckConfirmSheetDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckIntroDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckPickerSheetDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckSettingsSheetDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckSetupSheetDialog

/**
 * 主播侧 VibeCheck Widget。
 */
class VibeCheckAnchorWidget : BaseVibeCheckWidget<VibeCheckAnchorViewModel>() {

    /**
     * Each dialog field holds the instance now on screen, or null. The isVisible checks before
     * each show read these fields to avoid stacking a second copy.
     */
    @JvmField
    var setupDialog: VibeCheckSetupSheetDialog? = null
    @JvmField
    var pickerDialog: VibeCheckPickerSheetDialog? = null
    @JvmField
    var settingsDialog: VibeCheckSettingsSheetDialog? = null
    @JvmField
    var exitDialog: VibeCheckConfirmSheetDialog? = null
    @JvmField
    var giftVoteDialog: VibeCheckConfirmSheetDialog? = null
    @JvmField
    var introDialog: VibeCheckIntroDialog? = null

    /**
     * Mirrors whether the last handled status was 2, so playbookListener is added or removed only
     * on a change and not on every event. It is volatile so writes are visible across threads.
     */
    @Volatile
    @JvmField
    var isVibing = false

    @JvmField
    val playbookListener = PlaybookListener(this)

    override val logTag: String
        get() = "VibeCheckAnchorWidget"

    override fun shouldSkipReporting(): Boolean = true

    /**
     * Closes or dismisses every tracked dialog, then nulls each field before delegating, so the
     * next open builds fresh instances.
     */
    override fun cleanIntroDialog() {
        setupDialog?.close(1)
        pickerDialog?.close(1)
        settingsDialog?.close(1)
        exitDialog?.close(1)
        giftVoteDialog?.close(1)
        introDialog?.dismiss()
        setupDialog = null
        pickerDialog = null
        settingsDialog = null
        exitDialog = null
        giftVoteDialog = null
        introDialog = null
        super.cleanIntroDialog()
    }

    override fun initViewModel() {
        Logger13.i("VibeCheckAnchorWidget", "initViewModel")
        // Without a fragment, viewModel stays unset and every later viewModel?. call in this class
        // does nothing.
        val fragment = widgetCallback?.fragment ?: return
        viewModel = ViewModelProvider(fragment, VibeCheckAnchorViewModelFactory(dataChannel))
            .get(VibeCheckAnchorViewModel::class.java)
    }

    override fun setFromPage(fromPage: String) {
        super.setFromPage(fromPage)
        val model = viewModel
        // With no view model or snapshot the step defaults to 0, so a fresh entry leads to setup.
        // For example, step 2 opens the picker, 3 or 4 the vote panel, 5 the result panel, and any
        // other value does nothing.
        val step = model?.let { it.currentSnapshot()?.currentStepName } ?: 0
        when (step) {
            0, 1, 6 -> {
                // The setup sheet opens only after the intro gate and only if no setup sheet is
                // already visible.
                onIntroShow {
                    if (setupDialog?.isVisible != true) {
                        val dialog = VibeCheckSetupSheetDialog()
                        DialogUtil.show(
                            dialog,
                            dataChannel?.get(FragmentManagerKey::class.java) as FragmentManager?,
                            "VibeCheckSetupSheetDialog"
                        )
                        dialog.onDismiss = { setupDialog = null }
                        setupDialog = dialog
                    }
                }
            }
            2 -> showPickerDialog()
            3, 4 -> openVotePanel()
            5 -> showResultPanel(true)
            else -> { /* no-op */ }
        }
    }

    // 首次进入时先弹介绍页，关闭后再继续；之后直接继续。
    private fun onIntroShow(proceed: () -> Unit) {
        Logger13.i(logTag, "onIntroShow")
        val introShown = AppConfig3.vibeCheckIntroShown
        // After the first time, proceed runs at once. On the first pass the flag is set before
        // showing, so the intro appears at most once, and proceed runs only from the dialog's
        // onDone.
        if (introShown.get() == true) {
            return proceed.invoke()
        }
        introShown.set(true)
        // If an intro is already visible, this returns without running proceed for this call.
        if (introDialog?.isVisible == true) return
        val dialog = VibeCheckIntroDialog().also { introDialog = it }
        dialog.onDone = { proceed() }
        val manager = dataChannel?.get(FragmentManagerKey::class.java) as FragmentManager?
        if (manager != null) {
            // Errors from show are logged and swallowed. The edu_page report below still runs, and
            // so does the report when no FragmentManager is found.
            try {
                dialog.show(manager, "VibeCheckIntroDialog")
            } catch (e: Throwable) {
                Logger13.w("BaseSheetFragment", e.message)
            }
        }
        SettingReporter.reportPage("edu_page")
    }

    /**
     * Stamps the start time used by onVibeEnded and clears the reporter cache before logging the
     * apply event.
     */
    override fun onVibeStarted() {
        SettingReporter.startTime = System.currentTimeMillis()
        SettingReporter.cache.clear()
        val baseParams = SettingReporter.buildParams()
        SettingReporter.fillParams(baseParams)
        EventLogger11.log("livesdk_multi_anchor_vibing_apply", baseParams, null, true)
    }

    override fun onVibeEnded(endReason: String) {
        // Elapsed whole seconds, truncated: 95,400 ms since start gives 95. A startTime of 0 or
        // below reports 0.
        val totalDurationSec = if (SettingReporter.startTime > 0L) {
            ((System.currentTimeMillis() - SettingReporter.startTime) / 1000).toInt()
        } else {
            0
        }
        val baseParams = SettingReporter.buildParams()
        SettingReporter.fillParams(baseParams)
        baseParams["total_duration"] = totalDurationSec.toString()
        baseParams["end_reason"] = endReason
        EventLogger11.log("livesdk_multi_anchor_vibing_end", baseParams, null, true)
    }

    override fun handleState(playEvent: PlayStatusEvent2?) {
        // A null event counts as status 0, meaning not vibing.
        val status = playEvent?.code ?: 0
        // status == 2 时注册 playbook 监听，离开该状态时注销
        val nowVibing = status == 2
        // The listener is attached only on the transition into status 2 and detached only on the
        // transition out.
        if (nowVibing != isVibing) {
            if (nowVibing) {
                playbookController()?.addListener(playbookListener)
            } else {
                playbookController()?.removeListener(playbookListener)
            }
            isVibing = nowVibing
        }
        // At status 3 the setup, picker and settings sheets are closed before the base handles the
        // state. The exit and gift-vote confirmations stay open.
        if (status == 3) {
            setupDialog?.close(1)
            pickerDialog?.close(1)
            settingsDialog?.close(1)
        }
        super.handleState(playEvent)
        // 快照仍为 playStatus=1 而收到 status=3 时，按当前快照重发一次 JS 事件
        val snap = viewModel?.currentSnapshot()
        if (snap != null && snap.playStatus == 1 && status == 3) {
            // Each lookup returns early on null. The event is built from one read of
            // snapshotStore, but scene, step and playId come from a second read made just before
            // sending.
            val vibeCheckModel = viewModel?.playCoordinator?.vibeCheckModel ?: return
            val snapshot = vibeCheckModel.snapshotStore.snapshot ?: return
            val jsEvent = vibeCheckModel.jsEventBuilder?.build(snapshot) ?: return
            Logger13.i("BaseVibeCheckModel", "resendJsEvent step=${snapshot.currentStepName}")
            val latest = vibeCheckModel.snapshotStore.snapshot
            if (latest != null) {
                VibeCheckModel.sendJsEvent(latest.playScene, latest.currentStepName, latest.playId, jsEvent)
            }
        }
    }

    fun showPickerDialog() {
        if (pickerDialog?.isVisible == true) return
        // Starts from the current guest slots. When a selected pair exists, preselection is
        // recomputed from the pair's user ids.
        var guestSlots = DialogUtil.guestSlots()
        // 有本轮选定的两位时，把对应座位标记为预选
        val selectedPair = viewModel?.currentSnapshot()?.latestViewModel?.waitingPairViewData?.selectedPair
        if (selectedPair != null) {
            val leftId = selectedPair.leftUser?.userId ?: 0L
            // A missing side falls back to 0L for comparison.
            val rightId = selectedPair.rightUser?.userId ?: 0L
            // Each slot's flag becomes true only if its user id equals either id. With a pair of
            // 11 and 42 and slots 11, 42 and 7, only the first two are preselected. With no pair,
            // the slots pass through unchanged.
            guestSlots = guestSlots.map { slot ->
                val uid = slot.player.mUser.id
                GuestSlot(slot.player, uid == leftId || uid == rightId)
            }
        }
        // The slots reach the view model before the picker is built, so the dialog starts from
        // this selection.
        viewModel?.dispatchIntent(ClearSelectionIntent(guestSlots))
        val initialState = VibeCheckPickerState(0)
        val dialog = VibeCheckPickerSheetDialog()
        (dialog.pickerState as MutableLiveData2<VibeCheckPickerState>).value = initialState
        DialogUtil.show(
            dialog,
            dataChannel?.get(FragmentManagerKey::class.java) as FragmentManager?,
            "VibeCheckPickerSheetDialog"
        )
        dialog.onDismiss = { pickerDialog = null }
        pickerDialog = dialog
        SettingReporter.reportPage("pick_page")
    }

    // 上报 gift_voting / vibing_time / suggested_layout 三项 show.
    fun reportVotingShow(page: String, reportSuggestedLayout: Boolean) {
        // Returns without reporting when there is no gift config. Minutes come from
        // durationMinutes if it parses, else from the option at selectedIndex, else 0. For
        // example, null minutes, options ["3","5"] and index 1 give 5, reported as "300".
        val giftConfig = viewModel?.state?.value?.giftConfig ?: return
        val durationMin = giftConfig.durationMinutes?.toIntOrNull()
            ?: giftConfig.durationOptions.getOrNull(giftConfig.selectedIndex)?.toIntOrNull()
            ?: 0
        SettingReporter.report(page, "gift_voting", "show", if (giftConfig.giftVoteEnabled) "1" else "0")
        SettingReporter.report(page, "vibing_time", "show", (durationMin * 60).toString())
        if (reportSuggestedLayout) {
            SettingReporter.report(page, "suggested_layout", "show", if (giftConfig.suggestedLayout) "1" else "0")
        }
    }

    override fun handleUiEffect(uiEvent: UiEvent) {
        when (uiEvent) {
            SettingsClickEvent -> {
                // The click is reported before the visibility check, so it is logged even when the
                // settings sheet is already open.
                SettingReporter.report("pick_page", "setting_icon", "click")
                if (settingsDialog?.isVisible == true) return
                val dialog = VibeCheckSettingsSheetDialog()
                DialogUtil.show(
                    dialog,
                    dataChannel?.get(FragmentManagerKey::class.java) as FragmentManager?,
                    "VibeCheckSettingsSheetDialog"
                )
                dialog.onDismiss = { settingsDialog = null }
                settingsDialog = dialog
                SettingReporter.reportPage("pick_setting")
                reportVotingShow("pick_setting", reportSuggestedLayout = false)
            }
            ExitClickEvent -> {
                // Step 2 counts as the pick page; any other step, or no snapshot, is reported as
                // the settled page.
                val isPickPage = viewModel?.let { it.currentSnapshot()?.currentStepName } == 2
                SettingReporter.report(if (isPickPage) "pick_page" else "vibe_check_settled", "exit_icon", "click")
                if (exitDialog?.isVisible == true) return
                val dialog = ConfirmDialogFactory.create(
                    title = ResourceUtils.getString(2131856915),
                    cancelLabel = ResourceUtils.getString(2131856914),
                    gravity = DialogGravity.CENTER
                )
                // On confirm, the snapshot is read again, so the stop request uses the playId and
                // scene current at confirm time.
                dialog.onConfirm = {
                    val snapshot = viewModel?.currentSnapshot()
                    if (snapshot != null) {
                        viewModel?.submitStopPlayScene(snapshot.playId, snapshot.playScene)
                    }
                }
                DialogUtil.show(
                    dialog,
                    dataChannel?.get(FragmentManagerKey::class.java) as FragmentManager?,
                    "VibeCheckConfirmSheetDialog_exit"
                )
                dialog.onDismiss = { exitDialog = null }
                exitDialog = dialog
            }
            FaqClickEvent -> {
                // Opening the FAQ page is wrapped in runCatching and failures are only logged. The
                // app context is used when the widget has none.
                runCatching {
                    val hybrid = ServiceLocator7.getService(IHybridContainerService::class.java)
                    hybrid.openSchema(
                        context ?: ResourceUtils.getAppContext(),
                        "aweme://roma_redirect/?spark_page=vibe_check_show_faq",
                        null
                    )
                }.onFailure { Logger13.e("VibeCheckAnchorWidget", "showFaqDialog error", it) }
            }
            ClosePickerEvent -> {
                pickerDialog?.close(1)
            }
            StartNewRoundEvent -> {
                SettingReporter.report("vibe_check_settled", "start_new_round", "click")
                // startRoundDialog comes from the base widget; this branch only reports the click
                // and closes it.
                startRoundDialog?.close(1)
            }
            GiftVoteEvent -> {
                if (giftVoteDialog?.isVisible == true) return
                val dialog = ConfirmDialogFactory.create(
                    title = ResourceUtils.getString(2131856917),
                    description = ResourceUtils.getString(2131856916),
                    confirmLabel = ResourceUtils.getString(2131842817),
                    cancelLabel = ResourceUtils.getString(2131856909),
                    gravity = DialogGravity.CENTER
                )
                // The gift is sent for the playId current at confirm time and is skipped when
                // there is no snapshot.
                dialog.onConfirm = {
                    val playId = viewModel?.currentSnapshot()?.playId
                    if (playId != null) {
                        viewModel?.sendGiftForVote(playId)
                    }
                }
                // Here onDismiss is set before the dialog is shown, unlike the other dialogs in
                // this class.
                dialog.onDismiss = { giftVoteDialog = null }
                DialogUtil.show(
                    dialog,
                    dataChannel?.get(FragmentManagerKey::class.java) as FragmentManager?,
                    "VibeCheckConfirmSheetDialog_gift_vote"
                )
                giftVoteDialog = dialog
            }
            // 主播侧忽略此事件
            is VibeCheckStateEvent -> Unit
            else -> super.handleUiEffect(uiEvent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Panel events from dataChannel go through the same handleUiEffect dispatch as direct UI
        // effects.
        dataChannel?.observeEvent(this, PlayPanelEvent::class.java) { event ->
            handleUiEffect(event.uiEvent)
        }
        // Setting updates are dropped when there is no current playId.
        dataChannel?.observeEvent(this, VibeCheckUpdatePlaySettingEvent::class.java) { event ->
            val playId = viewModel?.currentSnapshot()?.playId ?: return@observeEvent
            viewModel?.submitGiftSettings(
                playId = playId,
                timeMin = event.timeMin,
                giftVote = event.giftVote,
                suggestedLayout = event.suggestedLayout
            )
        }
    }

    override fun onDestroy() {
        // The flag is cleared before logging, so the live_end event is sent at most once per
        // started vibe.
        if (vibeStarted) {
            vibeStarted = false
            onVibeEnded("live_end")
        }
        super.onDestroy()
        // The listener is removed whatever isVibing says. Resetting the flag lets a later status 2
        // attach it again.
        playbookController()?.removeListener(playbookListener)
        isVibing = false
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
