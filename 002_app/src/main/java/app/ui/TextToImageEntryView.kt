/*
 * Builds a horizontal entry of an icon followed by a label. Its padding, background, margins and
 * colours come from the uiConfig of the TextToImageType picked by the XML type attribute. The
 * constructor reads that attribute, applies padding and a rounded background, then adds both
 * children with their layout params. refreshStyle later redraws the background, the icon and the
 * text colour. layoutMode decides whether the children get plain wrap-content params or cached
 * params that carry the config margins.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateMarginsRelative
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.app.R.styleable
import online.lihon.tiktok.R

/**
 * Text-to-image entry view: an icon followed by a label, styled by its [TextToImageType].
 **/
class TextToImageEntryView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {


    /**
     * Read once per instance, so a later flag change does not affect an existing view.
     */
    private val layoutMode = FeatureFlags52.layoutMode

    private var entryType = TextToImageType.TEXT_TO_IMAGE_CAMERA

    private val iconView: LazyValue<TuxIconView> = LazyFactory.create {
        TuxIconView(context).apply {
            id = View.generateViewId()
        }
    }
    /**
     * Filled on the first non-negative-mode call of iconLayoutParam and returned unchanged on
     * every later call.
     */
    private var iconLayoutParams: LinearLayout.LayoutParams? = null
    // A negative layout mode uses plain wrap-content params instead of the configured margins
    private val iconLayoutParamsLazy = if (layoutMode < 0) LazyFactory.create {
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    } else null

    private val textView: LazyValue<TuxTextView> = LazyFactory.create {
        TuxTextView(context).apply {
            id = View.generateViewId()
        }
    }
    private var textLayoutParams: LinearLayout.LayoutParams? = null
    private val textLayoutParamsLazy = if (layoutMode < 0) LazyFactory.create {
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    } else null

    init {
        orientation = HORIZONTAL

        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            styleable.TextToImageEntryView,
            0,
            0
        )

        // The attribute is an index into TextToImageType.values(), so XML values follow the enum
        // declaration order. A missing attribute gives 0, and a value past the last constant
        // throws.
        val type =
            typedArray.getInt(styleable.TextToImageEntryView_type, 0)
        typedArray.recycle()

        setTextToImageEntryType(TextToImageType.values()[type])

        // Only start and end padding come from the config, while top and bottom keep the view's
        // current padding.
        val horizontalPadding = entryType.uiConfig.container.horizontalPadding
        setPaddingRelative(
            horizontalPadding,
            paddingTop,
            horizontalPadding,
            paddingBottom
        )

        val entryBackground = GradientDrawableBuilder().run {
            color = entryType.uiConfig.container.backgroundColor
            cornerRadius = entryType.uiConfig.container.cornerRadius
            build(context)
        }
        background = entryBackground

        // The icon is added first, so it sits at the start of the row.
        addView(iconView(), iconLayoutParam())
        addView(textView(), textLayoutParam())
    }

    /**
     * Only records the type and restyles nothing. It must therefore run before the init lines that
     * read entryType.
     */
    private fun setTextToImageEntryType(type: TextToImageType) {
        entryType = type
    }

    /**
     * Init sets neither the icon drawable nor the text colour; this method does. The cached
     * layout-param margins are not recomputed here.
     */
    fun refreshStyle() {
        val themedContext = ContextThemeWrapper(context, R.style.y1)
        val typedArray = themedContext.obtainStyledAttributes(
            null, styleable.TextToImageEntryView, 0, 0
        )
        typedArray.getInt(styleable.TextToImageEntryView_type, 0)
        typedArray.recycle()

        val entryBackground = GradientDrawableBuilder().run {
            color = entryType.uiConfig.container.backgroundColor
            cornerRadius = entryType.uiConfig.container.cornerRadius
            build(context)
        }
        background = entryBackground

        iconView().run {
            setTuxIcon(
                TuxIconParams().apply {
                    width = entryType.uiConfig.icon.size
                    height = entryType.uiConfig.icon.size
                    iconRes = R.raw.icon_pen_star
                    tintColor = entryType.uiConfig.icon.tintColor
                }
            )
        }

        textView().setTextColorRes(entryType.uiConfig.text.colorRes)
        invalidate()
    }

    private fun iconView(): TuxIconView {
        return iconView.value
    }

    /**
     * In the non-negative mode, only the top and bottom margins take icon.verticalMargin, while
     * start and end keep their existing values. The params are built once from the entryType at
     * that moment.
     */
    private fun iconLayoutParam(): LinearLayout.LayoutParams {
        return if (layoutMode < 0) {
            iconLayoutParamsLazy!!.value
        } else {
            iconLayoutParams ?: LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                val iconPaddingTop = entryType.uiConfig.icon.verticalMargin
                val iconPaddingBottom = entryType.uiConfig.icon.verticalMargin
                updateMarginsRelative(
                    marginStart,
                    iconPaddingTop,
                    marginEnd,
                    iconPaddingBottom
                )
                // Stores the new params so the elvis above returns them on the next call.
                this.apply {
                    iconLayoutParams = this
                }
            }
        }
    }

    private fun textView(): TuxTextView {
        return textView.value
    }

    private fun textLayoutParam(): LinearLayout.LayoutParams {
        return if (layoutMode < 0) {
            textLayoutParamsLazy!!.value
        } else {
            textLayoutParams ?: LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // text.marginStart sets the gap between the icon and the label.
                val textPaddingStart = entryType.uiConfig.text.marginStart
                val textPaddingTop = entryType.uiConfig.text.verticalMargin
                val textPaddingBottom = entryType.uiConfig.text.verticalMargin
                updateMarginsRelative(
                    textPaddingStart,
                    textPaddingTop,
                    marginEnd,
                    textPaddingBottom
                )
                this.apply {
                    textLayoutParams = this
                }
            }
        }
    }

}
