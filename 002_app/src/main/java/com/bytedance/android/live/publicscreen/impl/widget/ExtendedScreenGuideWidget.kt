/*
 * Receives feature guide messages and shows them in a guide view, with reportGuideAction sending
 * show or click records. onLoad subscribes the widget to the message manager for feature guide
 * messages and observes the extended-screen status and input-dialog channels. Each incoming
 * message may first go to the TagEventSender for goal handling. It is then stored in guideMessage,
 * cached per data channel in FeatureGuideCache and shown through GuideDataChannelHelper. For
 * type-1 guides, the text view is filled and two delayed runnables are queued on the main-thread
 * handler. hideGuide undoes the display, and onUnload also clears the listener, the pending
 * callbacks and the channel's cache entry.
 */
package com.bytedance.android.live.publicscreen.impl.widget

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.CollectionUtils
import app.ui.EventFactory
import app.ui.FeatureGuideCache
import app.ui.FeatureGuideComponent
import app.ui.FeatureGuideItem
import app.ui.FilteredList
import app.ui.FrequencyApiProvider
import app.ui.GuideDataChannelHelper
import app.ui.LifecycleBinder
import app.ui.ListUtils
import app.ui.LiveMessageType
import app.ui.MessageItem
import app.ui.MessageManagerKey
import app.ui.NotifyBizType
import app.ui.ReportErrorHandler
import app.ui.ReportSuccessHandler
import app.ui.RoomUtils
import app.ui.StyledTextView
import app.ui.TagCacheChannel
import app.ui.TagEventSender
import app.ui.TextFormatter
import app.ui.UiUtils
import app.ui.ViewInsightChannel
import app.ui.ViewUtils
import app.ui.click.GuideViewClickListener
import callback.GuideRunnable
import com.bytedance.android.live.setting.LiveMinusOneScreenTipsInFeedSetting
import com.bytedance.android.livesdk.chatroom.model.MsgNotifyControlReq
import com.bytedance.android.livesdk.dataChannel.InputDialogShowingChannel
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.model.message.FeatureGuideMessage
import com.bytedance.android.livesdk.model.message.InteractionHubGoalMessage
import com.bytedance.android.livesdkapi.depend.model.live.MsgNotifyRecord
import com.bytedance.android.livesdkapi.message.BaseMessage
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS546S0100000_12_I1
import kotlin.text.b0
import online.lihon.tiktok.R

class ExtendedScreenGuideWidget : LiveRecyclableWidget(), OnIMMessageListener {
    /**
     * Bound to the main looper, so the dismiss and hide runnables posted here run on the main
     * thread and can touch views.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }
    val guideView: View by lazy { this.findViewById(R.id.zy8) }
    val guideText: StyledTextView by lazy { this.findViewById(R.id.zy7) }
    var animator: ObjectAnimator? = null
    var guideMessage: FeatureGuideMessage? = null
    val hideRunnable = GuideRunnable(this, 21)
    /**
     * The runnable is wrapped in lazy so one instance exists; removeCallbacks needs that same
     * instance to cancel an earlier posting.
     */
    val dismissRunnable =
        lazy {
            Runnable {
                guideText.setSelected(false)
                UiUtils.hide(guideView)
                dataChannel?.put(ViewInsightChannel::class.java, false)
            }
        }
    var guideManager: TagEventSender? = null

    override fun messageListenerBizTag(): String = "extended screen guide"

    override fun messageListenerType() = IMListenerType.ASYNC

    override fun onInit(p0: Array<Any?>) {
    }

    override fun onLoad(p0: Array<Any?>) {
        (dataChannel.get(MessageManagerKey::class.java) as IMessageManager?)?.addMessageListener(
            LiveMessageType.FEATURE_GUIDE_MESSAGE.intType,
            this,
        )
        // Null when the channel value is missing or isn't a TagEventSender; onMessage fetches it
        // again in that case.
        guideManager = dataChannel.get(TagCacheChannel::class.java) as? TagEventSender
        dataChannel.observe(this, LiveExtendedScreenStatus::class.java, AwS546S0100000_12_I1(this, 89))
        dataChannel.observe(this, InputDialogShowingChannel::class.java, AwS546S0100000_12_I1(this, 90))
    }

