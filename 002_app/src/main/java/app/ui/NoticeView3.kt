/*
 * Builds a notice row by inflating a layout into itself, then applies the icon, close image,
 * title, content text and background color from the NoticeView styled attributes. Setters and
 * click listeners let callers change those parts later. Each child view is reached through one of
 * two paths, chosen once by viewMode. A negative mode uses lazy holders; any other mode uses
 * private cache fields filled on first use. Both paths read the *FromXml properties, which call
 * findViewById and remember the result. Inflation must come first, because every getter asserts
 * non-null with !!.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.app.R.styleable
import online.lihon.tiktok.R

class NoticeView3 constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    // A negative mode resolves the child views through lazy holders instead of the cached fields
    private val viewMode: Int = FeatureFlags9.noticeViewMode

    /**
     * These holders exist only when viewMode is negative. Otherwise they are null, and the getters
     * below never touch them.
     */
    private val noticeRootLazy: LazyValue<LinearLayout>? = if (viewMode < 0) LazyFactory.create { noticeRootFromXml!! } else null
    private val iconImageLazy: LazyValue<AdIconImageView>? = if (viewMode < 0) LazyFactory.create { iconImageFromXml!! } else null
    private val closeImageLazy: LazyValue<AdCloseImageView>? = if (viewMode < 0) LazyFactory.create { closeImageFromXml!! } else null
    private val titleTextLazy: LazyValue<TuxTextView>? = if (viewMode < 0) LazyFactory.create { tvTitleFromXml!! } else null
    private val titleContentLazy: LazyValue<TuxTextView>? = if (viewMode < 0) LazyFactory.create { tvContentFromXml!! } else null

    /**
     * These caches are used only when viewMode is not negative. Each is filled from the matching
     * *FromXml property on first access.
     */
    private var closeImage: AdCloseImageView? = null
    private var noticeRoot: LinearLayout? = null
    private var iconImage: AdIconImageView? = null
    private var titleText: TuxTextView? = null
    private var titleContent: TuxTextView? = null

    /**
     * The getter remembers a found view. If findViewById returns null, the lookup repeats on the
     * next read. The setter lets a caller supply the view directly.
     */
    var noticeRootFromXml: LinearLayout? = null
        get() = field ?: findViewById<LinearLayout>(R.id.q4o).also { field = it }
        set(value) { field = value }

    var closeImageFromXml: AdCloseImageView? = null
        get() = field ?: findViewById<AdCloseImageView>(R.id.e_y).also { field = it }
        set(value) { field = value }

    var iconImageFromXml: AdIconImageView? = null
        get() = field ?: findViewById<AdIconImageView>(R.id.kji).also { field = it }
        set(value) { field = value }

    var tvTitleFromXml: TuxTextView? = null
        get() = field ?: findViewById<TuxTextView>(R.id.tv_title).also { field = it }
        set(value) { field = value }

    var tvContentFromXml: TuxTextView? = null
        get() = field ?: findViewById<TuxTextView>(R.id.tv_content).also { field = it }
        set(value) { field = value }

    init {
        // Inflation must happen before any getter runs, or findViewById returns null and the !! in
        // the getters throws.
        ViewUtils.inflate(context, R.layout.dao, this)

        val typedArray = context.obtainStyledAttributes(attrs, styleable.NoticeView)

        // The icon and close drawables are set only when the attribute is present. Otherwise the
        // layout's own images stay.
        typedArray.getDrawable(styleable.NoticeView_iconImage)?.also {
            getIconImage().setImageDrawable(it)
        }

        typedArray.getDrawable(styleable.NoticeView_closeImage)?.also {
            getCloseImage().setImageDrawable(it)
        }

        getTitleText().text = ViewUtils.getText(typedArray, styleable.NoticeView_titleText)

        getTitleContext().also { titleCtx ->
            titleCtx.text = ViewUtils.getText(typedArray, styleable.NoticeView_titleContent)
            // The content color is always set here, whatever the styled attributes hold.
            titleCtx.setTextColor(context.getColor(R.color.da))
        }

        // If the attribute is missing, R.color.ao is used. The typed array is recycled right after
        // this read, so no attribute may be read later.
        typedArray.getColor(styleable.NoticeView_noticeBackgroundColor, context.getColor(R.color.ao))
            .also { bgColor ->
                typedArray.recycle()
                // The 4 and 12 values are dp, converted to pixels for this context before being
                // passed on.
                BackgroundDrawableUtil.apply(bgColor, DensityUtils3.toPx(4.0, context), context.getColor(R.color.d1), DensityUtils3.toPx(12.0, context), 0, 2, this)
            }

        ViewUtils.applyStyle(getNoticeRoot(), NoticeDefaults.DEFAULT_STYLE)
    }

    fun setIconImage(drawable: Drawable?) {
        getIconImage().setImageDrawable(drawable)
    }

    fun setTitleText(value: CharSequence?) {
        getTitleText().text = value
    }

    fun setTitleContent(value: CharSequence?) {
        getTitleContext().text = value
    }

    fun setOnCloseClickListener(listener: () -> Unit) {
        ViewUtils.setCloseListener(getCloseImage(), {
            listener()
        })
    }

    fun setContentClickListener(listener: () -> Unit) {
        ViewUtils.setClickListener(getTitleContext(), {
            listener()
        })
    }

    /**
     * Returns the content text view (tv_content), not the title. In the cached path, the !! throws
     * if the layout lacks that id.
     */
    private fun getTitleContext(): TuxTextView {
        if (viewMode < 0) {
            return titleContentLazy!!.getValue()
        } else {
            var view = titleContent
            if (view == null) {
                view = this.tvContentFromXml
                titleContent = view
            }
            return view!!
        }
    }

    private fun getCloseImage(): AdCloseImageView {
        if (viewMode < 0) {
            return closeImageLazy!!.getValue()
        } else {
            var view = closeImage
            if (view == null) {
                view = this.closeImageFromXml
                closeImage = view
            }
            return view!!
        }
    }

    private fun getTitleText(): TuxTextView {
        if (viewMode < 0) {
            return titleTextLazy!!.getValue()
        } else {
            var view = titleText
            if (view == null) {
                view = this.tvTitleFromXml
                titleText = view
            }
            return view!!
        }
    }

    private fun getIconImage(): AdIconImageView {
        if (viewMode < 0) {
            return iconImageLazy!!.getValue()
        } else {
            var view = iconImage
            if (view == null) {
                view = this.iconImageFromXml
                iconImage = view
            }
            return view!!
        }
    }

    private fun getNoticeRoot(): LinearLayout {
        if (viewMode < 0) {
            return noticeRootLazy!!.getValue()
        } else {
            var linearLayout = noticeRoot
            if (linearLayout == null) {
                linearLayout = this.noticeRootFromXml
                noticeRoot = linearLayout
            }
            return linearLayout!!
        }
    }
}
