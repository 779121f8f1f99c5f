/*
 * Shows two counters in the profile viewer summary header, each with a total, an increase and a
 * label. onBindItemView marks the item as shown and passes each pair of numbers to bindCounter.
 * bindCounter either writes the final total directly or writes the earlier total and posts a
 * delayed CounterAnimationRunnable. The returned CounterTask is kept for each counter, so a rebind
 * or unBind cancels a pending animation before another starts. formatCount switches between a
 * compact formatter and a locale integer format cached per cell.
 */
package com.ss.android.ugc.profile.business.ci.viewer.ui

import android.view.View
import android.view.ViewGroup
import app.ui.CounterAnimationRunnable
import app.ui.CounterTask
import app.ui.LazyInitMode
import app.ui.LocaleUtils
import app.ui.NumberFormatter
import app.ui.ProfileViewerSectionHolder
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import java.text.NumberFormat
import java.util.Locale
import online.lihon.tiktok.R

class SummaryHeaderCell : PowerCell<ProfileViewerSectionHolder>() {
    /**
     * Non-lazy cache of the locale integer format, built on the first formatCount call below
     * 10000.
     */
    var numberFormat: NumberFormat? = null
    var firstCounter: CounterTask? = null
    var secondCounter: CounterTask? = null
    val lazyMode: Int = LazyInitMode.value

    /**
     * Each view is looked up in itemView on first access, so onCreateItemView must have run first.
     */
    val firstValueView: TuxTextView by lazy { itemView.findViewById<TuxTextView>(R.id.first_item_value) }
    val firstDeltaView: TuxTextView by lazy { itemView.findViewById<TuxTextView>(R.id.first_item_delta) }
    val firstLabelView: TuxTextView by lazy { itemView.findViewById<TuxTextView>(R.id.first_item_label) }
    val secondValueView: TuxTextView by lazy { itemView.findViewById<TuxTextView>(R.id.second_item_value) }
    val secondDeltaView: TuxTextView by lazy { itemView.findViewById<TuxTextView>(R.id.second_item_delta) }
    val secondLabelView: TuxTextView by lazy { itemView.findViewById<TuxTextView>(R.id.second_item_label) }

    val numberFormatLazy: Lazy<NumberFormat>? = if (lazyMode < 0) lazy {
        // Uses the first locale of the current configuration and falls back to the default locale
        // when that is null.
        val locale = LocaleUtils.getLocales(itemView.resources.configuration).get(0)
        NumberFormat.getIntegerInstance(locale ?: Locale.getDefault())
    } else null

    /**
     * Cancelling here stops a posted count-up from writing into a recycled view that now shows
     * another item.
     */
    override fun unBind() {
        super.unBind()
        firstCounter?.cancel()
        firstCounter = null
        secondCounter?.cancel()
        secondCounter = null
    }

    fun formatCount(value: Long): String {
        // From 10000 upward the compact formatter is used; below that the locale format groups
        // digits, e.g. 1234 becomes 1,234 in an English locale.
        if (value >= 10000L) {
            return NumberFormatter.formatCompact(value)
        }
        val format: NumberFormat
        if (lazyMode < 0) {
            format = numberFormatLazy!!.value
        } else {
            var cached = numberFormat
            if (cached == null) {
                val locale = LocaleUtils.getLocales(itemView.resources.configuration).get(0)
                cached = NumberFormat.getIntegerInstance(locale ?: Locale.getDefault())
                numberFormat = cached
            }
            format = cached!!
        }
        return format.format(value)
    }

    override fun onBindItemView(item: ProfileViewerSectionHolder) {
        super.onBindItemView(item)
        firstLabelView.setText(2131860788)
        secondLabelView.setText(2131860789)

        // Only the first bind of an item animates the counters
        val isPageUpdated = !item.editPreviewApi
        item.editPreviewApi = true

        firstCounter = bindCounter(
            firstValueView,
            firstDeltaView,
            item.firstTotal,
            item.firstDelta,
            firstCounter,
            isPageUpdated
        )

        // The second counter uses secondValue as its total and avatarView as its increase.
        secondCounter = bindCounter(
            secondValueView,
            secondDeltaView,
            item.secondValue,
            item.avatarView,
            secondCounter,
            isPageUpdated
        )
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterOf(parent.context), R.layout.eq9, parent, false)
    }

    fun bindCounter(
        valueView: TuxTextView,
        deltaView: TuxTextView,
        fullValue: Long,
        deltaValue: Long,
        currentCounter: CounterTask?,
        isPageUpdated: Boolean
    ): CounterTask? {
        // A counter still pending from an earlier bind is cancelled first, whichever branch
        // follows.
        currentCounter?.cancel()
        // Zero or negative increases land here; returning null clears the stored counter.
        if (deltaValue <= 0L) {
            // No increase: show the total and hide the delta
            valueView.setText(formatCount(fullValue))
            ViewUtils.setViewVisibility(deltaView, View.INVISIBLE)
            ViewUtils.setViewAlpha(deltaView, 0.0f)
            return null
        }
        // e.g. a delta of 12 gives +12, while 15000 gets the compact form.
        val deltaText = "+" + formatCount(deltaValue)
        deltaView.setText(deltaText)
        if (!isPageUpdated) {
            // Already animated: show the total with the delta visible
            valueView.setText(formatCount(fullValue))
            ViewUtils.setViewVisibility(deltaView, View.VISIBLE)
            ViewUtils.setViewAlpha(deltaView, 1.0f)
            return null
        }
        // Start from the previous total and animate to the new one after a delay
        val currentValue = fullValue - deltaValue
        valueView.setText(formatCount(currentValue))
        ViewUtils.setViewVisibility(deltaView, View.INVISIBLE)
        ViewUtils.setViewAlpha(deltaView, 0.0f)
        val counter = CounterTask(valueView)
        // The counter keeps a reference to its runnable, which runs 500 ms later on the view's
        // handler.
        HandlerHook.viewPostDelay(
            valueView,
            CounterAnimationRunnable(counter, this, valueView, deltaView, currentValue, fullValue)
                .also { counter.runnable = it },
            500L
        )
        return counter
    }
}
