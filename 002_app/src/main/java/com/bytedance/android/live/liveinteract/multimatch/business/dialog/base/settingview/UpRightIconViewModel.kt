/*
 * Holds the observable state of the settings entrance and help icons in the upper-right corner of
 * a match panel, and handles their clicks. Construction seeds the state, ties the settings item to
 * invite-status and gift-mode LiveData, registers red dots, and lets a battle-state channel drive
 * the item's visibility. Item changes go through updateItem and phase changes through resetPhase;
 * both copy the immutable UpRightIconState held in stateFlow, and the UI reads it through uiState.
 * A guidance token in currentToken links tryRestore, cancelRestore and phaseTracker: tryRestore
 * acts only for the current token, and cancelRestore releases the token and puts the icon back to
 * normal.
 */
package com.bytedance.android.live.liveinteract.multimatch.business.dialog.base.settingview

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.view.View
import app.ui.AppConfig
import app.ui.AiCommentaryUtils
import app.ui.AttachStateListener
import app.ui.CallbackObserver
import app.ui.Clock
import app.ui.DialogArgsFactory
import app.ui.DialogHost
import app.ui.DialogType
import app.ui.EventTracker
import app.ui.FragmentManagerKey
import app.ui.GiftInviteHelper
import app.ui.GiftModeManager
import app.ui.GiftPanelController
import app.ui.GuideShownChecker
import app.ui.GuideType
import app.ui.IconRegistry
import app.ui.IconSpec
import app.ui.ItemKey
import app.ui.Logger
import app.ui.LinkDialogFactory
import app.ui.MatchGuideConfig
import app.ui.MatchSettingItem
import app.ui.PhaseState
import app.ui.PhaseTracker
import app.ui.RedDotType
import app.ui.ServiceLocator
import app.ui.SettingPhase
import app.ui.ToastUtils
import app.ui.TooltipManager
import app.ui.TooltipState
import app.ui.UpRightIconState
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.liveinteract.match.business.event.BattleReMatchStateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.live.uikit.reddot.consumeRedDot
import com.bytedance.android.live.uikit.reddot.registerRedDot
import com.bytedance.android.live.uikit.reddot.unregisterRedDot
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostIcyClashMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchSettingEntranceOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchSettingRepositorySetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * 右上角图标面板 ViewModel
 * 管理对抗相关设置图标的状态和事件
 */
