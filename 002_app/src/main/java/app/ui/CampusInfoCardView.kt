/*
 * Draws a tappable rounded card with a title and a content line stacked on the left, and an
 * optional call-to-action text and trailing icon on the right. Each child view and its id is
 * created lazily, and init adds all four views with constraints. Ids come from lazy properties, so
 * a constraint can name a sibling's id before that sibling exists, and the sibling later takes the
 * same id. Each property setter compares against a cached value and touches its view only when
 * that value changes.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class CampusInfoCardView(context: Context) : ConstraintLayout(context) {
    /**
     * Shows or hides the trailing icon. The icon is only written when the new value differs from
     * the stored flag.
     */
    var arrowVisible: Boolean = false
        set(value) {
            if (field != value) {
                iconView.isVisible = value
            }
            field = value
        }
    var contentIsPlaceholder: Boolean = false
        set(value) {
            if (field != value) {
                // Placeholder content switches to the a2i color attribute. Real content switches
                // back to a2a, the same color contentView starts with.
                contentView.setTextColorRes(if (value) R.attr.a2i else R.attr.a2a)
            }
            field = value
        }

    /**
     * Generated lazily so that init can use it in another view's constraint before titleView is
     * built; titleView then takes this same id.
     */
    val titleViewId by lazy {
        View.generateViewId()
    }
    private val titleView by lazy {
        TuxTextView(context).apply {
            id = titleViewId
            setTextColorRes(R.attr.a24)
            setTextStyle(18)
        }
    }
    private var titleText = ""
    /**
     * Reads come from the view, but the change check compares against titleText, the last value
     * assigned through this property.
     */
    var title: String
        get() = titleView.text.toString()
        set(value) {
            if (titleText != value) {
                titleView.setText(value)
            }
            titleText = value
        }

    val contentViewId by lazy {
        View.generateViewId()
    }
    private val contentView by lazy {
        TuxTextView(context).apply {
            id = contentViewId
            setTextColorRes(R.attr.a2a)
            setTextStyle(19)
        }
    }
    private var contentText = ""
    var content: String
        get() = contentView.text.toString()
        set(value) {
            if (contentText != value) {
                contentView.setText(value)
            }
            contentText = value
        }

    val iconViewId by lazy {
        View.generateViewId()
    }
    private val iconView by lazy {
        ImageView(context).apply {
            id = iconViewId
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.afr)
            imageTintList = AttrResolver.resolve(R.attr.a2a, context)?.let(ColorStateList::valueOf)
        }
    }

    val ctaTextViewId by lazy {
        View.generateViewId()
    }
    private val ctaTextView by lazy {
        TuxTextView(context).apply {
            id = ctaTextViewId
            visibility = View.GONE
            setTextColorRes(R.attr.a2a)
            setTextStyle(19)
        }
    }
    private var ctaTextValue = ""
    var ctaText: String
        get() = ctaTextView.text.toString()
        set(value) {
            if (ctaTextValue != value) {
                ctaTextView.setText(value)
                // The call-to-action starts GONE and shows only while its text is non-empty. For
                // example, "" hides it and "Edit" shows it.
                ctaTextView.isVisible = value.isNotEmpty()
            }
            ctaTextValue = value
        }

    private val horizontalPadding by lazy {
        dp(16).toPx()
    }
    private val verticalPadding by lazy {
        dp(16).toPx()
    }
    private val textGap by lazy {
        dp(4).toPx()
    }
    private val actionStartMargin by lazy {
        dp(12).toPx()
    }
    private val cornerRadius by lazy {
        dp(11)
    }

    init {
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // Title and content span from the parent start to the call-to-action's start. A
        // horizontalBias of 0 keeps each one left-aligned when it is narrower than that span.
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            endToStart = ctaTextViewId
            startToStart = LayoutParams.PARENT_ID
            horizontalBias = 0F
        })
        addView(contentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // Content has no constraint to the parent top; it hangs textGap below the title.
            topMargin = textGap
            topToBottom = titleViewId
            endToStart = ctaTextViewId
            startToStart = LayoutParams.PARENT_ID
            horizontalBias = 0F
        })
        // The icon is pinned to the parent end and centered vertically. The call-to-action is
        // chained just before it with the same start margin.
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            endToEnd = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            marginStart = actionStartMargin
        })
        addView(ctaTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            endToStart = iconViewId
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            marginStart = actionStartMargin
        })
        // The background is set only if a06 resolves. The 0.5 border is added only if a0q also
        // resolves; otherwise return@apply leaves the drawable without a border.
        AttrResolver.resolve(R.attr.a06, context)?.let {
            background = RoundedBorderDrawable(cornerRadius, it).apply {
                setBorder(0.5F, AttrResolver.resolve(R.attr.a0q, context) ?: return@apply)
            }
        }
        isClickable = true
        ViewAlphaUtils.applyRadius(this, cornerRadius)
    }
}
