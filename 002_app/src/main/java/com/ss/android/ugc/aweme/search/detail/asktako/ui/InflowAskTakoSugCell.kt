/*
 * Shows one suggestion word as a list cell with a rounded background, and a click on it starts an
 * inflow search with that word. The background uses the color resolved from R.attr.a03 (0 when it
 * does not resolve) and a 24 dp radius. It is built through a lazy holder when
 * AskTakoSugExperiment.value is negative, and otherwise it is built on the first create and cached
 * in background. The item view's touch area is expanded, and long clicks go to a
 * LongClickDispatcher.
 */
package com.ss.android.ugc.aweme.search.detail.asktako.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R
import shared.AskTakoSugExperiment
import shared.AttrResolver
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import shared.LazyFactory
import app.ui.LongClickDispatcher
import app.ui.SugItem
import app.ui.ViewAlphaUtils
import shared.ViewUtils

class InflowAskTakoSugCell : PowerCell<SugItem>() {
    var titleView: TuxTextView? = null
    var background: Drawable? = null

    /**
     * Read once for each cell instance, so the lazy field and onCreateItemView always take the
     * same branch.
     */
    val flag = AskTakoSugExperiment.value
    val lazyBackground = if (flag < 0) {
        LazyFactory.create {
            // With no context the builder is skipped and the view gets no background.
            val context = context ?: return@create null
            val builder = GradientDrawableBuilder()
            builder.color = AttrResolver.resolveColor(R.attr.a03, context) ?: 0
            builder.radius = DpConverter.dpToPx(RADIUS_DP)
            builder.build(context)
        }
    } else null

    override fun onBindItemView(item: SugItem) {
        super.onBindItemView(item)
        titleView?.setText(item.text)
        // The listener is set again on every bind, so a click always searches with the current
        // item's text; no input query, toast or rid goes with the search.
        ViewUtils.setSafeClickListener({
            InflowAskTakoSearchHelper
                .doInflowAskTakoSearch(
                    context = itemView.context,
                    inputQuery = null,
                    showToast = false,
                    path = "ask_tako_word",
                    query = item.text,
                    isColdBootInflow = false,
                    rid = ""
                )
        }, itemView)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = inflateItemView(parent, R.layout.blc, true)
        titleView = view.findViewById(R.id.bc9)
        view.findViewById<View>(R.id.bc6)
        val value: Drawable?
        if (flag < 0) {
            value = lazyBackground?.value
        } else {
            var cached = background
            // Built only on the first create; later views from this cell reuse the same drawable.
            if (cached == null) {
                val context = context
                cached = if (context != null) {
                    val builder = GradientDrawableBuilder()
                    builder.color = AttrResolver.resolveColor(R.attr.a03, context) ?: 0
                    builder.radius = DpConverter.dpToPx(RADIUS_DP)
                    builder.build(context)
                } else {
                    null
                }
                background = cached
            }
            value = cached
        }
        view.background = value
        ViewAlphaUtils.expandTouchArea(view, DpConverter.dpToPx(RADIUS_DP))
        view.setOnLongClickListener(LongClickDispatcher(this, 30))
        return view
    }

    private companion object {
        private const val RADIUS_DP = 24
    }
}
