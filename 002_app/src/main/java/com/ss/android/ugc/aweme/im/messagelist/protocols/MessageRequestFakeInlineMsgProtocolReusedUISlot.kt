/*
 * Renders the inline message-request guide text for a FakeMessageItem and reports that the guide
 * was shown. When the view is created, the slot registers itself with AbilityLocator and applies
 * the wallpaper background to the text view. It then replaces the first placeholder of a template
 * string with a styled clickable span and sends a show event with the conversation id. The bind,
 * payload and data hooks do nothing, so all setup happens once per view creation. On resume the
 * slot runs a pending prompt callback, and on destroy it saves a chat record unless hasRecord is
 * set.
 */
package com.ss.android.ugc.aweme.im.messagelist.protocols

import android.text.SpannableStringBuilder
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import app.ui.AbilityLocator
import app.ui.FragmentFinder
import app.ui.AssemBindable
import app.ui.ViewHolder2
import app.ui.ChatServiceHolder
import app.ui.ClickableSpanBuilder
import app.ui.FakeMessageItem
import app.ui.LinkMovementHelper
import app.ui.MessageRequestPromptInfo
import app.ui.WallpaperBackgroundHelper
import app.ui.AccountService2
import app.ui.StringBuilderUtils
import online.lihon.tiktok.R

/**
 * 新消息请求引导
 */
class MessageRequestFakeInlineMsgProtocolReusedUISlot :
    ReusedUISlotAssem<MessageRequestFakeInlineMsgProtocolReusedUISlot>(), AssemBindable {

    override fun getLayoutRes() = R.layout.cp8

    private var messageRequestPromptInfo: MessageRequestPromptInfo? = null

    override fun onBind(item: Any) {
    }

    private var hasRecord: Boolean = false

    override fun onViewCreated(itemView: View) {
        AbilityLocator.register(this)
        (getContentView() as? TuxTextView)?.let { tv ->
            WallpaperBackgroundHelper.applyWallpaperBackground(
                tv,
                FragmentFinder.findFragment(this@MessageRequestFakeInlineMsgProtocolReusedUISlot)
            )

            // If the slot context or either string is null, setup stops before the text and event,
            // although the wallpaper background has already been applied.
            val templateText = getSlotContext()?.getString(
                2131838262
            ) ?: return

            val actionText = getSlotContext()?.getString(
                2131838261
            ) ?: return

            val linkedText = SpannableStringBuilder(templateText)

            // The placeholder is the four-character %1$s token; for a template "Tap %1$s now",
            // startIndex is 4 and characters 4 to 8 are replaced by the span.
            val startIndex = templateText.indexOf("%1\$s")
            // Without the placeholder, the template is shown as plain text with no clickable part.
            if (startIndex != -1) {
                val part = ClickableSpanBuilder().apply {
                    setTextStyle(71)
                    underline = false
                    setTextColor(5)
                    text = actionText
                    onClick = {}
                }
                linkedText.replace(
                    startIndex,
                    startIndex + 4,
                    part.build(getContentView().context)
                )
            }

            tv.text = linkedText
            // A link movement method is needed for taps on the clickable span to reach it.
            tv.movementMethod = LinkMovementHelper

            // LinkedHashMap keeps the event parameters in insertion order.
            val params: HashMap<String, String> = LinkedHashMap()
            // The cast assumes the bound content is a FakeMessageItem, such as the items built by
            // the protocol's mapToPowerItem.
            params["conversation_id"] = (getContent2() as FakeMessageItem).conversationId
            AccountService2.get()
                .sendEvent("ttsocial_message_request_guide_inline_show", params)
        }
    }

    override fun onBindPayloads(holder: ViewHolder2, payloads: List<Any>) {
    }

    override fun onDataChanged(data: Any?) {
    }

    override fun canBind(data: Any?): Boolean = true

    override fun unBind() {
    }

    override fun onHostResume() {
        // Debug message, built but not logged
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("onHostResume, messageRequestPromptInfo = ")
                .append(messageRequestPromptInfo)
        )
        // The pending callback runs at most once and is then cleared, so a later resume does not
        // repeat it.
        messageRequestPromptInfo?.callback?.invoke()
        messageRequestPromptInfo = null
    }

    override fun onHostPause() {}

    override fun onHostDestroy() {
        // Debug message, built but not logged
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("onHostDestroy, hasRecord = ")
                .append(hasRecord)
        )

        if (!hasRecord) {
            ChatServiceHolder.get().saveRecord()
        }
    }
}
