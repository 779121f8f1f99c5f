/*
 * Sets the background and status bar colors of an explore card's host fragment for the open and
 * closed states. createStyle reads the fragment's cover view and chooses a scrim color, a top bar
 * color, an immersion bar and two panel background colors. It passes them to a
 * BackgroundFadeCallback to animate. applyBackground sets the final colors directly. Because the
 * fragment is held weakly, both methods fall back to defaults or return early once it is gone.
 */
package app.ui

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.model.ExploreCardDimensionParam
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

class ScrimCardStyle(
    val cardParam: ExploreCardDimensionParam?,
    val fragmentRef: WeakReference<Fragment>,
    val darkBackground: Boolean
) : CardStyleBase() {

    val argbEvaluator: ArgbEvaluator = ArgbEvaluator()
    val cornerRadius: CornerRadius = CornerRadius(4f)

    /**
     * Without a cover view, the translation checks compare null with 0f and fail. The scrim is
     * then used, and the top bar color is resolved from a04, or 0 if the context is missing.
     */
    override fun createStyle(isOpen: Boolean): CardStyle3 {
        val fragment = fragmentRef.get()
        val rootView = fragment?.view
        val contentCover = rootView?.let { it -> it.findViewById<View?>(R.id.fnz) }

        // No scrim while closed and the cover view sits untranslated.
        val translucentNeeded = if (!isOpen && contentCover?.translationY == 0f && contentCover?.translationX == 0f) {
            0
        } else {
            scrimColor
        }
        val topBarShadowColor = if (isOpen || contentCover?.translationY != 0f || contentCover?.translationX != 0f) {
            fragment?.context?.let {
                it -> AttrResolver.resolveColor(R.attr.a04, it)
            } ?: 0
        } else {
            0
        }

        val immersionBar = if (fragment != null) ImmersionBarHelper.forFragment(fragment) else null

        // Panel colors exist only when closed with a dark card background. The closed color comes
        // from the cover's own context, and the open color from a y1-themed wrapper.
        val useDarkPanelBg = !isOpen && (cardParam?.darkBackground ?: false)
        val closedPanelBgColor = if (useDarkPanelBg && contentCover != null) {
            AttrResolver.resolveColor(R.attr.bx, contentCover.context)
        } else {
            null
        }
        val openPanelBgColor = if (useDarkPanelBg && contentCover != null) {
            AttrResolver.resolveColor(R.attr.bx, ContextThemeWrapper(contentCover.context, R.style.y1))
        } else {
            null
        }

        return BackgroundFadeCallback(this, isOpen, translucentNeeded, topBarShadowColor, immersionBar, closedPanelBgColor, openPanelBgColor)
    }

    override fun applyBackground(isOpen: Boolean) {
        val fragment = fragmentRef.get() ?: return
        val rootView = fragment.view ?: return
        // When darkBackground is set and the root is a ViewGroup, its first child gets the color.
        // The root itself is used if there is no child.
        val contentRoot: View = if (darkBackground && rootView is ViewGroup) rootView.getChildAt(0) ?: rootView else rootView

        if (isOpen) {
            contentRoot.setBackgroundColor(scrimColor)
        } else {
            contentRoot.setBackgroundColor(0)

            // When closed with a dark card background, the cover's background is set from bx
            // resolved under the y1 theme.
            if (cardParam?.darkBackground == true) {
                rootView.findViewById<View>(R.id.fnz)?.let {
                    it ->
                    it.context.let { ctx: Context ->
                        AttrResolver.resolveColor(R.attr.bx, ContextThemeWrapper(ctx, R.style.y1))?.let {
                            bgColor: Int -> it.setBackgroundColor(bgColor) }
                    }
                }
            }

            // When not darkBackground, the status bar color is restored from a04, or 0 without a
            // context. init() applies the change.
            if (!darkBackground) {
                val fb = fragmentRef.get()
                    ?.context
                    ?.let { ctx: Context -> AttrResolver.resolveColor(R.attr.a04, ctx) }
                    ?: 0
                fragmentRef.get()?.let { frag: Fragment ->
                    ImmersionBarHelper.forFragment(frag).let { bar: TuxImmersionBar ->
                        bar.statusBarColor(fb)
                        bar.init()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Black at alpha 128 out of 255, roughly half transparent.
         */
        val scrimColor: Int = Color.argb(128, 0, 0, 0)
    }
}
