/*
 * Renders the text of a system notice message into a text view that is bound lazily. bind resets
 * the holder and hides a companion view, then extracts the system content and passes it to the
 * shared template parser together with the holder, the link color and the sender. The companion
 * view is shown again only when the parser left the text view visible, and only then is the
 * content reported as shown.
 */
package app.ui

import android.graphics.Color
import android.view.View

import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

/** 通知文本绑定：从 ChatMessage2 提取并解析内容 */
internal class NoticeContentBinder(val itemView: View) {
    val holderLazy: Lazy<SmartImageHolder<TuxTextView>> = lazy {
        SmartImageHolder(itemView.findViewById(R.id.e98))
    }

    internal fun holder(): SmartImageHolder<TuxTextView> = holderLazy.value

    internal fun bind(message: ChatMessage2) {
        holder().reset()
        // The companion view is hidden before parsing, so a message with no system content leaves
        // it hidden when the method returns early below.
        if (holder().isInflated()) {
            (itemView.findViewById<View?>(R.id.krm))?.let {
                ViewUtils.setVisibility(View.GONE, it)
            }
        }

        val content = MessageExtractor.getSystemContent(message) ?: return
        SystemContentParserHolder.getParser()?.parse(
            SystemContentParseRequest(
                content = content,
                textHolder = holder(),
                linkColor = Color.BLUE,
                message = message,
                user = MessageViewHelperProvider.getMessageViewHelper()?.getUser(message),
                extra = null
            )
        )
        // The companion view's visibility follows the text view's visibility as the parser left
        // it.
        if (holder().isInflated()) {
            (itemView.findViewById<View?>(R.id.krm))?.let {
                ViewUtils.setVisibility(if (holder().getView()?.visibility == View.VISIBLE) View.VISIBLE else View.GONE, it)
            }
        }
        // onContentShown fires only when the text view is inflated and actually visible.
        if (holder().isInflated() && holder().getView()?.visibility == View.VISIBLE) {
            MessageViewHelperProvider.getMessageViewHelper()?.onContentShown(content, null)
        }
    }
}
