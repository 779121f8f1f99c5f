/*
 * Binds the single text header card in the design panel. bindItem fills the text from the header
 * status, or a styled placeholder when there is none. It then tints the background by the header
 * colour's luminance, wires the card and action clicks to the presenter and shows a badge for
 * known badge types. The presenter is fetched lazily on each use, so the clicks go to whatever
 * presenter the provider currently returns.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import online.lihon.tiktok.R

class TextHeaderViewHolder(
    view: View,
    val presenterProvider: () -> TextHeaderPresenter?
) : BaseViewHolder<ItemHandler>(view) {

    val backgroundView: View = view.findViewById(R.id.uvj)

    /**
     * initView runs once when the holder is created, not on every bind. The view may be absent
     * from the layout, so every use is null-checked.
     */
    val textView: TextHeaderTextView? = view.findViewById<TextHeaderTextView>(R.id.yuo)?.apply {
        initView()
    }

    val iconView: LiveIconView = view.findViewById(R.id.yup)
    val titleView: TextView = view.findViewById(R.id.yuq)
    val actionView: View = view.findViewById(R.id.yun)

    fun bindItem(itemHandler: ItemHandler) {
        val textHeaderInfo = itemHandler.info
        if (textHeaderInfo?.textHeader?.status != null && textView != null) {
            textView.bindStatus(itemHandler.info?.textHeader?.status!!)
        } else {
            val ctx = presenterProvider()?.host?.context
            // Falls back to light grey when there is no presenter context or the attribute does
            // not resolve to a colour.
            val defaultColor = ctx?.let { AttrResolver.resolveColor(R.attr.f52, it) } ?: Color.LTGRAY
            textView?.bindStatus(HeaderStatus.DEFAULT)
            textView?.setTextAppearance(R.style.r2)
            textView?.setTextColor(defaultColor)
            textView?.setText(ResourceUtils.getString(R.string.d1k))
        }
        // The background is reset on every bind, so a recycled view starts from the base drawable
        // before it is tinted.
        backgroundView.setBackgroundResource(R.drawable.du2)

        // Tint the background by the header colour's luminance; without a background drawable the default tint is tried
        var applied = false
        val bgColor = itemHandler.info?.textHeader?.status?.color
        if (bgColor != null) {
            try {
                val r: Int = Color.red(bgColor)
                val g: Int = Color.green(bgColor)
                val b: Int = Color.blue(bgColor)

                val rr = r / 255.0f
                val gg = g / 255.0f
                val bb = b / 255.0f

                // Weighted luminance of the colour. For example, pure red (255,0,0) gives 0.2126
                // and picks f38, while white gives 1.0 and picks f2e.
                val luminance = 0.2126f * rr + 0.7152f * gg + 0.0722f * bb

                val defaultBgColor = if (luminance >= 0.5f) {
                    AttrResolver.resolveColor(R.attr.f2e, backgroundView.context)
                } else {
                    AttrResolver.resolveColor(R.attr.f38, backgroundView.context)
                }
                // mutate() stops the colour change from spreading to other views that share the
                // drawable's state.
                val drawable: Drawable? = backgroundView.background?.mutate()
                if (drawable != null) {
                    if (drawable is GradientDrawable && defaultBgColor != null) {
                        drawable.setColor(defaultBgColor)
                    }
                    // The tint counts as applied whenever a background exists, even if it is not a
                    // GradientDrawable, so the fallback below is skipped.
                    applied = true
                }
            } catch (e: Exception) {
                LogUtils.e("textHeader", e.message.toString())
                // A failure also counts as applied, so a failed tint does not retry with the
                // default colour.
                applied = true
            }
        }
        // Reached when the header has no colour or the view has no background. It tries the f38
        // tint.
        if (!applied) {
            try {
                val defaultBgColor = AttrResolver.resolveColor(R.attr.f38, backgroundView.context)
                val drawable: Drawable? = backgroundView.background?.mutate()
                if (drawable is GradientDrawable && defaultBgColor != null) {
                    drawable.setColor(defaultBgColor)
                }
            } catch (e: Throwable) {
                LogUtils.e("textHeader", e.message.toString())
            }
        }


        // Taps are throttled to one per 500 ms. An existing header opens the editor, and the
        // placeholder opens the create panel.
        ViewUtils.setThrottledClick(500L, backgroundView) {
            val info = itemHandler.info
            if (info != null) {
                presenterProvider()?.onEditClick(info)
            } else {
                presenterProvider()?.openCreatePanel()
            }
        }
        // The action view is visible only when info exists, which the non-null assertion in its
        // click handler relies on.
        ViewUtils.setVisible(actionView, itemHandler.info != null)
        CallProxy.setOnClickListener({
            presenterProvider()?.showConfirmDialog(itemHandler.info!!)
        }, actionView)

        val statusStyle = itemHandler.info?.textHeader?.badgeType
        // Badge types 3 and 1 show the icon with its own title. Any other value, including null,
        // hides both views.
        when (statusStyle) {
            3 -> {
                ViewVisibility.setVisibility(View.VISIBLE, iconView)
                ViewVisibility.setVisibility(View.VISIBLE, titleView)
                iconView.setIconAttr(R.attr.dr7)
                titleView.setText(ResourceUtils.getString(R.string.d81))
            }

            1 -> {
                ViewVisibility.setVisibility(View.VISIBLE, iconView)
                ViewVisibility.setVisibility(View.VISIBLE, titleView)
                iconView.setIconAttr(R.attr.d7q)
                titleView.setText(ResourceUtils.getString(R.string.d9z))
            }

            else -> {
                ViewHelper.hide(iconView)
                ViewHelper.hide(titleView)
            }
        }
    }

    override fun bind(
        position: Int,
        data: Any?
    ) {
        // Any data that is not an ItemHandler, including null, makes this cast throw.
        val item = data as ItemHandler
        bindItem(item)
    }
}
