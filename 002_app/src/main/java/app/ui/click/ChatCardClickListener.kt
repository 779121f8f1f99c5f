package app.ui.click

import app.ui.ChatGuideEvent
import app.ui.AnalyticsHelper
import app.ui.AwemeSelectionHolder
import app.ui.CardMessageItem
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.DebouncedClickListener
import app.ui.EventBus9
import app.ui.ImMessageStore
import app.ui.MapUtils2
import app.ui.ServiceLocator15
import app.ui.SmartReplyFetchLambda
import app.ui.SmartReplyTracker
import app.ui.TemplateUtils
import app.ui.AwemeOpenHelper2
import app.ui.CardValidator
import app.ui.IMMediaCardReporter
import app.ui.AwemeCardType
import app.ui.OpenMode
import app.ui.AiChatbotChecker
import app.ui.DmSessionState

import android.view.View

import com.ss.android.ugc.aweme.im.ai.canvas.lui.messagelist.DmCanvasTaskCardCell
import com.ss.android.ugc.aweme.im.message.content.ShareAwemeContent
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate
import com.ss.android.ugc.aweme.im.saas.host.api.feature.route.AwemeOpenFeature
import com.ss.android.ugc.aweme.im.smartreply.impl.entrance.protocol.SmartReplyEntranceAssem
import com.ss.android.ugc.aweme.msg.AwemeCardCenterAssem
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostInternalShareCell

import kotlin.jvm.internal.AFwS201S0000000_29_I1

class ChatCardClickListener : DebouncedClickListener {

    @JvmField
    val clickType: Int

    @JvmField
    var target: Any?

    constructor(interval: Long, callback: Function1<*, *>, clickType: Int) : super(interval) {
        this.clickType = clickType
        this.target = callback
    }

    constructor(target: Any?, clickType: Int) : super(300L) {
        this.clickType = clickType
        this.target = target
    }

    override fun onClick(v: View?) {
        when (clickType) {
            TYPE_SMART_REPLY_CHAT -> {
                v ?: return
                val cell = target as SmartReplyEntranceAssem
                val info = cell.sessionState()?.sessionInfo ?: return

                CoroutineLauncher.launch(SmartReplyTracker.scope, null, null,
                    SmartReplyFetchLambda(
                        info,
                        AFwS201S0000000_29_I1.`get$arr$`(109),
                        null
                    ),
                    3
                )
            }

            TYPE_CHAT_GUIDE_CARD -> {
                v ?: return
                val cell = target as SmartReplyEntranceAssem

                val activity = cell.context?.let { ContextUtils.findActivity(it) }
                activity?.let {
                    EventBus9.post(ChatGuideEvent(it, "chat_guide_card", "chat", false))
                }

                SmartReplyTracker.reportEntranceEvent(
                    4,
                    "smart_reply_chatroom_creator",
                    cell.sessionState()?.sessionInfo?.conversationId
                )

                // Báo cáo event {"button_name": "try_now"}
                val chatType = ServiceLocator15.get(ImMessageStore.KEY)
                    ?.load(cell.sessionState()?.sessionInfo?.conversationId ?: "")
                    ?.let { bp ->
                        AnalyticsHelper.chatTypeOf(bp)
                    } ?: ""
                SmartReplyTracker.reportClick(
                    SmartReplyTracker.instance,
                    MapUtils2.mapOf(
                        "button_name" to "try_now",
                        "scene" to "create_ai_reply_assistant_guide",
                        "conversation_id" to (cell.sessionState()?.sessionInfo?.conversationId ?: ""),
                        "chat_type" to chatType
                    )
                )
            }

            TYPE_SHARE_AWEME_CARD -> {
                v ?: return
                val cell = target as AwemeCardCenterAssem
                val extra = (cell.boundItem?.value as CardMessageItem).cardBag
                val card = TemplateUtils.findTemplate(extra, AwemeCardTemplate::class.java) ?: return

                if (CardValidator.isBlocked((cell.boundItem?.value as CardMessageItem).cardBag)) {
                    return
                }

                IMMediaCardReporter.reportCardClick(
                    (cell.boundItem?.value as CardMessageItem).cardBag.sender,
                    cell.awemeId(),
                    (cell.boundItem?.value as CardMessageItem).cardBag.conversationId,
                    ShareAwemeContent.getMessageTypeForEventTracking((cell.boundItem?.value as CardMessageItem).cardBag),
                    ShareAwemeContent.getMessageFromForEventTracking((cell.boundItem?.value as CardMessageItem).cardBag),
                    AiChatbotChecker.check(card)
                )

                // Mở Aweme
                val awemeId = cell.awemeId() ?: return
                AwemeOpenHelper2.openAweme(
                    AwemeOpenFeature.instance,
                    cell.contentView.context,
                    cell.conversationModel(),
                    OpenMode.NORMAL,
                    null,
                    AwemeCardType.AWEME_CARD,
                    awemeId,
                    extra,
                    (cell.sessionStateDelegate.value as DmSessionState).sessionInfo,
                    null,
                    true,
                    "click_center_aweme_card"
                )
            }

            TYPE_SHARE_REPOST -> {
                v ?: return
                val cell = target as RepostInternalShareCell
                cell.getViewModel().onShareClick()
            }

            TYPE_NOTIFY_AWEME_SELECTED -> {
                v ?: return
                val holder = target as AwemeSelectionHolder
                holder.onAwemeSelected?.invoke(holder.aweme)
            }

            TYPE_CARD_CLICK -> {
                v ?: return
                val cell = target as DmCanvasTaskCardCell
                (cell.item ?: return)
                    .let { cell.getMenuVm2().avatarView?.invoke(it) }
            }

            TYPE_CARD_ACTION_CLICK -> {
                v ?: return
                val cell = target as DmCanvasTaskCardCell
                val item = cell.item ?: return
                val actionItem = cell.getMenuVm2()
                actionItem.editPreviewApi?.invoke(cell.getCoverImage(), item)
            }

            TYPE_VIEW_CALLBACK -> {
                v ?: return
                @Suppress("UNCHECKED_CAST")
                (target as (View) -> Unit).invoke(v)
            }

            else -> super.onClick(v)
        }
    }

    companion object {
        private const val TYPE_SMART_REPLY_CHAT = 2

        private const val TYPE_CHAT_GUIDE_CARD = 3

        private const val TYPE_SHARE_AWEME_CARD = 4

        private const val TYPE_SHARE_REPOST = 5

        private const val TYPE_NOTIFY_AWEME_SELECTED = 6

        private const val TYPE_CARD_CLICK = 0

        private const val TYPE_CARD_ACTION_CLICK = 1

        private const val TYPE_VIEW_CALLBACK = 7
    }
}
