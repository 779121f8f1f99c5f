/*
 * Gates on the context's extra info, then loads the business panel assembly before the unit group
 * assembly, both bound through viaVM.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 评论区操作面板检查器
 *
 * 条件：附加信息为 CommentEnterInfo，且不是仅描述模式。
 */
class CommentActionChecker : PanelChecker {

    override fun shouldShow(context: PanelContext): Boolean {
        val ext = context.extraInfo
        return ext is CommentEnterInfo && !ext.videoDescOnly
    }

    override fun attachPanel(panelHost: PanelHost, container: ViewGroup) {
        // A container that is not a FrameLayout makes this cast throw.
        val host = container as FrameLayout
        val fragment = panelHost.fragment
        AssemLoader.load(fragment) {
            add(TextCreativeBizPanelAssem(host)).viaVM()
            add(TextCreativePanelUnitGroupAssem(host)).viaVM()
        }
    }
}
