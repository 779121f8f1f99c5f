/*
 * Builds one tappable row, 42 dp high, for a ListEntry. The row shows the entry's title as text
 * when the model is a HeaderEntry and shows its icon otherwise. The content view is chosen once,
 * at construction, and centered inside a FrameLayout that acts as the item view. The init block
 * wires clicks on that layout to onSelected. setPressEffect then switches the content's color
 * between two theme attributes, starting in the unpressed state.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class IconOrTextItem constructor(
    private val context: Context,
    val model: ListEntry,
    val onSelected: () -> Unit
) : BaseItemView() {
    private val itemLayout by lazyLightweight { FrameLayout(context) }
    override fun getItemView(): FrameLayout {
        return itemLayout
    }

    /**
     * This is declared before the init block, so it already exists when init adds it to the
     * container, because Kotlin runs property initializers and init blocks in source order.
     */
    private val contentView: View =
        if (model is HeaderEntry) {
            TuxTextView(context)
                .also {
                    // Both branches give the content a minimum width of 58 dp and a height of 42
                    // dp, converted to pixels, which matches the container's height.
                    it.minimumWidth = DensityUtils.toPx(DpConverter.toDp(58f))
                    val params =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            DensityUtils.toPx(DpConverter.toDp(42f as Number))
                        )
                            .also { lp -> lp.gravity = Gravity.CENTER }
                    ViewProxies.setTextViewLayoutParams(it, params)
                    RtlUtils.updatePadding(
                        it,
                        DensityUtils.toPx(DpConverter.toDp(8f)),
                        null,
                        DensityUtils.toPx(DpConverter.toDp(8f)),
                        null
                    )
                    ViewProxies.setTextViewAlpha(it, 0.9f)
                    it.gravity = Gravity.CENTER
                    // A null title leaves the text view empty.
                    model.title?.let { title -> it.setText(title) }
                    it.setTuxFont(42)
                }
        } else {
            TuxIconView(context)
                .also {
                    it.minimumWidth = DensityUtils.toPx(DpConverter.toDp(58f))
                    val params =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            DensityUtils.toPx(DpConverter.toDp(42f as Number))
                        )
                            .also { lp -> lp.gravity = Gravity.CENTER }
                    ViewProxies.setIconViewLayoutParams(it, params)
                    ViewProxies.setIconViewAlpha(it, 0.9f)
                    // With no icon the view stays blank. Otherwise a TuxIconDrawable is built
                    // directly from 24 dp params and takes the icon's resource id and scale.
                    model.icon?.let { icon ->
                        val iconParams = TuxIconParams().apply {
                            width = DensityUtils.toPx(DpConverter.toDp(24f))
                            height = DensityUtils.toPx(DpConverter.toDp(24f))
                            iconRes = icon.resId
                        }
                        val iconContext = it.context
                        val scale = icon.scale
                        val drawable = TuxIconDrawable(iconContext, iconParams.iconRes)
                        drawable.scale = scale
                        drawable.invalidateSelf()
                        val iconWidth = iconParams.width
                        // A size is applied only when it is non-negative, so negative widths or
                        // heights are skipped.
                        if (iconWidth >= 0) {
                            drawable.setIconWidth(iconWidth)
                        }
                        val iconHeight = iconParams.height
                        if (iconHeight >= 0) {
                            drawable.setIconHeight(iconHeight)
                        }
                        // Neither a tint color nor a color attribute is set on iconParams above,
                        // so these take the params' default values.
                        iconParams.tintColor?.let { color -> drawable.setTintColor(color) }
                        iconParams.colorAttr?.let { attr -> drawable.setTintColorAttr(attr, iconContext) }
                        drawable.setMirrorEnabled(iconParams.mirrorEnabled)
                        drawable.renderOption = iconParams.renderOption
                        it.setImageDrawable(drawable)
                    }
                }
        }

    init {
        // The listener sits on the outer FrameLayout, so a tap anywhere in the row calls
        // onSelected.
        ViewProxies.setClickListener(View.OnClickListener { onSelected() }, getItemView())
        val container = getItemView()
        // The container spans the full parent width and is 42 dp high, centered.
        val params =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.toPx(DpConverter.toDp(42f as Number))
            )
                .apply { gravity = Gravity.CENTER }
        ViewProxies.setContainerLayoutParams(container, params)
        container.addView(contentView)
        // Applies the unpressed color as soon as the item is built.
        setPressEffect(false)
    }

    /**
     * Reports the change through onPressChanged, then picks one theme attribute for the unpressed
     * state and another for the pressed state. The as? casts skip recoloring when the content is
     * not the expected view type.
     */
    override fun setPressEffect(pressed: Boolean) {
        onPressChanged(pressed)
        val tintColor = if (!pressed) R.attr.a00 else R.attr.zr
        if (model is HeaderEntry) {
            (contentView as? TuxTextView)?.setTextColorRes(tintColor)
        } else {
            (contentView as? TuxIconView)?.setTintColorRes(tintColor)
        }
    }
}
