/*
 * Gives a view a solid background with its left corners, right corners, both or neither rounded,
 * inset horizontally, plus matching padding. Settings come from an InsetState kept in the view's
 * tag under R.id.lnu, created on first use. Each call records which sides are rounded and then
 * redraws.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import online.lihon.tiktok.R

object ViewInsetHelper {
    @JvmStatic
    fun applyRoundedInset(
        view: View,
        roundLeft: Boolean,
        roundRight: Boolean
    ) {
        var state = view.getTag(R.id.lnu) as? InsetState
        if (state == null) {
            state = InsetState(view)
            view.setTag(R.id.lnu, state)
        }

        // Repeat calls with unchanged flags return early. Changes to the state's color, radius or
        // insets therefore show only on the next call that changes a flag.
        if (state.leftRounded == roundLeft && state.rightRounded == roundRight) return
        state.leftRounded = roundLeft
        state.rightRounded = roundRight

        // A negative radius skips the background. For example, radius 8 with only roundLeft rounds
        // the top-left and bottom-left corners by 8 and leaves the right side square.
        if (state.radius >= 0) {
            val drawable = GradientDrawableBuilder().apply {
                solidColor = state.color
                if (roundLeft) {
                    topLeftRadius = state.radius.toFloat()
                    bottomLeftRadius = state.radius.toFloat()
                }
                if (roundRight) {
                    topRightRadius = state.radius.toFloat()
                    bottomRightRadius = state.radius.toFloat()
                }
            }.build(state.view.context)

            val layered = LayerDrawable(arrayOf<Drawable>(drawable))
            // The single layer is inset by state.inset on the left and right edges only.
            layered.setLayerInset(0, state.inset, 0, state.inset, 0)
            state.view.background = layered
        }

        // Padding is applied only when both insets are positive. verticalInset goes on the edge
        // paired with each rounded side, and that edge gets 0 otherwise.
        if (state.inset > 0 && state.verticalInset > 0) {
            RtlUtils.applyPadding(
                state.view,
                state.inset,
                if (roundLeft) state.verticalInset else 0,
                state.inset,
                if (roundRight) state.verticalInset else 0,
                16
            )
        }
    }
}
