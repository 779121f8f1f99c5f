package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols

import android.view.View
import app.ui.AccountService2
import app.ui.ActionBuilder
import app.ui.ActionEntry
import app.ui.BubbleServiceProvider
import app.ui.ChatContext
import app.ui.ChatEventReporter
import app.ui.ChatMessage2
import app.ui.ColorUtils
import app.ui.ContextColorContent
import app.ui.DefaultColorContent
import app.ui.DismissReason4
import app.ui.GroupTypeUtils
import app.ui.ImMessageStore
import app.ui.LazyFactory4
import app.ui.LazyValue
import app.ui.LazyValue3
import app.ui.ResourceBubbleContent
import app.ui.ServiceLocator15
import app.ui.StaticColorContent
import app.ui.StringResolver3
import app.ui.TranscriptContent
import app.ui.TranscriptMessage
import app.ui.ViewModelFactory
import app.ui.VoiceProgressDrawable
import app.ui.VoiceProgressListener
import app.ui.WaveformView
import app.ui.isSelfMessage
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemSend
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.content.VoiceSendAssem
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import online.lihon.tiktok.R

open class VoiceTranscriptSendPowerCell : IMSkeletonLayoutPowerCell(), VoiceProgressListener {

    private val progressDrawable: LazyValue<VoiceProgressDrawable?> = LazyFactory4.create(AFwS154S0000000_29_I1.`get$arr$`(182))
    private val viewCache = mutableMapOf<Int, View>()
    private var backgroundViewCache: View? = null

    override fun createAssemAttached2Cell(): ReusedUISlotAssem<*> {
        return object : IMSkeletonLayoutReusedUISlotAssemSend(VoiceSendAssem::class) {
            private val sessionLazy = LazyValue3<ChatContext?>(checkSupervisorPrepared(), ViewModelFactory(this, ChatContext::class.java, null))
            override fun getActionEntries(bag: ChatMessage2): List<ActionEntry<DismissReason4>> {
                val impl = this.sessionLazy.value ?: return emptyList()
                val bp = ServiceLocator15.getService(ImMessageStore.DEFAULT)?.findMessage(impl.conversation.conversationId) ?: return getDefaultActions(bag, allowRetract = false)
                return ActionBuilder.buildActions(bag, eventSource, bp.conversationShortId, impl.conversation)
            }

            override fun reportEvent() {
                val impl = this.sessionLazy.value ?: return
                val string = when {
                    impl.conversation.isGroupChat() -> GroupTypeUtils.getGroupTypeLabel(item?.eventHolder?.event?.message?.conversationId)
                    impl.conversation.isSingleChat() -> "private"
                    else -> ""
                }
                val duration = item?.voicePlayer?.info?.duration ?: return
                item?.eventHolder?.event?.message?.let {
                    val isSelf = it.isSelfMessage
                    val senderId = item?.eventHolder?.event?.message?.sender?.toString() ?: ""
                    ChatEventReporter.reportChatEvent(
                        "chat",
                        duration,
                        isSelf,
                        false,
                        string,
                        senderId,
                        if (item?.contentState is TranscriptMessage) true else item?.contentState is TranscriptContent,
                        AccountService2.getCommonParams()
                    )
                }
            }

            override fun onViewCreated(view: View) {
                super.onViewCreated(view)
                val service = BubbleServiceProvider.getService() ?: return
                val bubbleView = service.createBubbleView(view, isReversed = false) ?: return
                bindView(bubbleView)
                this@VoiceTranscriptSendPowerCell.trackView(bubbleView)
                onBubbleAttached(bubbleView)
            }
        }
    }

    override fun updateProgress(progress: Double) {
        when (val bubble = item?.bubble?.content) {
            is DefaultColorContent -> {
                progressDrawable.value?.progress = progress
                progressDrawable.value?.setData(bubble.primaryColor, bubble.secondaryColor, bubble.tintColor)

                val redLine = viewCache.getOrPut(R.id.kvq) { rootView.findViewById(R.id.kvq) } as WaveformView?
                if (redLine != null) {
                    val lineColor = StringResolver3.resolveAttrColor(R.attr.er)
                    val progressLineColor = StringResolver3.resolveAttrColor(R.attr.c3).let { tintColor ->
                        ColorUtils.blendColors(.7f, StringResolver3.resolveAttrColor(R.attr.a2l), tintColor)
                    }
                    redLine.fillPaint.color = lineColor
                    redLine.linePaint.color = progressLineColor
                    redLine.invalidate()
                }
            }
        }
    }

    override fun getBackgroundView(): View? {
        return when (val bubble = item?.bubble?.content) {
            is DefaultColorContent -> backgroundViewCache ?: createBackgroundView()
            is StaticColorContent,
            is ContextColorContent -> null
            is ResourceBubbleContent -> if (bubble.bubble.content is DefaultColorContent)
                backgroundViewCache ?: createBackgroundView()
            else
                null
            null -> null
        }
    }

    private fun createBackgroundView(): View? {
        return BubbleServiceProvider.getService()?.createBubbleView(rootView, isReversed = false).also {
            backgroundViewCache = it
        }
    }
}
