/*
 * Builds a rounded, padded text chip for one suggestion in a PowerList and passes taps on it to
 * the suggestion control. The cell turns its sizes from dp to pixels once per instance: 12 for
 * horizontal padding, 9.5 for vertical padding, 3 for each side margin and 8 for the corner
 * radius. When LazyInitConfig.mode is negative it uses Kotlin lazy values; otherwise it uses
 * nullable caches that are filled on first read. onCreateItemView must run first, because
 * onBindItemView only updates the view stored in textView.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage

import android.view.View
import android.view.ViewGroup
import app.ui.AttrResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.LazyInitConfig
import app.ui.RoundedBorderDrawable
import app.ui.TextSuggestionControlDelegate
import app.ui.TextSuggestionItem
import app.ui.ViewUtils
import app.ui.applyPaddingRelative
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class TextSuggestionCell : PowerCell<TextSuggestionItem>() {
    // A negative mode serves the dimensions from lazy values instead of the nullable caches.
    private val lazyMode = LazyInitConfig.mode

    /**
     * Each lazy is non-null only when lazyMode is negative. lazyMode is a val read once at
     * construction, so the getters' !! always pick the same branch that created the lazy.
     */
    private val horizontalPaddingLazy = if (lazyMode < 0) {
        lazy { DimenUtils.toIntPx(DpConverter.dpToPx(12)) }
    } else {
        null
    }

    private val marginLazy = if (lazyMode < 0) {
        lazy { DimenUtils.toIntPx(DpConverter.dpToPx(3)) }
    } else {
        null
    }

    private val verticalPaddingLazy = if (lazyMode < 0) {
        lazy { DimenUtils.toIntPx(DpConverter.dpToPx(9.5f)) }
    } else {
        null
    }

    private val cornerRadiusLazy = if (lazyMode < 0) {
        lazy { DpConverter.dpToPx(8) }
    } else {
        null
    }

    /**
     * These caches are used only when lazyMode is not negative. Null means the value has not been
     * computed yet, and the first read stores the result.
     */
    private var cornerRadiusCache: Float? = null
    private var marginCache: Int? = null
    private var verticalPaddingCache: Int? = null
    private var horizontalPaddingCache: Int? = null

    val horizontalPadding: Int
        get() = if (lazyMode < 0) {
            horizontalPaddingLazy!!.value
        } else {
            horizontalPaddingCache ?: DimenUtils.toIntPx(DpConverter.dpToPx(12)).also {
                horizontalPaddingCache = it
            }
        }

    val verticalPadding: Int
        get() = if (lazyMode < 0) {
            verticalPaddingLazy!!.value
        } else {
            // The fractional 9.5 is passed as a Float, and DimenUtils.toIntPx turns the pixel
            // result into the Int that padding needs.
            verticalPaddingCache ?: DimenUtils.toIntPx(DpConverter.dpToPx(9.5f)).also {
                verticalPaddingCache = it
            }
        }

    private var textView: TuxTextView? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        val textView = TuxTextView(parent.context).apply {
            tuxFont = 61
            setTextColorRes(R.attr.a2b)
            applyPaddingRelative(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )

            // A background is set only when the attribute resolves to a color. The corner radius
            // is computed only in that case, so without a color the chip has no background.
            AttrResolver.resolveColor(R.attr.a27, context)?.let { color ->
                val radius = if (lazyMode < 0) {
                    cornerRadiusLazy!!.value
                } else {
                    cornerRadiusCache ?: DpConverter.dpToPx(8).also {
                        cornerRadiusCache = it
                    }
                }
                background = RoundedBorderDrawable(radius, color)
            }
        }

        val margin = if (lazyMode < 0) {
            marginLazy!!.value
        } else {
            marginCache ?: DimenUtils.toIntPx(DpConverter.dpToPx(3)).also {
                marginCache = it
            }
        }

        // With WRAP_CONTENT on both axes, the chip fits its text plus padding. Start and end
        // margins of 3dp each leave about 6dp between neighbouring chips.
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = margin
            marginEnd = margin
        }

        ViewUtils.setTextViewLayoutParams(textView, layoutParams)

        // The view is kept so that onBindItemView can reach it. Until this runs, binding does
        // nothing.
        this.textView = textView
        return textView
    }

    override fun onBindItemView(item: TextSuggestionItem) {
        textView?.run {
            text = item.text
            // The listener is replaced on every bind, so a recycled view reports the item it now
            // shows, not an earlier one.
            ViewUtils.setOnClickListener(this) {
                control.onSuggestionClick(item)
            }
        }
    }

    private val control: TextSuggestionControl by TextSuggestionControlDelegate(this)
}
