package com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker

import app.ui.AbilityFinder
import app.ui.AbilityLazy
import app.ui.AssemVMFactory
import app.ui.AssemVMLazy
import app.ui.ChatMessage
import app.ui.ClassRefs
import app.ui.CoroutineDispatchers
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.CurrentUserProvider
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PanelType
import app.ui.PanelTypes
import app.ui.Recommendation
import app.ui.ReplyEntrance
import app.ui.ReplyInfoExtractor
import app.ui.ReplyMessageRequest
import app.ui.ReplyStateAbility
import app.ui.ReplyStickerContract
import app.ui.ReplyStickerExperiment
import app.ui.ReplyToStickerState
import app.ui.StickerPanelSwitch
import app.ui.StickerRecommendationTask
import app.ui.StringBuilderUtils
import app.ui.ViewModelArgs
import app.ui.ViewModelOwnerProvider

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewModelScope

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl

import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS19S0010000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1

/**
 * 回复贴纸推荐 ViewModel
 */
class ReplyToStickerRecommendationViewModel : AssemViewModel<ReplyToStickerState>(), ReplyStickerContract {

    companion object {
        const val NO_FLAG = 0
    }

    var mixStudioEntranceControl: MixStudioEntranceControl? = null

    // ── 运行时状态 ──
    var replyKeva: Keva? = null
    @Volatile var replyMessage: ChatMessage? = null
    var stickerJob: CoroutineJob? = null
    var canOpenKeyboard: (() -> Boolean)? = null
    var lastReplyKey: String? = null
    var autoOpenDisabled = false
    @Volatile var pendingRecommendation: Recommendation? = null
    @Volatile var recommendationReady: Boolean = false

    val experimentFlag: Int = ReplyStickerExperiment.flag
    val replyStateAbility = AbilityLazy<ReplyStateAbility>(true,
        AbilityFinder(this, ReplyStateAbility::class.java, null))
    val messageReplyVM: AssemVMLazy<MessageReplyVM>
    val lazyPrimaryRepo: LazyValue<*>?
    val lazyFallbackRepo: LazyValue<*>?
    var replyTarget: PanelType

    init {
        val vmKey = AwS524S0100000_21_I1(this, 284)
        val vmClass = ClassRefs.of(MessageReplyVM::class.java)
        val argumentsProducer = AFwS187S0000000_21_I1.`get$arr$`(106)
        val ownerProducer = AwS524S0100000_21_I1(vmKey, 285)
        messageReplyVM = AssemVMLazy(vmClass, ownerProducer, ViewModelArgs(), AssemVMFactory.hostOf(this),
            ViewModelOwnerProvider.from(this as? HasDefaultViewModelProviderFactory), argumentsProducer,
            null, null, null)
        lazyPrimaryRepo = if (experimentFlag < 0) {
            LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(178))
        } else { null }
        lazyFallbackRepo = if (experimentFlag < 0) {
            LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(177))
        } else { null }
        replyTarget = PanelTypes.NONE
    }

    fun showRecommendation(fromKeyboard: Boolean = false, message: ChatMessage? = null) {
        val source: String
        if (fromKeyboard) {
            val panelBlocked = !StickerPanelSwitch.isEnabled() && replyTarget != PanelTypes.NONE
            val canOpen = canOpenKeyboard
            if (canOpen == null || !canOpen() || autoOpenDisabled || panelBlocked) {
                return
            }
            source = "open_keyboard"
        } else {
            if (message != null) {
                messageReplyVM.value.startReply(ReplyMessageRequest(message, ReplyEntrance.REPLY_ICON))
            }
            setState(AFwS187S0000000_21_I1.`get$arr$`(476))
            source = "sticker_reply_button"
        }
        val current = replyMessage
        if (current != null) {
            val info = ReplyInfoExtractor.extract(current)
            if (info != null && info.key != lastReplyKey) {
                resetRecommendation(null, !StickerPanelSwitch.isEnabled())
                lastReplyKey = info.key
                stickerJob = CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.BACKGROUND, null,
                    StickerRecommendationTask(info, current, source, this, null), 2)
            }
        }
    }

    override fun disableAutoOpen() {
        autoOpenDisabled = true
    }

    override fun defaultState() = ReplyToStickerState(0)

    fun resetRecommendation(newReplyTarget: PanelType?, forceCopy: Boolean) {
        if (newReplyTarget != null) replyTarget = newReplyTarget
        val switchEnabled = StickerPanelSwitch.isEnabled()
        var shouldCopy = false
        if (switchEnabled && newReplyTarget != null && replyMessage != null) {
            val canOpen = canOpenKeyboard
            if (canOpen != null && canOpen()) {
                setState(AFwS187S0000000_21_I1.`get$arr$`(105))
                return
            }
        }
        if (forceCopy && (!StickerPanelSwitch.isEnabled() || newReplyTarget != PanelTypes.NONE)) {
            shouldCopy = true
        }
        lastReplyKey = null
        pendingRecommendation = null
        stickerJob?.cancel(null)
        setState(AwS19S0010000_21_I1(shouldCopy, 9))
    }

    fun replyRepo(): Keva {
        if (experimentFlag < 0) {
            return lazyFallbackRepo!!.value as Keva
        }
        var keva = replyKeva
        if (keva == null) {
            // 按当前用户 uid 区分存储
            val user = CurrentUserProvider.currentUser()
            val uid = user?.uid ?: ""
            keva = Keva.getRepo(StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder().append("im_reply_to_sticker_").append(uid)))
            replyKeva = keva
        }
        return keva!!
    }

    fun isReplyingTo(message: ChatMessage): Boolean {
        val current = replyMessage
        return current != null && message.msgId == current.msgId
    }
}
