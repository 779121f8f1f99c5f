/*
 * Shows one emoji as a centered text cell in a PowerCell list, and tapping it inserts that emoji's
 * item into the input. onCreateItemView builds the TuxTextView once and keeps it in textView.
 * onBindItemView then reuses that view for each item it binds, setting the text and the click
 * handler. Text size and bottom padding both come from 25 passed through DpConverter.dpToPx. They
 * are read from lazy holders or from fields filled on first use, depending on cacheMode.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ViewUtils
import app.ui.DpConverter
import app.ui.DensityUtils
import app.ui.EmojiControlDelegate
import app.ui.EmojiItemData
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView

/**
 * Emoji item cell
 */
class EmojiItemCell : PowerCell<EmojiItemData>() {

    /**
     * These are filled on first read, only when cacheMode is not negative; null means the value
     * has not been computed yet.
     */
    private var textSizeCache: Float? = null
    private var paddingCache: Int? = null
    private var textView: TuxTextView? = null

    // A negative mode reads the lazy holders; otherwise values are cached in fields.
    private val cacheMode = FeatureFlags52.globalCacheMode
    private val control: EmojiItemControl by EmojiControlDelegate(this)
    /**
     * These are non-null exactly when cacheMode is negative, which is the same test the getters
     * make before dereferencing with !!.
     */
    private val textSizeLazy: LazyValue<Float>? =
        if (cacheMode < 0) LazyFactory.create { DpConverter.dpToPx(25) } else null
    private val paddingLazy: LazyValue<Int>? =
        if (cacheMode < 0) LazyFactory.create { DensityUtils.roundPx(DpConverter.dpToPx(25)) } else null

    /**
     * Text size in pixels. DpConverter.dpToPx(25) is kept as a Float here, while paddingPx rounds
     * the same value to an Int through DensityUtils.roundPx.
     */
    private val textSizePx: Float
        get() {
            if (cacheMode < 0) {
                return textSizeLazy!!.value
            }
            var value = textSizeCache
            if (value == null) {
                value = DpConverter.dpToPx(25)
                textSizeCache = value
            }
            return value
        }

    private val paddingPx: Int
        get() {
            if (cacheMode < 0) {
                return paddingLazy!!.value
            }
            var value = paddingCache
            if (value == null) {
                value = DensityUtils.roundPx(DpConverter.dpToPx(25))
                paddingCache = value
            }
            return value
        }

    /**
     * Does nothing until onCreateItemView has stored textView.
     */
    override fun onBindItemView(itemData: EmojiItemData) {
        textView?.apply {
            text = itemData.data.text
            // The click handler captures this itemData, so a cell that is bound again inserts the
            // item it was most recently bound to.
            ViewUtils.setTextClick(this) {
                control.insertToInput(itemData)
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val textView = TuxTextView(parent.context).apply {
            gravity = Gravity.CENTER
            // COMPLEX_UNIT_PX is used because textSizePx is already in pixels; passing it as sp
            // would scale it a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                textSizePx
            )
            setPadding(0, 0, 0, paddingPx)
        }
        // Kept so onBindItemView can update this same view later.
        this.textView = textView
        return textView
    }
}
