/*
 * Builds the " · " suffix shown after an account label, but only when the parent host's assem tag
 * is "user_account_base_info". Each of the suffix's three characters gets its own span: a 4dp
 * SeparatorSpan on each space and a theme or gray colour on the dot. Any error from setSpan is
 * swallowed, so the suffix is still returned, possibly missing that span.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.base

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.ui.AssemHost
import app.ui.AttrResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.SeparatorSpan
import app.ui.SpanSizeUtils
import com.ss.android.ugc.profile.platform.base.data.BizBaseData
import online.lihon.tiktok.R

class AccountLabelInfoComponent<T : BizBaseData> : CommonInfoBaseUIComponent<T>() {

    override fun getTextSuffix(): CharSequence? {
        val tag = (parent as? AssemHost)?.assemTagInternal
        // A different tag, or a parent that is not an AssemHost, gives null, so no suffix is
        // added.
        return if (tag == "user_account_base_info") {
            SpannableStringBuilder(" · ").apply {
                val margin = SpanSizeUtils.toSpanSize(DimenUtils.roundToInt(DpConverter.dpToPx(4)))
                try {
                    // Index 0 is the leading space of " · ", so this span covers only that space.
                    setSpan(SeparatorSpan(margin), 0, 1, 0x21)
                } catch (e: Throwable) {
                }
                // Without a context the dot falls back to Color.GRAY instead of the resolved theme
                // colour.
                val color = context?.let { AttrResolver.resolveColor(R.attr.a2d, it) } ?: Color.GRAY
                try {
                    setSpan(ForegroundColorSpan(color), 1, 2, 0x21)
                } catch (e: Throwable) {
                }
                val margin2 = SpanSizeUtils.toSpanSize(DimenUtils.roundToInt(DpConverter.dpToPx(4)))
                try {
                    // Index 2 is the trailing space, matching index 0 so the dot sits between two
                    // equal 4dp spans.
                    setSpan(SeparatorSpan(margin2), 2, 3, 0x21)
                } catch (e: Throwable) {
                }
            }
        } else {
            null
        }
    }
}
