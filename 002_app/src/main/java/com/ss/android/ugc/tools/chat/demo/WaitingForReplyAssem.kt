/*
 * Renders a placeholder chat bubble with fixed demo text. Each bind, including payload rebinds,
 * rebuilds the text layout with a colour taken from the theme and a width cap derived from the
 * screen, and sets a background drawable. The view and the drawable are fetched once through lazy
 * values and reused across binds.
 */
package com.ss.android.ugc.tools.chat.demo

import android.view.View
import app.AssemBindable
import app.AttrResolver
import app.ui.DimenUtils
import app.ui.DpConverter
import app.EmptySpans
import app.LazyFactory
import app.LazyValue
import app.ui.ScreenUtils3
import app.ui.TextLayoutBuilder
import app.ui.TextLayoutView
import app.ui.ViewHolder2
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import online.lihon.tiktok.R

/**
 * 等待回复 assem
 */
class WaitingForReplyAssem : ReusedUISlotAssem<WaitingForReplyAssem>(), AssemBindable {

    val textView: LazyValue<TextLayoutView> = LazyFactory.create {
        requireViewById(R.id.m3k)
    }
    val backgroundDrawable = LazyFactory.create {
        context?.getDrawable(R.drawable.bh7)
    }

    override fun canBindTo(item: Any?): Boolean {
        return true
    }

    override fun onUpdate(item: Any?) {
    }

    override fun onBind(item: Any?) {
        // Without a context, the colour falls back to 0, and so does the width cap below.
        val textColor: Int = context?.let { AttrResolver.resolveAttr(R.attr.cn, it) } ?: 0
        val maxWidth = context?.run {
            // Caps the bubble at the screen width minus 12 + 56 + 24 = 92 dp of side space; on a
            // 360 dp wide screen that leaves 268 dp, converted to pixels.
            ScreenUtils3.screenWidth(this) -
                    DimenUtils.roundToPx(DpConverter.dp(12)) -
                    DimenUtils.roundToPx(DpConverter.dp(56)) -
                    DimenUtils.roundToPx(DpConverter.dp(24))
        } ?: 0
        textView.value?.apply {
            background = backgroundDrawable.value
            textLayout = TextLayoutBuilder().apply {
                setText("This is a demo cell")
                setFontSize(101)
                setTextColor(color = textColor)
                config.maxWidth = maxWidth
            }.build(0f, true, EmptySpans)
        }
    }

    override fun onBindPayloads(item: ViewHolder2, payloads: List<Any?>) {
        // Payloads are ignored, so any partial update redraws the whole cell.
        onBind(item)
    }

    override fun onRecycle() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.bku
    }

    override fun onViewCreated(view: View) {
    }

    override fun unBind() {
    }
}
