/*
 * Guide of type ANCHOR_LAYOUT that shows the toolbar layout tip once, only in sessions whose shoot
 * way is "reuse_layout". shouldShow checks the shoot way first, then a stored flag in
 * GuideRepoHolder's repo, then the supplied check. show stores that flag and calls
 * ToolbarGuideLayout.show, which stores the layout guide's own flag too.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class ToolbarGuideAnchor(
    private val context: Context,
    private val shortVideoContext: ShortVideoContext,
    private val tipFactory: () -> AdapterHolder,
    private val shouldShowCheck: () -> Boolean
) : GuideController2 {
    override fun getType(): GuideType2 = type
    /**
     * The tip is built from tipFactory only when showTip first uses it.
     */
    private val tip: app.ui.AdapterHolder by lazy { tipFactory() }
    override fun shouldShow(): Boolean {
        if (shortVideoContext.shootWay != "reuse_layout") return false
        if (GuideRepoHolder.repo.getBoolean("layout_toolbar_guide_from_anchor_show_key", false)) return false
        return shouldShowCheck()
    }
    override fun show() {
        GuideRepoHolder.repo.storeBoolean("layout_toolbar_guide_from_anchor_show_key", true)
        // A new ToolbarGuideLayout is created here only to mark the plain layout guide as shown as
        // well.
        ToolbarGuideLayout(context, tipFactory, shouldShowCheck).show()
    }
    private val type: GuideType2 = GuideType2.ANCHOR_LAYOUT
    override fun showTip() {
        // The visStart callback calls show, so both flags are stored when the tip invokes visStart
        // rather than when showTip is called.
        tip.display(app.ui.FadeHolder(app.ui.PanelState20.LAYOUT, "", context.getString(2131828594), true, 5000L, visStart = { show() }))
    }
}
