/*
 * Applies the same gate and loads the same two assemblies as CommentActionChecker, but also
 * carries PanelTag.COMMENT_ACTION as a tagged handler.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 评论区操作面板 Handler
 *
 * 条件：附加信息为 CommentEnterInfo，且不是仅描述模式。
 */
class CommentActionHandler : TaggedPanelHandler {

    override val tag = PanelTag.COMMENT_ACTION

    override fun shouldShow(context: PanelContext): Boolean {
        val ext = context.extraInfo
        // The is-check smart-casts ext, so videoDescOnly is read only on a CommentEnterInfo and
        // any other extra info yields false.
        return ext is CommentEnterInfo && !ext.videoDescOnly
    }

    override fun attachPanel(panelHost: PanelHost, container: ViewGroup) {
        val host = container as FrameLayout
        val fragment = panelHost.fragment
        AssemLoader.load(fragment) {
            add(TextCreativeBizPanelAssem(host)).viaVM()
            add(TextCreativePanelUnitGroupAssem(host)).viaVM()
        }
    }
}
