/*
 * Shows a guide panel over the popup context's activity. showPopup builds a panel with a title, a
 * subtitle, a close button and one action button. It binds a cover image whose size comes from the
 * screen height and hooks up the dismiss callback. It then shows the panel, calls onShow and logs
 * a show event. It returns the panel, or null when there is no activity, in which case no callback
 * runs and nothing is logged.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.bpea.transmit.hook.HandlerHook

@PopupName("story_highlight_consumption_fresh_guide_pop")
class HighlightGuidePopup(
    val popupKey: String,
    val onShow: () -> Unit,
    val onCancel: () -> Unit
) : BasePopup3() {

    override val priority: Int = 415

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun showPopup(context: PopupContext): Any? {
        val activity = context.activity ?: return null
        val panel = PanelBuilder().apply {
            contentBinder = { root, _ ->
                (root as? ImageView)?.let { bindCoverLayout(activity, it) }
            }
            heightFixed = -1
            title = activity.getString(2131836385)
            subtitle = activity.getString(2131836383)
            showCloseBtn = true
            addButton(activity.getString(2131836384)) {
                showCancelDialog().dismiss()
            }
        }.build().panel
        // Only dismiss code DEFAULT_CODE (0) triggers onCancel; any other code is ignored.
        panel.dismissListener = {
            when (it) {
                DEFAULT_CODE -> onCancel()
            }
        }
        panel.show(activity.supportFragmentManager, "FirstTimePanel")
        onShow()
        val params = EventParams3()
        params.put("enter_from", "notification_page")
        params.put("popup_type", "highlight_topcell_user_guide")
        EventTracker.track("ttsocial_user_guide_popup_show", params.map)
        return panel
    }

    fun bindCoverLayout(activity: Activity, view: ImageView) {
        val screenHeight = ScreenUtils.getScreenHeight(activity)
        // Height is 64% of the screen height minus dp(32), less dp(40). For example, screenHeight
        // 2000 with rounded values 84 and 105 gives (2000 - 84) * 0.64 = 1226.24, truncated to
        // 1226, minus 105 = 1121. Screens no taller than dp(32) get a fixed dp(189).
        val height: Int = if (screenHeight > MathUtils.roundToInt(DimenUtils.dp(32))) {
            ((screenHeight - MathUtils.roundToInt(DimenUtils.dp(32))) * 0.64F).toInt() -
                    MathUtils.roundToInt(DimenUtils.dp(40))
        } else {
            MathUtils.roundToInt(DimenUtils.dp(189))
        }
        ViewHooks.setFrameLayoutParams(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
        )
        HandlerHook.viewPost(view) {
            val image = activity.resources?.getDrawable(
                com.talnenia.musically.go.R.drawable.highlight_feed_consumption_guidance)
            view.setImageDrawable(image)
        }
    }

    override fun d2(): PopupContext? = null
}
