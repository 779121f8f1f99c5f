/*
 * Builds a single styled line from a RankInfo and binds it into the row. The hint and the level
 * text each get their own TextStyleSpan and are joined with a styled " · " separator, but only
 * when both are non-empty. The view R.id.hlh is shown only when there is text and a non-blank
 * schema. Tapping the whole row passes rankInfo.schema to SeaPdpViewModel.openSchema.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.ranking

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.TextStyleSpan
import app.ui.ViewBooleanBinder
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.PdpHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RankInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import online.lihon.tiktok.R

class SeaPdpRankHolder(itemView: View) : PdpHolder(R.layout.axu, itemView, false) {
    val viewModel: SeaPdpViewModel by bindViewModel(SeaPdpViewModel::class)

    override fun onBind(data: Any) {
        // Unchecked cast: data of any other type throws ClassCastException here.
        val rankInfo = data as RankInfo
        val ss = SpannableStringBuilder()
        val ssSrc = SpannableString(rankInfo.rankHint.toString())
        val ssDst = SpannableString(rankInfo.rankLevelStr.toString())
        // If either part is empty, R.id.tqh keeps whatever text an earlier bind gave it, and only
        // R.id.hlh is hidden.
        if (ssDst.isNotEmpty() && ssSrc.isNotEmpty()) {
            // A failing span only loses its styling, the text is still shown
            with(ssSrc) {
                try {
                    setSpan(TextStyleSpan(42, false), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
            }
            with(ssDst) {
                try {
                    setSpan(TextStyleSpan(61, false), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
            }
            // The separator gets the same TextStyleSpan arguments as the hint, so it matches the
            // hint's style.
            SpannableString(" \u00b7 ").apply {
                try {
                    setSpan(TextStyleSpan(42, false), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
            }.apply {
                // The order is hint, separator, level, for example "Hint · Level".
                for (span in arrayOf(ssSrc, this, ssDst)) {
                    ss.append(span)
                }
            }
            itemView.findViewById<TextView>(R.id.tqh).setText(ss)
            ViewUtils.setVisibility(if (rankInfo.schema.isNullOrBlank()) View.GONE else View.VISIBLE, itemView.findViewById(R.id.hlh))
        } else {
            ViewUtils.setVisibility(View.GONE, itemView.findViewById(R.id.hlh))
        }
        // The listener is replaced on every bind and captures this bind's rankInfo. A null schema
        // makes the tap do nothing, but a blank one is still passed to openSchema.
        ViewUtils.setClickListener({
            rankInfo.schema?.let { viewModel.openSchema(itemView.context, it) }
        }, this.itemView)
        ViewBooleanBinder.bind(this.itemView, false)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
