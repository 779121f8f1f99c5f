/*
 * A tab cell made of an icon and a label inflated into a LinearLayout, plus a lazily created dot.
 * setSelected drives the appearance: it stores the flag, recolors text and icon, picks the
 * selected or unselected text size, and reapplies the typeface. The color setters and
 * onlyBoldOnSelection refresh the view immediately. Text sizes and keepRegularBold take effect
 * only at the next setSelected call or an explicit update.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AwS416S0200000_20_I1
import online.lihon.tiktok.R

/**
 * preloadXml chooses LayoutInflaterUtils over the framework inflater path. Both attach the same
 * layout to this view.
 */
class TabItemView(context: Context, val preloadXml: Boolean = false) : LinearLayout(context) {
    val iconView: AvatarImageView
    val textView: TextView
    @JvmField
    var selected = false
    /**
     * The dot view is created on first use by setDotVisibility or setDotColor.
     */
    val dotViewLazy: LazyValue = LazyHelper.create(AwS416S0200000_20_I1(this, context, 90))

    val roleDescription: String = context.resources.getString(2131823503)

    /**
     * The setter ignores an unchanged value and recolors only when the tab is selected, because
     * only then is this color on screen. The unselected setter mirrors this.
     */
    var selectColor: Int = context.resources.getColor(R.color.a0l)
        set(value) {
            if (field == value) return
            field = value
            if (selected) updateTextColor()
        }

    var unSelectColor: Int = context.resources.getColor(R.color.a0m)
        set(value) {
            if (field == value) return
            field = value
            if (!selected) updateTextColor()
        }

    var selectTextSize: Float = 15f
    var unSelectTextSize: Float = 15f

    /**
     * Read only by updateTypeface, and only when onlyBoldOnSelection is true. It keeps a selected
     * tab at normal weight.
     */
    var keepRegularBold: Boolean = false

    /**
     * 选中标题加粗 未选中不加粗
     */
    var onlyBoldOnSelection = true
        set(value) {
            if (value == field) return

            field = value

            updateTypeface()
        }

    init {
        val inflater = if (preloadXml) {
            LayoutInflaterUtils.inflate(context, R.layout.g3m, this, true)
        } else {
            FrameworkProxy.inflate(FrameworkProxy.layoutInflaterFrom(context), R.layout.g3m, this, true)
        }
        iconView = inflater.findViewById(R.id.y3w)
        textView = inflater.findViewById(R.id.y40)
        textView.textSize = 15f
        // The label is hidden from accessibility. The tab itself reports the text through
        // contentDescription, set in setText, and through roleDescription.
        textView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        // Initial styling runs with selected false, so the unselected color and a normal typeface
        // apply until setSelected is called.
        updateTextColor()
        updateTypeface()
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ViewSetup.prepare(this)
        layoutParams = params
        TextStyleUtils.setupText(textView)
    }

    private fun getIconHeight() = DisplayUtils.dpToPx(24f, context).toInt()

    fun setDotVisibility(isVisible: Boolean) {
        FrameworkProxy.setViewVisibility(if (isVisible) View.VISIBLE else View.GONE, getDotView())
    }

    fun updateTextColor() {
        val color = if (selected) selectColor else unSelectColor
        textView.setTextColor(color)

        // Icon alpha follows the color's alpha channel. For example, 0x80FFFFFF gives imageAlpha
        // 128, so a translucent color also dims the icon.
        iconView.imageAlpha = Color.alpha(color)
    }

    fun updateTypeface() {
        // Three outcomes. If onlyBoldOnSelection is false, FontHelper's font is applied in every
        // state. If it is true and the tab is selected without keepRegularBold, FontHelper runs
        // and then the default bold typeface is set. Otherwise the default normal typeface is set.
        if (!onlyBoldOnSelection) {
            FontHelper.applyFont(textView)
        } else {
            if (selected && !keepRegularBold) {
                FontHelper.applyFont(textView)
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    /**
     * Scales the icon to the tab icon height, keeping the image's aspect ratio.
     * @param iconInfo 图片信息
     */
    fun applyIconSize(iconInfo: ImageInfo?) {
        // Does nothing when there is no info or when the icon's params are not margin params.
        if (iconInfo == null || iconView.layoutParams !is ViewGroup.MarginLayoutParams) return
        (iconView.layoutParams as ViewGroup.MarginLayoutParams).also {
            val maxIconHeight = getIconHeight()
            // For example, if dpToPx yields 72 for 24dp and the image is 200x100, the ratio is
            // 0.72, giving height 72 and width 144.
            val ratio = maxIconHeight.toFloat() / iconInfo.height
            it.height = maxIconHeight
            it.width = (iconInfo.width * ratio).toInt()
            // Width over height, which is 2.0 in that example.
            iconView.setAspectRatio(iconInfo.width.toFloat() / iconInfo.height)
            FrameworkProxy.setLayoutParams(iconView, it)
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        if (info != null) {
            // Lets accessibility services announce the tab's role string. A null info is skipped.
            AccessibilityNodeInfoCompat.wrap(info).roleDescription = roleDescription
        }
    }

    fun setDotColor(@ColorInt color: Int) {
        val dot = getDotView()
        DotDrawableBuilder().run {
            setShape(GradientDrawable.OVAL)
            setSolidColor(color)
            stroke(color, 0)
            // Builds an oval filled with the color, with a zero-width stroke of the same color,
            // and replaces the dot's background on every call.
            dot.background = build()
        }
    }

    private fun getDotView() = dotViewLazy.value as View

    fun setImage(@DrawableRes resId: Int) {
        // Each setImage overload makes the icon visible first, so an icon hidden by
        // setImageVisibility(false) reappears.
        setImageVisibility(true)
        iconView.setImageResource(resId)
    }

    fun setImage(drawable: Drawable?) {
        setImageVisibility(true)
        iconView.setImageDrawable(drawable)
    }

    fun setImage(model: UrlModel) {
        setImageVisibility(true)
        ImageRequestHelper.loadImage(iconView, model, Bitmap.Config.ARGB_8888, true, ImageLoadCallback(this))
    }

    fun setImage(uri: String) {
        setImageVisibility(true)
        ImageRequestHelper.loadImageUrl(iconView, uri, -1, -1)
    }

    fun setImageVisibility(isVisible: Boolean) {
        FrameworkProxy.setIconVisibility(iconView, if (isVisible) View.VISIBLE else View.GONE)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // super.setSelected updates the View's own state; the field copy is what updateTextColor
        // and updateTypeface read.
        this.selected = selected

        updateTextColor()

        val textSize = if (this.selected) {
            selectTextSize
        } else {
            unSelectTextSize
        }
        if (textView.textSize != textSize) {
            textView.textSize = textSize
        }

        updateTypeface()
    }

    fun setText(@StringRes resId: Int) {
        setText(context.resources.getString(resId))
    }

    fun setText(text: String?) {
        // Null or empty text hides the label but leaves the previous text in the TextView.
        if (text.isNullOrEmpty()) {
            setTextVisibility(false)
        } else {
            setTextVisibility(true)
            textView.text = text
        }
        // Set on every call, so null or empty input also clears what accessibility reads for the
        // tab.
        contentDescription = text
    }

    fun setTextVisibility(isVisible: Boolean) {
        FrameworkProxy.setTextVisibility(if (isVisible) View.VISIBLE else View.GONE, textView)
    }
}