class UpRightIconViewModel(
    val lifecycleOwner: LifecycleOwner,
    val dataChannel: DataChannel?,
    val isReMatch: Boolean,
    var settingVisible: Boolean,
    val onShownCallback: () -> Unit,
    val onHideCallback: () -> Unit,
    val router: DialogHost?,
    val sheetFragment: LiveSheetFragment?,
    val fallbackAction: (() -> Unit)?,
) : ViewModel() {
    
    /**
     * When non-null, onEntranceClicked runs this instead of the toast, dialog or fallback paths,
     * after consuming red dots, and returns before the click is tracked.
     */
    val customClickAction: (() -> Unit)? = null
    // coHost功能开关
    val isCoHostEnabled = ServiceLocator.settings().coHostFlag()
    
    /**
     * True when the team-pair, icy-clash, AI-commentary or co-host switch is on; only then does
     * init subscribe to invite status and gift mode.
     */
    fun isMatchFeatureEnabled(): Boolean {
        return LiveMatchTeamPairSetting.isEnable() ||
            LiveCoHostIcyClashMatchSetting.isEnable() ||
            AiCommentaryUtils.isAiCommentaryEnabled() ||
            isCoHostEnabled
    }

    // Settings引导管理
    var currentToken: TooltipState? = null
    /**
     * Launched by tryRestore, and cancelled and cleared both by a later tryRestore and by
     * cancelRestore, so at most one restore job is kept.
     */
    var restoreJob: Job? = null
    /**
     * cancelRestore detaches attachStateListener from this view and clears it, so the view is not
     * held after the guidance ends.
     */
    var attachedView: View? = null
    
    /**
     * The settings item starts visible only when settingVisible is true and this is not a rematch.
     * Its alpha drops to 0.4 when the entrance-opt setting is on and an invite or request is
     * pending. The FAQ item starts hidden.
     */
    val stateFlow = MutableStateFlow(
        UpRightIconState(
            items = listOf(
                MatchSettingItem(
                    key = ItemKey.SETTING,
                    icon = IconSpec(
                        iconType = IconRegistry.control
                    ),
                    strokeWidth = 1.0f,
                    isVisible = settingVisible && !isReMatch,
                    isSelected = true,
                    onClick = { onEntranceClicked() },
                    alpha = if (LiveMatchSettingEntranceOptSetting.isEnable() &&
                        (GuideShownChecker.hasPendingInvite() ||
                            GuideShownChecker.hasPendingRequest())
                    ) {
                        0.4f
                    } else {
                        1.0f
                    }
                ),
                MatchSettingItem(
                    key = ItemKey.FAQ,
                    icon = IconSpec(
                        iconType = IconRegistry.questionMarkCircleLtr
                    ),
                    strokeWidth = 0f,
                    isVisible = false,
                    isSelected = false,
                    onClick = { onHelpClicked() }
                )
            ),
            phase = PhaseState()
        )
    )
    
    /**
     * Read-only view for the UI; every write stays inside this ViewModel through stateFlow.
     */
    val uiState = stateFlow.asStateFlow()
    /**
     * May be null; with the repository setting off and no controller, init makes no status or mode
     * subscription.
     */
    val repository: GiftPanelController? = ServiceLocator.matchServices().giftPanelController()
    val liveSettingsStore = ServiceLocator.matchServices().matchDataSource()
    val phaseTracker = PhaseTracker()

    /**
     * cancelRestore removes this listener from attachedView.
     */
    val attachStateListener = AttachStateListener(this)
    
    init {
        if (isMatchFeatureEnabled()) {
            // On a status change, the gift mode is read from GiftModeManager when the repository
            // setting is on, else from the controller's LiveData, and the default mode is used
            // when either gives null.
            val observer = CallbackObserver<Int> { status ->
                refreshSettingItem(status,
                    (if (LiveMatchSettingRepositorySetting.isEnable()) {
                        GiftModeManager.currentGiftMode()
                    } else {
                        repository?.giftModeLiveData()?.value
                    }) ?: GiftModeManager.defaultGiftMode()
                )
            }
            // On a mode change, the new mode is paired with the current invite status from
            // GiftModeManager, whichever source sent the mode.
            val modeObserver = CallbackObserver<GiftMode> { giftMode ->
                refreshSettingItem(GiftModeManager.currentInviteStatus(), giftMode)
            }

            // The repository setting picks the data source; both branches refresh the item once
            // before observing, so it has a status and mode from the start.
            if (LiveMatchSettingRepositorySetting.isEnable()) {
                val statusInit = GiftModeManager.currentInviteStatus()
                val modeInit = GiftModeManager.defaultGiftMode()
                refreshSettingItem(statusInit, modeInit)
                liveSettingsStore.statusLiveData().observe(lifecycleOwner, observer)
                liveSettingsStore.giftModeLiveData().observe(lifecycleOwner, modeObserver)
            } else {
                // 初始化：同步一次仓库中的状态与模式到图标态
                repository?.let {
                    val liveData = it.inviteStatusLiveData()
                    // A null status defaults to 0 and is written back to the controller, so the
                    // controller and the icon start from the same value.
                    val initStatus = liveData.value ?: 0
                    it.setInviteStatus(initStatus)
                    refreshSettingItem(initStatus, it.giftModeLiveData().value)

                    // 观察仓库中的状态变化
                    liveData.observe(lifecycleOwner, observer)
                    it.giftModeLiveData().observe(lifecycleOwner, modeObserver)
                }
            }
        }

        if (AiCommentaryUtils.isAiCommentaryEnabled()) {
            // 注册设置面板中对抗AI属性的红点
            registerRedDot(lifecycleOwner = this@UpRightIconViewModel.lifecycleOwner, appReddotName = RedDotType.MATCH_SETTING_AI_COMMENTARY_REDDOT, onRedDotStatusChange = { _, _ -> })
        }

        if (UpRightIconViewModel.shouldShowGoofyRedDot()) {
            registerRedDot(lifecycleOwner = this@UpRightIconViewModel.lifecycleOwner, appReddotName = RedDotType.MATCH_SPECIFIC_COMMUNITY_GIFT, onRedDotStatusChange = { _, _ -> })
        }

        // A null battle state counts as false and hides the settings item; isReMatch picks which
        // channel feeds this handler.
        val battleStateHandler = { state: Boolean? -> setSettingVisible(state ?: false) }
        if (isReMatch) {
            dataChannel?.observe(lifecycleOwner, BattleReMatchStateChannel::class.java, battleStateHandler)
        } else {
            dataChannel?.observe(lifecycleOwner, BattleStateChannel::class.java, battleStateHandler)
        }
    }
    
    fun onEntranceClicked() {
        // Runs first so a running guidance restore stops and the icon returns to its normal state
        // before any dialog or toast.
        cancelRestore()

        if (UpRightIconViewModel.shouldShowGoofyRedDot()) {
            consumeRedDot(appReddotName = RedDotType.MATCH_SPECIFIC_COMMUNITY_GIFT)
            // While this stays true, shouldShowGoofyRedDot returns false, so the dot is not
            // consumed again on later clicks.
            MatchGuideConfig.goofyDismissed.value = true
        }

        if (AiCommentaryUtils.isAiCommentaryEnabled()){
            consumeRedDot(appReddotName = RedDotType.MATCH_SETTING_AI_COMMENTARY_REDDOT)
        }

        if (customClickAction != null) {
            customClickAction.invoke()
            return
        } else if (LiveMatchSettingEntranceOptSetting.isEnable() &&
            (GuideShownChecker.hasPendingInvite() ||
                GuideShownChecker.hasPendingRequest())) {
            // At most one toast is shown, and a pending invite takes precedence over a pending
            // request.
            if (GuideShownChecker.hasPendingInvite()) {
                ToastUtils.showToast(R.string.pm_multimatch_games_send_invite_alerts)
            } else if (GuideShownChecker.hasPendingRequest()) {
                ToastUtils.showToast(R.string.pm_multimatch_games_turn_alerts)
            }
        } else if (LiveCoHostIcyClashMatchSetting.isEnable() || isCoHostEnabled) {
            // The item's selected flag goes into the dialog args; a missing item counts as not
            // selected.
            val item = stateFlow.value.items.find { it.key == ItemKey.SETTING }

            // The router takes precedence over sheetFragment; with neither, this branch opens
            // nothing and only the click is tracked.
            if (router != null) {
                router.go(
                    DialogType.MATCH_OPTION_SETTING,
                    args = DialogArgsFactory.create(isReMatch, item?.isSelected == true, dataChannel) { }
                )
            } else if (sheetFragment != null) {
                // The fragment manager comes from dataChannel. The sheet is closed only after the
                // dialog is shown and onShownCallback has run.
                LinkDialogFactory.create(lifecycleOwner, isMediaMatch = false, isReMatch = isReMatch, dataChannel = dataChannel, onShow = {
                }).show(dataChannel?.get(FragmentManagerKey::class.java) as? FragmentManager, "UpRightIconViewModel")
                onShownCallback.invoke()
                sheetFragment.close()
            }

        } else {
            fallbackAction?.invoke()
            // When team pairing is on and the count is positive, it becomes 3: for example, 1
            // becomes 3 and 0 stays 0.
            if (LiveMatchTeamPairSetting.isEnable() && AppConfig.teamPairCount.value as Int > 0) {
                AppConfig.teamPairCount.value = 3
            }
        }
        EventTracker.trackEntranceClick(dataChannel, isReMatch = isReMatch)
    }
    
    /**
     * The help icon only asks the host to hide; the FAQ item starts invisible and nothing here
     * makes it visible.
     */
    private fun onHelpClicked() {
        onHideCallback.invoke()
    }
    
    /**
     * 刷新设置项的邀请状态和礼物模式
     */
    fun refreshSettingItem(status: Int, giftMode: GiftMode?) {
        // Replaces only the status and mode of the settings item and keeps its other fields.
        updateItem(ItemKey.SETTING) { item ->
            item.copy(
                inviteStatus = status,
                currentGiftMode = giftMode
            )
        }
    }
    
    fun updateItem(key: ItemKey, transform: (MatchSettingItem) -> MatchSettingItem) {
        // Transforms every item whose key matches and keeps the rest. updateAndGet retries the
        // read-copy-write when another update races it. An absent key leaves the items unchanged.
        stateFlow.updateAndGet { state ->
            state.copy(items = state.items.map { item ->
                if (item.key == key) transform(item) else item
            })
        }
    }
    
    /**
     * 取消恢复动画
     */
    fun cancelRestore() {
        // Logs the phase and whether a token is held before anything is cleared.
        Logger.info("GoofySettingsGuidance", "cancel requested, phase=${phaseTracker.state.phase}, hasToken=${currentToken != null}")

        // The job is cancelled even without a token, so a restore already in flight stops.
        restoreJob?.cancel()
        restoreJob = null

        // Without a token, nothing else runs: no release, refresh, phase reset or guide.
        val token = currentToken ?: return
        // The token is released before resetPhase, which copies phaseTracker.state into the UI
        // state.
        phaseTracker.release(token)
        currentToken = null

        attachedView?.removeOnAttachStateChangeListener(attachStateListener)
        attachedView = null

        val inviteStatus = GiftModeManager.currentInviteStatus()
        // Falls back to the default gift mode when none is current.
        val giftMode = GiftModeManager.currentGiftMode() ?: GiftModeManager.defaultGiftMode()

        refreshSettingItem(inviteStatus, giftMode)
        resetPhase()

        // The match-effect guide is shown only on the path where a token was held.
        TooltipManager.showGuide(GuideType.ANCHOR_MATCH_EFFECT)
    }
    
    /**
     * 重置阶段
     */
    fun resetPhase() {
        // Copies phaseTracker.state into the UI state unchanged; callers run this after changing
        // the tracker.
        stateFlow.updateAndGet { state ->
            state.copy(
                phase = phaseTracker.state
            )
        }
    }

    fun tryRestore(token: TooltipState) {
        // A token other than currentToken, for example one from an earlier guidance generation, is
        // ignored.
        if (currentToken != token) {
            Logger.info("GoofySettingsGuidance", "restore ignored, reason=stale_token, generation=${token.generation}")
            return
        }

        // A second restore is refused while the phase is HIDING_GOOFY or RESTORE_NORMAL.
        if (phaseTracker.state.phase == SettingPhase.HIDING_GOOFY || phaseTracker.state.phase == SettingPhase.RESTORE_NORMAL) {
            Logger.info("GoofySettingsGuidance", "restore ignored, reason=already_restoring, phase=${phaseTracker.state.phase}")
            return
        }

        Logger.info("GoofySettingsGuidance", "restore started, generation=${token.generation}")

        // Any earlier restore job is cancelled so only the latest one updates the state.
        restoreJob?.cancel()
        restoreJob = viewModelScope.launch {
            // Records the settings guide as shown before the icon is refreshed.
            GuideShownChecker.markGuideShownFirstTime(GuideType.ANCHOR_SETTINGS)

            val inviteStatus = GiftModeManager.currentInviteStatus()
            val giftMode = GiftModeManager.currentGiftMode() ?: GiftModeManager.defaultGiftMode()

            refreshSettingItem(inviteStatus, giftMode)

            Logger.info("GoofySettingsGuidance", "restore completed")
            resetPhase()
        }
    }
    
    /**
     * 清理资源
     */
    override fun onCleared() {
        // Runs first to stop a restore, release a held token and detach the view listener.
        cancelRestore()
        if (AiCommentaryUtils.isAiCommentaryEnabled()) {
            // 移除对抗AI属性在设置面板中的红点
            unregisterRedDot(RedDotType.MATCH_SETTING_AI_COMMENTARY_REDDOT)
        }
        // Re-evaluated here, so the dot is unregistered only while shouldShowGoofyRedDot still
        // returns true.
        if (UpRightIconViewModel.shouldShowGoofyRedDot()) {
            unregisterRedDot(RedDotType.MATCH_SPECIFIC_COMMUNITY_GIFT)
        }
        super.onCleared()
        // removeObservers drops every observer tied to lifecycleOwner on this LiveData, not only
        // the ones added in init.
        liveSettingsStore.statusLiveData().removeObservers(lifecycleOwner)
        repository?.inviteStatusLiveData()?.removeObservers(lifecycleOwner)
    }
    
    fun setSettingVisible(visible: Boolean) {
        // A rematch keeps the item hidden even when visible is true: visible=true with
        // isReMatch=true gives false.
        val shouldShow = visible && !isReMatch
        // Hiding the item also stops any restore, so guidance does not continue on a hidden icon.
        if (!visible) {
            // 隐藏设置图标时，取消所有恢复动画
            cancelRestore()
        }
        updateItem(ItemKey.SETTING) { item ->
            item.copy(isVisible = shouldShow)
        }
        // Stores the effective visibility, not the argument.
        settingVisible = shouldShow
    }
    
    companion object {
        /**
         * Three days in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000.
         */
        private const val GOOFY_RED_DOT_DURATION_MS = 3 * 24 * 60 * 60 * 1000L

        @JvmStatic
        fun shouldShowGoofyRedDot(): Boolean {
            // Returns false once the dot has been dismissed, or when there is no self-ready gift.
            if (MatchGuideConfig.goofyDismissed.value) return false

            if (!GiftInviteHelper.hasSelfReadyGift()) return false

            val firstShownTs = MatchGuideConfig.goofyFirstShownAt.value
            // A zero timestamp is treated as not shown yet, so the dot shows.
            if (firstShownTs == 0L) return true

            // Elapsed time must fall in [0, 259,200,000). Shown one day ago gives 86,400,000, so
            // the dot shows. Exactly three days ago, or a future timestamp that makes elapsed
            // negative, gives false.
            val elapsed = Clock.now() - firstShownTs
            return elapsed in 0 until GOOFY_RED_DOT_DURATION_MS
        }
    }
}
