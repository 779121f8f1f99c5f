/*
 * Backs a bot chat detail page by turning arguments and user actions into BotDetailState updates.
 * Arguments resolve lazily in a chain: arguments, then session id, then session handler, then
 * conversation, and defaultState reads the conversation flags and bot switches from that chain.
 * handleAction sets state optimistically before forwarding work to the smart reply service, the
 * session handler, a coroutine or a dialog. A mute result returns through onMuteUpdated, where a
 * request counter drops stale callbacks and reconciles state with the conversation's actual value.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel

import android.app.Activity
import com.bytedance.assem.arch.viewModel.AssemViewModel
import common.AccountService
import common.ActionCoroutine
import common.ActionMute
import common.ActionMuteToggle
import common.ActionOpenChat
import common.ActionOpenSettings
import common.ActionReport
import common.ActionStickTop
import common.ArgProvider
import common.AssemLazyValue
import common.BotAction
import app.ui.BotChatDetailData
import common.BotDetailState
import common.BotInfo
import common.BotInfoWithBusiness
import app.ui.ChatSessionHandler
import common.Conversation
import common.CoroutineLauncher
import common.DialogBuilder
import common.DialogHelper
import app.ui.DialogShower
import common.HostActivity
import app.ui.IMErrorUtilsHolder
import app.ui.IMSmartReplyServiceHolder
import common.IoDispatcher
import common.LazyFactory
import common.LazyValue
import common.LoggerHolder
import common.OpenPhraseEdit
import app.ui.OptionBlockType
import common.PrepareCoroutine
import app.ui.SendError
import common.StickTopCoroutine
import common.SwitchCoroutine
import common.SwitchStatus
import app.ui.SwitchUpdate
import common.ToggleSwitchCoroutine

class BotDetailViewModel : AssemViewModel<BotDetailState>() {

    /**
     * Holds the page arguments; detailParams casts its value, so every lookup through detailParams
     * yields null when no BotChatDetailData was supplied.
     */
    @JvmField
    val detailArgs = AssemLazyValue(true, ArgProvider(this, BotChatDetailData::class.java, null))

    /**
     * Falls back to an empty string when the arguments or enterFrom are missing, and that empty id
     * is still passed to ChatSessionHandler.forSession.
     */
    @JvmField
    val sessionId: LazyValue = LazyFactory.create {
        detailParams()?.enterFrom?.sessionId ?: ""
    }

    /**
     * Reading this resolves sessionId first, so the handler is always tied to the id derived from
     * the arguments.
     */
    @JvmField
    val chatSettingsStore: LazyValue = LazyFactory.create {
        ChatSessionHandler.forSession(sessionId.value as String)
    }

    /**
     * Only defaultState reads this; the mute and stick-top callbacks query the handler's current
     * conversation again instead.
     */
    @JvmField
    val chatSettings: LazyValue = LazyFactory.create {
        (chatSettingsStore.value as ChatSessionHandler?)?.currentConversation()
    }

    /**
     * Set to true by the two switch actions before their requests are sent.
     */
    @JvmField
    var switchRequested = false
    /**
     * Each mute click increments the counter and captures the new number for its callback.
     * Example: clicks for on then off capture 1 and 2, so a late callback carrying 1 fails the
     * check in onMuteUpdated and is ignored.
     */
    @Volatile @JvmField var muteRequestSeq = 0
    @Volatile @JvmField var stickTopRequestSeq = 0

    /**
     * Each flag is true only when its source is present and on; a bot that is not a
     * BotInfoWithBusiness, or a switch value other than BOT_SWITCH_STATUS_ON, gives false.
     */
    override fun defaultState() = BotDetailState(
        isConversationMute = (chatSettings.value as Conversation?)?.isMute == true,
        isConversationStickTop = (chatSettings.value as Conversation?)?.isStickTop == true,
        isSuggestedReplyEnabled = (currentBotInfo() as? BotInfoWithBusiness)?.business?.suggestedReplySwitch == SwitchStatus.BOT_SWITCH_STATUS_ON.value,
        isPreferenceIntroEnabled = false,
        isAutoReplyEnabled = (currentBotInfo() as? BotInfoWithBusiness)?.business?.autoReplySwitch == SwitchStatus.BOT_SWITCH_STATUS_ON.value,
        isBlockSwitchEnabled = false,
        isBlocked = false,
        optionBlockType = null
    )

    fun currentBotInfo(): BotInfo? = detailParams()?.botInfo

    override fun onPrepared() {
        super.onPrepared()
        // The prepare coroutine is handed to the service first, then onDismiss runs with
        // enterFrom, which may be null.
        IMSmartReplyServiceHolder.getService().handleEvent(PrepareCoroutine(this, null))
        IMSmartReplyServiceHolder.getService().onDismiss(detailParams()?.enterFrom)
    }

    fun detailParams(): BotChatDetailData? = detailArgs.value as BotChatDetailData?

    // ── Action dispatch ────────────────────────────────────────────────────────

    fun handleAction(action: BotAction, isChecked: Boolean?, activity: HostActivity?) {
        // These entries are ignored until the state marks the page as ready.
        if ((action == OpenPhraseEdit || action == ActionOpenChat || action == ActionOpenSettings) && !state.isReady) {
            return
        }
        when (action) {
            // This branch changes isSuggestedReplyEnabled in state before the service request, so
            // the switch reflects the click immediately.
            ActionMuteToggle -> {
                // A null isChecked leaves the state and the service untouched.
                isChecked ?: return
                switchRequested = true
                setState { copy(isSuggestedReplyEnabled = isChecked) }
                IMSmartReplyServiceHolder.getService().setCollapsed(detailParams()?.enterFrom, isChecked)
                IMSmartReplyServiceHolder.getService().requestReply(
                    currentBotInfo()?.id ?: "",
                    SwitchUpdate(suggestedReplySwitch = isChecked),
                    SwitchCoroutine(isChecked, this, activity, null)
                )
            }
            // This branch changes isAutoReplyEnabled and sends an autoReplySwitch update, sent
            // with the bot id or an empty string.
            ActionStickTop -> {
                isChecked ?: return
                switchRequested = true
                setState { copy(isAutoReplyEnabled = isChecked) }
                IMSmartReplyServiceHolder.getService().setEnabled(detailParams()?.enterFrom, isChecked)
                IMSmartReplyServiceHolder.getService().requestReply(
                    currentBotInfo()?.id ?: "",
                    SwitchUpdate(autoReplySwitch = isChecked),
                    StickTopCoroutine(isChecked, this, activity, null)
                )
            }
            ActionOpenSettings -> {
                IMSmartReplyServiceHolder.getService().reportExposure(OptionBlockType.INTERACTION_TYPE_INSIGHT, null, null)
                showBotSettings(activity)
            }
            ActionMute -> {
                // A null isChecked is treated as unmuting.
                val checked = isChecked ?: false
                muteRequestSeq += 1
                val currentSeq = muteRequestSeq
                // The optimistic value stands until onMuteUpdated reconciles it with the handler's
                // result.
                setState { copy(isConversationMute = checked) }
                LoggerHolder.getLogger()?.logEvent(
                    sessionId.value as String,
                    if (checked) "on" else "off",
                    "chat_mute_click",
                    AccountService.currentUserId()
                )
                detailParams()?.let {
                    IMSmartReplyServiceHolder.getService().onMuteChanged(it.enterFrom, checked)
                }
                (chatSettingsStore.value as ChatSessionHandler?)?.setMute(checked) { error ->
                    onMuteUpdated(currentSeq, checked, error)
                }
            }
            ActionCoroutine -> {
                val enabled = isChecked ?: false
                // The toggle runs in the view model scope on the IO dispatcher, so it ends with
                // the view model.
                CoroutineLauncher.launch(
                    assemVMScope,
                    IoDispatcher.INSTANCE,
                    null,
                    ToggleSwitchCoroutine(enabled, this, activity, null),
                    2
                )
            }
            ActionOpenChat -> {
                // Without an activity the chat cannot be opened, so the action is dropped.
                activity ?: return
                IMSmartReplyServiceHolder.getService().bindText(
                    activity,
                    detailParams()?.enterFrom?.toEnterFromMobValue ?: "",
                    detailParams()?.enterFrom?.toEnterMethodMobValue ?: ""
                )
            }
            ActionReport -> {
                activity ?: return
                val builder = DialogBuilder(activity)
                builder.setTitle(activity.getString(2131850116))
                builder.setMessage(activity.getString(2131850113))
                // The dialog's action leads back to showBotSettings with the same activity.
                DialogHelper.addActions(builder) { showBotSettings(activity) }
                DialogShower(builder).show()
            }
            OpenPhraseEdit -> {
                activity ?: return
                // The view is bound only when the service reports a pending reply.
                if (IMSmartReplyServiceHolder.getService().hasPendingReply()) {
                    IMSmartReplyServiceHolder.getService().bindView(activity)
                }
            }
            else -> { /* no-op */ }
        }
    }

    /**
     * From a bot chat, it sets clickSettings in state for observers to act on; otherwise it asks
     * the service to hide the keyboard, which needs a non-null activity.
     */
    fun showBotSettings(activity: Activity?) {
        val enterFrom = detailParams()?.enterFrom
        if (enterFrom?.isFromBotChat == true) {
            setState { copy(clickSettings = true) }
        } else {
            activity ?: return
            IMSmartReplyServiceHolder.getService().toggleKeyboard(activity, false)
        }
    }

    /**
     * On error, state takes the conversation's actual value, reverting the optimistic change. On
     * success, state is written only when the actual value matches the request. Example: muting
     * fails while the conversation is still unmuted, so state becomes false and the error is
     * shown.
     */
    fun onMuteUpdated(requestSeq: Int, expectedMute: Boolean, error: SendError?) {
        if (requestSeq != muteRequestSeq) {
            return
        }
        val actualMute = (chatSettingsStore.value as ChatSessionHandler?)?.currentConversation()?.isMute == true
        if (error != null || actualMute == expectedMute) {
            setState { copy(isConversationMute = actualMute) }
        }
        error?.let { sendError ->
            IMErrorUtilsHolder.getErrorUtils()?.showError(AccountService.getApplication().applicationContext, sendError)
        }
    }

    /**
     * Same reconciliation as onMuteUpdated, keyed on stickTopRequestSeq and the conversation's
     * isStickTop.
     */
    fun onStickTopUpdated(requestSeq: Int, expectedStickTop: Boolean, error: SendError?) {
        if (requestSeq != stickTopRequestSeq) {
            return
        }
        val actualStickTop = (chatSettingsStore.value as ChatSessionHandler?)?.currentConversation()?.isStickTop == true
        if (error != null || actualStickTop == expectedStickTop) {
            setState { copy(isConversationStickTop = actualStickTop) }
        }
        error?.let { sendError ->
            IMErrorUtilsHolder.getErrorUtils()?.showError(AccountService.getApplication().applicationContext, sendError)
        }
    }

}
