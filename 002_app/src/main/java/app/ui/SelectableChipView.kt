/*
 * A pill-shaped chip that lays out an optional leading icon, a label and an optional trailing icon
 * in a horizontal row over a rounded background. Colors are recomputed from theme attributes
 * whenever the enabled, pressed or selected state changes and after an icon is set. Selection
 * picks the base palette. Disabled then fades all three colors, and pressed blends the background
 * and fades the stroke instead. setContent fills the label and both icon slots. iconViews records
 * what each slot holds, so setting the same icon again does nothing.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class SelectableChipView(context: Context) : FrameLayout(context) {

    /**
     * Each view is attached in its initializer, so declaration order fixes the row as leading
     * icon, label, trailing icon. This container owns the GradientDrawable that refreshColors
     * restyles.
     */
    private val container = LinearLayout(context).apply {
        gravity = Gravity.CENTER
        orientation = LinearLayout.HORIZONTAL
        updatePaddingCompat(8.dp.px, 0, 8.dp.px, 0)
        background = GradientDrawable().apply {
            cornerRadius = 16.dp.toFloat()
        }
    }.also {
        addView(it, FrameLayout.LayoutParams(-2, 32.dp.px))
    }

    private val leadingIconContainer = FrameLayout(context).apply {
        visibility = View.GONE
    }.also {
        container.addView(it, ViewGroup.LayoutParams(-2, -2))
    }

    /**
     * The label stays hidden until setLabel receives non-empty text. Its width is held between
     * 32dp and 208dp on one line, with an ellipsis at the end.
     */
    private val labelView = TuxTextView(context).apply {
        setTuxFont(52)
        minWidth = 32.dp.px
        maxWidth = 208.dp.px
        ellipsize = TextUtils.TruncateAt.END
        maxLines = 1
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        visibility = View.GONE
    }.also {
        container.addView(it, LayoutParamsFactory.create(-2, -2, horizontalMargin = 4.dp.px))
    }

    private val trailingIconContainer = FrameLayout(context).apply {
        visibility = View.GONE
    }.also {
        container.addView(it, ViewGroup.LayoutParams(-2, -2))
    }

    /**
     * Keyed by slot container. A null value records that the slot was cleared.
     */
    private val iconViews = mutableMapOf<FrameLayout, View?>()

    init {
        val verticalPadding = 4.dp.px
        setPadding(0, verticalPadding, 0, verticalPadding)
        isHapticFeedbackEnabled = true
        // Property initializers above run before this block, so every view refreshColors touches
        // already exists.
        refreshColors()
    }

    /**
     * setIconView compares this with the chip's right edge plus 16dp to choose how it sizes an
     * icon slot. It stays 0 until the owner sets it.
     */
    internal var parentWidth = 0

    /**
     * Each of the state setters below repaints, because the colors depend on the enabled, pressed
     * and selected states together.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        refreshColors()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        refreshColors()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refreshColors()
    }

    private fun refreshColors() {
        val textView = this.labelView
        val leadingContainer = this.leadingIconContainer
        val trailingContainer = this.trailingIconContainer

        when {
            isSelected -> {
                // If any attribute fails to resolve, the method returns early and the previous
                // colors remain.
                val bgSelected = AttrResolver.resolve(R.attr.a0n, context) ?: return
                val textSelected = AttrResolver.resolve(R.attr.a1b, context) ?: return
                val stroke = AttrResolver.resolve(R.attr.a0o, context) ?: return
                refreshColors(textView, leadingContainer, trailingContainer, bgSelected, textSelected, stroke)
            }
            else -> {
                val bgNormal = AttrResolver.resolve(R.attr.a0q, context) ?: return
                val textNormal = AttrResolver.resolve(R.attr.a2c, context) ?: return
                val stroke = AttrResolver.resolve(R.attr.a0o, context) ?: return
                refreshColors(textView, leadingContainer, trailingContainer, bgNormal, textNormal, stroke)
            }
        }
    }

    private fun refreshColors(
        labelView: TuxTextView,
        leadingIconContainer: FrameLayout,
        trailingIconContainer: FrameLayout,
        background: Int,
        text: Int,
        stroke: Int,
    ) {
        var resolvedBg = background
        var resolvedText = text
        var resolvedStroke = stroke
        // Disabled takes precedence over pressed. All three colors pass through
        // ChipTints.withAlpha with 0.4.
        if (!isEnabled) {
            resolvedBg = ChipTints.withAlpha(.4f, background)
            resolvedText = ChipTints.withAlpha(.4f, text)
            resolvedStroke = ChipTints.withAlpha(.4f, stroke)
        } else if (isPressed) {
            // When pressed, the background is blended with the normal background attribute if it
            // resolves, the stroke uses 0.5, and the text color is unchanged.
            val pressedBase = AttrResolver.resolve(R.attr.a0q, context)
            if (pressedBase != null) {
                resolvedBg = ColorBlender.blend(pressedBase, background)
            }
            resolvedStroke = ChipTints.withAlpha(.5f, stroke)
        }

        val containerBackground = getContainerBackground()
        if (containerBackground != null) {
            containerBackground.setColor(resolvedBg)
            containerBackground.setStroke(0, resolvedStroke)
            // The corner radius is reapplied on every refresh.
            containerBackground.cornerRadius = 16.dp.toFloat()
        }
        labelView.setTextColor(resolvedText)
        // Both icons are tinted with the text color, so they match the label in every state.
        ChipTints.findIcon(leadingIconContainer)?.setTintColor(resolvedText)
        ChipTints.findIcon(trailingIconContainer)?.setTintColor(resolvedText)
    }

    private fun getContainerBackground(): GradientDrawable? {
        return container.background as? GradientDrawable
    }

    /**
     * Accessibility services see the chip as a Button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    override fun performClick(): Boolean {
        if (isHapticFeedbackEnabled) {
            performHapticFeedback(3)
        }
        return super.performClick()
    }

    fun setIcon(frame: FrameLayout, chipIcon: ChipIcon?) {
        if (chipIcon == null) {
            setIconView(null, frame)
            return
        }
        val iconRes = chipIcon.iconRes
        val iconSize = 16.dp.px
        // An icon already in the slot is reused by swapping its resource. Otherwise a new 16dp
        // icon view is created.
        var icon = ChipTints.findIcon(frame)
        if (icon != null) {
            icon.setIconRes(iconRes)
        } else {
            icon = TuxIconView(context).apply {
                layoutParams = FrameLayout.LayoutParams(iconSize, iconSize)
                setTuxIcon(IconParams().apply {
                    res = iconRes
                    width = iconSize
                    height = iconSize
                })
            }
        }
        setIconView(icon, frame)
        // Repaints so the newly set icon receives the current tint.
        refreshColors()
    }

    fun setIconView(icon: TuxIconView?, container: FrameLayout) {
        // This is a no-op when the slot already maps to this same icon. An untracked slot given
        // null still runs the clearing branch.
        if (!iconViews.containsKey(container) || iconViews[container] != icon) {
            iconViews[container] = icon

            if (icon != null) {
                container.addView(icon)
                if (getRight() + 16.dp.px > parentWidth) {
                    val params = container.layoutParams
                    params.width = 16.dp.px
                    container.layoutParams = params
                    container.visibility = View.VISIBLE
                } else {
                    val params = container.layoutParams
                    params.width = 0
                    container.layoutParams = params
                    container.visibility = View.VISIBLE
                    val finalParams = container.layoutParams
                    finalParams.width = 16.dp.px
                    container.layoutParams = finalParams
                }
            } else {
                // Clearing collapses the slot to zero width, removes its views and hides it.
                val params = container.layoutParams
                params.width = 0
                container.layoutParams = params
                container.removeAllViews()
                container.visibility = View.GONE
            }
        }
    }

    private fun setLabel(text: String?) {
        labelView.setText(text)
        // A null or empty label hides the view so it takes no space in the row.
        labelView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setLeadingIcon(chipIcon: ChipIcon?) {
        setIcon(leadingIconContainer, chipIcon)
    }

    private fun setTrailingIcon(chipIcon: ChipIcon?) {
        setIcon(trailingIconContainer, chipIcon)
    }

    /** Sets label, icons and content description. */
    fun setContent(label: String?, leading: ChipIcon?, trailing: ChipIcon?) {
        setLabel(label)
        setLeadingIcon(leading)
        setTrailingIcon(trailing)
        // The content description mirrors the label, so a null label clears it.
        contentDescription = label
    }
}
