/*
 * Shows a group system message as a text line. Binding parses the message's JSON content as
 * GroupSystemContent and formats it. If nothing can be formatted, the text is hidden. The root's
 * top and bottom padding come from the item's configs only while the text shows. In dh, a rebind
 * payload flag runs the full bind, while a padding flag only recomputes padding from the current
 * visibility.
 */
package com.ss.android.ugc.aweme.msg

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import app.ui.AssemBindable
import app.ui.ChatContext
import app.ui.DebugServiceHolder
import app.ui.DependencyFetcher
import app.ui.FragmentLocator
import app.ui.GroupNoticeItem
import app.ui.GroupSystemTextFormatter
import app.ui.InjectLazy
import app.ui.NoticeLongClickListener
import app.ui.PayloadFlags
import app.ui.ViewHolder2
import app.ui.ViewUtils
import app.ui.WallpaperBackgroundHelper
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.message.content.GroupSystemContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import online.lihon.tiktok.R

/**
 * 群系统消息通知推荐位，只支持群通知
 */
class GroupSystemNoticeReusedUISlotAssem : ReusedUISlotAssem<GroupSystemNoticeReusedUISlotAssem>(),
    AssemBindable {

    private val chatContext: ChatContext by InjectLazy(
        checkSupervisorPrepared(),
        DependencyFetcher(this, ChatContext::class.java, null)
    )
    val contentTextView: TuxTextView by lazy { LJJIZ().findViewById<TuxTextView>(R.id.notice_text) }

    override fun dr(): Int = R.layout.cq6

    override fun onViewCreated(view: View) {
        // LinkMovementMethod lets clickable spans in the formatted text respond to taps, and the
        // transparent highlight hides the press color.
        contentTextView.movementMethod = LinkMovementMethod.getInstance()
        contentTextView.highlightColor = Color.TRANSPARENT
        ViewUtils.setVisibility(contentTextView, View.VISIBLE)

        WallpaperBackgroundHelper.applyWallpaperBackground(contentTextView, FragmentLocator.fragmentOf(view))
    }

    override fun dh(holder: ViewHolder2, payloads: List<Any?>?) {
        val item = holder as GroupNoticeItem
        // With no payloads the item is fully bound; the flag checks below then see an empty list
        // and do nothing.
        if (payloads.isNullOrEmpty()) onBind(item)

        val flags = payloads?.filterIsInstance<PayloadFlags>() ?: emptyList()
        // A rebind flag wins: padding-only handling runs only when no flag asks for a rebind. For
        // example, [padding] updates only the padding, while [padding, rebind] rebinds.
        if (flags.isNotEmpty() && flags.any { it.rebind }) {
            onBind(item)
        } else if (flags.isNotEmpty() && flags.any { it.padding }) {
            updateBottomPadding(item, null)
        }
    }

    override fun onBind(item: Any?) {
        onBind(item as GroupNoticeItem)
    }

    override fun Yc(holder: Any?) {
    }

    override fun Qh() {
    }

    override fun bb(item: Any?): Boolean {
        return true //要更新
    }

    override fun unBind() {
    }

    fun onBind(item: GroupNoticeItem) {
        val content = item.messageHolder.message.getOrParseJsonContent(GroupSystemContent::class.java)

        // canShow is true only when the content parsed and the formatter returned non-null text;
        // otherwise the text is null and the view is hidden.
        val (text, canShow) = if (content != null) {
            GroupSystemTextFormatter.format(content, true, true, item.messageHolder.message).let {
                it to (it != null)
            }
        } else {
            null to false
        }
        ViewUtils.setVisibility(contentTextView, if (canShow) View.VISIBLE else View.GONE)
        contentTextView.text = text

        // The debug long-click listener is set only when a debug service exists and reports debug
        // as enabled; it is not removed here when debug is off.
        DebugServiceHolder.service?.run {
            if (isDebugEnabled()) {
                contentTextView.setOnLongClickListener(NoticeLongClickListener(this@GroupSystemNoticeReusedUISlotAssem, item))
            }
        }

        updateBottomPadding(item, canShow)
    }

    fun updateBottomPadding(item: GroupNoticeItem, canShow: Boolean?) {
        // An explicit canShow takes precedence; null falls back to whether the text view is
        // currently VISIBLE.
        val show = canShow ?: (contentTextView.visibility == View.VISIBLE)

        val rootView = LJJIZ()
        // Left and right padding are kept as they are; top and bottom padding become 0 when the
        // notice is hidden.
        rootView.setPadding(
            rootView.paddingLeft,
            if (show) item.topPaddingConfig.paddingDp else 0,
            rootView.paddingRight,
            if (show) item.bottomPaddingConfig.paddingDp else 0,
        )
    }
}
