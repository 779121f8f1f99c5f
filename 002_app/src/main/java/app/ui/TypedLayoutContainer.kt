/*
 * Base ConstraintLayout that inflates a layout chosen by an integer type. It also offers
 * screen-size helpers, a lazily built display listener, a rounded image config and short translate
 * or rotate animations.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import online.lihon.tiktok.R
import kotlin.jvm.internal.AwS148S0000000_26_I1

abstract class TypedLayoutContainer(context: Context, type: Int) : ConstraintLayout(context, null, 0) {

    /**
     * Types 2 and 3 share a layout. Any type outside 1 to 4 inflates nothing.
     */
    val layoutByType = mapOf(
        1 to R.layout.fj_,
        2 to R.layout.fjb,
        3 to R.layout.fjb,
        4 to R.layout.fja,
    )

    /**
     * Built on first read of displayListener, from the constructor's type.
     */
    val displayListenerLazy = LazyFactory.create(AwS148S0000000_26_I1(type, 1))

    /**
     * Must stay below layoutByType, because initializers run in declaration order and the map
     * would otherwise still be null here.
     */
    init {
        layoutByType[type]?.let { layoutResId ->
            ViewUtils.inflate(layoutResId, ViewUtils.layoutInflater(context), this)
        }
        // Lets children draw outside this container's bounds and padding.
        setClipChildren(false)
        setClipToPadding(false)
    }

    val displayListener: ScreenDisplayListener
        get() = displayListenerLazy.value as ScreenDisplayListener

    private val statusBarHeight: Int
        get() = SceneUtils.statusBarHeight(context)

    private val navigationBarHeight: Int
        get() = ScreenUtils2.navigationBarHeight(context)

    /**
     * Screen height minus both system bars, for example 2400 − 100 − 120 = 2180.
     */
    val verticalHeight: Int
        get() = screenHeight - statusBarHeight - navigationBarHeight

    val screenHeight: Int
        get() = SceneUtils.screenHeight(context)

    val screenWidth: Int
        get() = SceneUtils.screenWidth(context)

    fun createRoundedBackground(): ImageDisplayConfig {
        return ImageOptions().apply {
            loadAnimated = false
            cornerRadius = AnimationHelper.dpToPx(40)
            // Falls back to 0 when the attribute does not resolve.
            placeHolder = AttrResolver.resolveAttr(R.attr.a00, context)?.toInt() ?: 0
            placeHolderCorner = AnimationHelper.dpToPx(5)
        }.build()
    }

    companion object {

        /**
         * Each animation starts at 0 rather than the view's current value, and runs for 50 ms.
         */
        fun animateTranslationY(view: View, value: Float) {
            ViewUtils.startAnimator(ObjectAnimator.ofFloat(view, "translationY", 0f, value).setDuration(50L))
        }

        fun animateTranslationX(view: View, value: Float) {
            ViewUtils.startAnimator(ObjectAnimator.ofFloat(view, "translationX", 0f, value).setDuration(50L))
        }

        fun animateRotation(view: View, value: Float) {
            ViewUtils.startAnimator(ObjectAnimator.ofFloat(view, "rotation", 0f, value).setDuration(50L))
        }
    }
}
