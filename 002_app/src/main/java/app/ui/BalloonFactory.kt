/*
 * Builds a configured Balloon popup anchored to a view. create fills a fresh BalloonState with
 * fixed defaults, a background color resolved from a theme attribute and the caller's options,
 * then passes it to the Balloon constructor. The three size fields are dp values sent through a
 * dp-to-px-to-dp round trip.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon
import online.lihon.tiktok.R

object BalloonFactory {
    val smallSize = DensityUtils.pxToDp(DimensionUtils.dpToPx(24))
    val mediumSize = DensityUtils.pxToDp(DimensionUtils.dpToPx(48))
    val largeSize = DensityUtils.pxToDp(DimensionUtils.dpToPx(72))

    fun create(
        context: Context,
        anchor: View,
        dismissOnTouchOutside: Boolean,
        styleAttr: Int = if (TakoInteractionOptFlag.isOptTierHigh()) R.attr.a1y else R.attr.zs,
        onDismiss: (() -> Unit)? = null,
        focusable: Boolean = true,
        onClickAction: ((Balloon) -> Unit)? = null,
        contentLayoutId: Int? = null,
        arrowPosition: BalloonMotion = BalloonMotion.NoMotion,
        lifecycleOwner: LifecycleOwner? = null,
    ): Balloon {
        val config = BalloonState(context)
        config.width = Int.MIN_VALUE
        config.height = Int.MIN_VALUE
        config.textSize = 16f
        config.alignment = BalloonAlignment.ALIGN_BALLOON
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics)
        config.padding = DensityUtils.pxToDp(padding)
        config.arrowPosition = 0.5f
        config.marginRight = 0
        config.cancelable = dismissOnTouchOutside
        // An unresolved style attribute yields null, so the background color falls back to 0.
        config.backgroundColor = AttrResolver.resolve(styleAttr, context)?.toInt() ?: 0
        config.motion = arrowPosition
        // The caller's dismissOnTouchOutside goes to cancelable instead. This field stays false on
        // every path, because the non-focusable branch and the click branch also assign false.
        config.dismissOnTouchOutside = false
        config.focusable = focusable

        if (!focusable) {
            config.dismissOnTouchOutside = focusable
        }

        config.arrowVisible = true
        config.onDismissListener = OnDismissWrapper { onDismiss?.invoke() }
        // Without an explicit owner, the current activity's lifecycle owner is used. If no
        // activity is current, the owner is null.
        config.lifecycleOwner = lifecycleOwner ?: ActivityProvider.getCurrent()?.getLifecycleOwner()
        config.anchorView = anchor

        contentLayoutId?.let {
            config.layoutRes = it
        }

        // A click handler turns off focus and outside-touch dismissal
        if (onClickAction != null) {
            // This runs after the earlier focusable assignment, so a click handler overrides the
            // caller's focusable argument.
            config.onClickListener = OnClickWrapper(onClickAction)
            config.focusable = false
            config.dismissOnTouchOutside = false
        }

        return Balloon(context, config)
    }
}
