/*
 * Builds the thought bubble view as a centered vertical stack with an auto-sizing primary text and
 * a secondary text. bindBubbleText later finds those two children by id and updates them.
 * bindBubbleText therefore works only on views built by createBubbleView or on views with the same
 * ids.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

object ThoughtBubbleViews {
    /**
     * Given unchanged to each primary text view built by createBubbleView.
     */
    val autoSizeSteps = listOf(
        16 to 16,
        16 to 16,
        14 to 16,
        12 to 14,
    )

    fun createBubbleView(context: Context, reserveShadowOutset: Boolean): ThoughtBubbleView2 {
        return ThoughtBubbleView2(context).apply {
            setBubbleShape(BubbleShape.LEFT_BOTTOM_LARGE)
            // Uses white when the attribute does not resolve to a color.
            setFillColor(AttrResolver.resolveColor(R.attr.a27, context) ?: Color.WHITE)
            // The flag picks exactly one call. When true, the anchor is set to START_BOTTOM. When
            // false, shadow outset reservation is turned on.
            if (reserveShadowOutset) setBubbleAnchor(BubbleAnchor.START_BOTTOM) else setReserveShadowOutset(true)
            setBodyMinWidthOverrideDp(108f)
            // dp values below are scaled by density. At density 3, the 16 dp horizontal padding
            // becomes 48 px and the 4 dp top margin becomes 12 px.
            val density = context.resources.displayMetrics.density

            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = android.view.Gravity.CENTER_HORIZONTAL
                val horizontalPadding = (16f * density).toInt()
                val verticalPadding = (14f * density).toInt()
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                isClickable = false

                addView(
                    BubbleTextView(context).apply {
                        // bindBubbleText looks up this id. Changing it on only one side leaves the
                        // primary text unbound.
                        id = R.id.z15
                        setFontStepOnOverflow(true)
                        setMaxFontSize(21)
                        setAutoSizeSteps(autoSizeSteps)
                        setLineHeightRate(1.25f)
                        isClickable = false
                    },
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT),
                )
                addView(
                    TuxTextView(context, null, 6, 0).apply {
                        // The bindBubbleText lookup for the secondary text depends on this id.
                        id = R.id.z16
                        setTuxFont(91)
                        // The text color is set only when the attribute resolves. Otherwise the
                        // view keeps its default color.
                        AttrResolver.resolveColor(R.attr.a2d, context)?.let { setTextColor(it) }
                        gravity = android.view.Gravity.CENTER_HORIZONTAL
                        isClickable = false
                    },
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { topMargin = (density * 4f).toInt() },
                )
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
            isClickable = false
        }
    }

    fun bindBubbleText(bubbleView: ThoughtBubbleView2, primaryText: String, secondaryText: String) {
        val targetPrimary = bubbleView.findViewById<AppCompatTextView>(R.id.z15)
        // Text is assigned only when it differs, which avoids needless text resets. A missing view
        // makes the call a no-op.
        if (targetPrimary?.text?.toString() != primaryText) targetPrimary?.text = primaryText

        val targetSecondary = bubbleView.findViewById<TuxTextView>(R.id.z16)
        if (targetSecondary?.text?.toString() != secondaryText) targetSecondary?.text = secondaryText
        // An empty secondary text hides its view (GONE). Any other text makes it visible.
        targetSecondary?.let { SystemApiProxy.setVisibility(it, if (secondaryText.isEmpty()) 8 else 0) }
    }
}
