/*
 * Guide of type LAYOUT for the toolbar layout tip. shouldShow passes only while
 * layout_toolbar_guide_show_key is unset and the supplied check passes, and show sets that key.
 * ToolbarGuideAnchor also calls show, so a tip shown from the anchor marks this guide as seen.
 */
package app.ui

import android.content.Context
import com.bytedance.keva.Keva

class ToolbarGuideLayout(
    private val context: Context,
    private val tipFactory: () -> AdapterHolder,
    private val shouldShowCheck: () -> Boolean
) : GuideController2 {
    override fun getType(): GuideType2 = type
    /**
     * Opens the same repo name that GuideRepoHolder uses.
     */
    private val repo: Keva by lazy { Keva.getRepo("repo_camera_layout") }
    private val tip: AdapterHolder by lazy { tipFactory() }
    override fun shouldShow(): Boolean {
        return !repo.getBoolean("layout_toolbar_guide_show_key", false) && shouldShowCheck()
    }
    override fun show() {
        repo.storeBoolean("layout_toolbar_guide_show_key", true)
    }
    private val type: GuideType2 = GuideType2.LAYOUT
    override fun showTip() {
        // The tip is deactivated before display. Unlike the anchor tip, this tip has no visStart
        // callback, so the flag is set only when a caller invokes show.
        tip.setActive(false)
        tip.display(app.ui.FadeHolder(app.ui.PanelState20.LAYOUT, context.getString(2131828579), context.getString(2131828594), true, 5000L))
    }
}
