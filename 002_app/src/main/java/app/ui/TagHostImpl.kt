/*
 * Adapts a tag assem to TagHost by forwarding its container, context and text, making its views
 * visible, and posting callbacks onto its anchor view.
 */
package app.ui

import android.content.Context
import app.runnable.ViewRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.tag.template.FcpStandardTagAssem
import kotlin.jvm.internal.AwS541S0100000_38_I1

class TagHostImpl(@JvmField val assem: FcpStandardTagAssem<TagAssemModel>) : TagHost {
    override fun getAssem(): FcpStandardTagAssem<*> {
        return assem
    }

    override fun getContainer(): ButtonContainer<TagModel> {
        return assem.container
    }

    override fun update() {
        // 0 is View.VISIBLE; the anchor view is shown only when present.
        ViewUtils.setVisibility(0, assem.getHeaderView())
        ViewUtils.setVisibility(0, assem.getContentView())
        assem.anchorView?.let { ViewUtils.setVisibility(0, it) }
    }

    override fun context(): Context {
        return assem.context
    }

    override fun getStyleName(): String {
        // Compact layout wins over the avatar container check; e.g. a compact assem with an
        // AvatarTagState container still yields bottom.
        return when {
            assem.useCompactLayout() -> "bottom"
            assem.container is AvatarTagState -> "avatar"
            else -> "plain"
        }
    }

    override fun getText(): String {
        return assem.componentKey
    }

    override fun addListener(callback: AwS541S0100000_38_I1) {
        // With no anchor view the callback is dropped, never posted.
        assem.anchorView?.let { view ->
            HandlerHook.viewPost(view, ViewRunnable(callback, 157))
        }
    }
}