    override fun onMessage(message: IMessage?) {
        // Messages of any other type are ignored.
        if (message is FeatureGuideMessage && message != null) {
            if (guideManager == null) {
                guideManager = dataChannel.get(TagCacheChannel::class.java) as? TagEventSender
            }
            if (LiveMinusOneScreenTipsInFeedSetting.isPhase3TagsAndGuideEnabled()) {
                // The key of the message's display text is used to pick a goal item; an empty key
                // skips the goal handling entirely.
                val messageCategoryId = (message as BaseMessage).baseMessage?.displayText?.key.orEmpty()
                if (messageCategoryId.isNotEmpty() && b0.LJJIJIIJI(messageCategoryId, "_guide", false)) {
                    val sender = guideManager
                    if (sender != null) {
                        try {
                            if (messageCategoryId.isNotEmpty()) {
                                val items = (sender.listReference?.get() as FilteredList?)?.items ?: emptyList()
                                // Search from the newest item for one whose tag is part of the key
                                var index = items.size - 1
                                if (index >= 0) {
                                    while (true) {
                                        val nextIndex = index - 1
                                        val item = CollectionUtils.getOrNull(index, items)
                                        if (item is MessageItem) {
                                            val tag = item.guideTag
                                            if (tag.length > 0 && b0.LJJIJIIJI(messageCategoryId, tag, false)) {
                                                // A failed cast or call inside this block is caught
                                                // below, and the message then goes on to be shown.
                                                val goalMessage = item.message as InteractionHubGoalMessage
                                                // A false result from handleGoalGuide returns from
                                                // onMessage, so the guide is not stored, cached or
                                                // shown; a true result stops the search and
                                                // continues to the display steps.
                                                if (!sender.handleGoalGuide(
                                                        item.guideTag,
                                                        goalMessage.interactionGoalType,
                                                        goalMessage.actionButton?.buttonType ?: 0,
                                                        items,
                                                        item.messageId,
                                                        false,
                                                        true,
                                                    )
                                                ) {
                                                    return
                                                }
                                                break
                                            }
                                        }
                                        if (nextIndex < 0) {
                                            break
                                        }
                                        index = nextIndex
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Ignored; the guide is handled below either way
                        }
                    }
                }
            }
            // Kept so hideGuide can find this message's cached item and reportGuideAction can read
            // its category key.
            guideMessage = message
            val dataChannel = this.dataChannel
            val contentView = this.contentView
            if (dataChannel != null) {
                val itemsByChannel = FeatureGuideCache.itemsByChannel
                // The per-channel map is created on first use and filled in insertion order, keyed
                // by the message object; onUnload drops the whole map for the channel.
                var channelItems = itemsByChannel[dataChannel]
                if (channelItems == null) {
                    channelItems = LinkedHashMap()
                    itemsByChannel[dataChannel] = channelItems
                }
                val item = FeatureGuideItem(message, contentView)
                channelItems[message] = item
                GuideDataChannelHelper.registerGuide(dataChannel, FeatureGuideComponent.INSTANCE, item)
                GuideDataChannelHelper.INSTANCE.showGuide(dataChannel, FeatureGuideComponent.INSTANCE, item, null)
            }
            // Guides of any other type stop here, after being registered and shown through
            // GuideDataChannelHelper; only type 1 fills the guide view.
            if (message.featureGuideType != 1) return
            val guideText = TextFormatter.format(message.baseMessage?.displayText, "")
            // A display text that formats to nothing hides any current guide instead of showing an
            // empty view.
            if (guideText.length <= 0) {
                hideGuide()
                return
            }
            UiUtils.show(guideView)
            this.guideText.setText(guideText)
            this.guideText.setSelected(false)
            this.guideText.ellipsize = null
            // Removing before posting leaves at most one pending dismiss, so a new message
            // restarts the 2-second timer instead of adding a second one.
            handler.removeCallbacks(dismissRunnable.value)
            ViewUtils.postDelayed(2000L, handler, dismissRunnable.value)
            // The click listener is placed on the whole content view and receives this message.
            ViewUtils.setOnClick(GuideViewClickListener(this, message, 0), this.contentView)
            HandlerHook.viewPost(
                guideView,
                GuideRunnable(this, 22),
            )
            // Same pattern for hideRunnable: it is posted again after the message's
            // stayDurationMs, for example 5000 ms for a value of 5000.
            handler.removeCallbacks(hideRunnable)
            val isStayDuration = message.stayDurationMs
            ViewUtils.postDelayed(isStayDuration, handler, hideRunnable)
        }
    }

    /**
     * Does nothing without a data channel; otherwise dismisses the cached item for guideMessage (a
     * null item when none is cached), cancels the pending dismiss and hides the view.
     */
    fun hideGuide() {
        (dataChannel ?: return).also { dataChannel ->
            guideMessage?.let { mv ->
                val item = FeatureGuideCache.itemsByChannel[dataChannel]?.get(mv)
                GuideDataChannelHelper.dismissGuide(dataChannel, FeatureGuideComponent.INSTANCE, item)
            }
            handler.removeCallbacks(dismissRunnable.value)
            guideText.setSelected(false)
            UiUtils.hide(guideView)
            dataChannel.put(ViewInsightChannel::class.java, false)
        }
    }

    /**
     * Sends one notify record and one analytics event; isShow picks user action 1 with action_type
     * show, or user action 2 with action_type click.
     */
    fun reportGuideAction(isShow: Boolean) {
        FrequencyApiProvider.getApi().reportMsgNotifyRecord(
            MsgNotifyControlReq().apply {
                records =
                    ListUtils.toList(
                        arrayOf(
                            MsgNotifyRecord().apply {
                                // An empty string is sent when no room is found.
                                roomId = RoomUtils.getRoom(dataChannel)?.idStr ?: ""
                                // Seconds since the epoch as text; 1700000000123 ms becomes
                                // "1700000000".
                                ts = (System.currentTimeMillis() / 1000).toString()
                                componentType = 18
                                bizKey = NotifyBizType.PUBLIC_SCREEN_FEATURE_GUIDE.key
                                position = "in_room"
                                userAction = if (isShow) 1 else 2
                            },
                        ),
                    )
                roomId = RoomUtils.getRoom(dataChannel)?.idStr ?: ""
            },
        ).compose(LifecycleBinder.bind(this))
            .subscribe(ReportSuccessHandler.INSTANCE, ReportErrorHandler.INSTANCE)
        EventFactory.create("livesdk_comment_view_insight").apply {
            attachDataChannel(dataChannel)
            if (isShow) {
                addParam("show", "action_type")
            } else {
                addParam("click", "action_type")
            }
            // category_id is added only when the stored guide message has a display-text key.
            guideMessage?.baseMessage?.displayText?.key?.let { categoryId ->
                addParam(categoryId, "category_id")
            }
        }.report()
    }

    override fun getLayoutId(): Int = R.layout.h7r

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        super.onStateChanged(source, event)
    }

    override fun onUnload() {
        animator?.cancel()
        (dataChannel.get(MessageManagerKey::class.java) as IMessageManager?)?.removeMessageListener(this)
        // Passing null clears every pending callback on this handler, including both the dismiss
        // and the hide runnables.
        handler.removeCallbacksAndMessages(null)
        val dataChannel = this.dataChannel
        if (dataChannel != null) {
            FeatureGuideCache.itemsByChannel.remove(dataChannel)
        }
        // Cleared so the next load or message fetches the sender from the channel again.
        guideManager = null
    }
}
