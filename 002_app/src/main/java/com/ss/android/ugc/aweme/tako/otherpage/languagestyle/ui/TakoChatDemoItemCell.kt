/*
 * Renders one message of a sample chat as a speech bubble styled by whether the message is the
 * user's own. Own messages get a right tail, END gravity and one background color; other messages
 * get a left tail, START gravity, a different color and mirrored spacing. The text color follows
 * the same isMine choice. The bubble and text views are looked up again on every bind instead of
 * being stored in fields.
 */
package com.ss.android.ugc.aweme.tako.otherpage.languagestyle.ui

import common.ChatDemoItem
import app.ui.BubbleView
import app.ui.ChildCountUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ListItem2
import app.ui.RtlUtils
import common.ViewUtils2

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class TakoChatDemoItemCell : PowerCell() {
    override fun onCreateItemView(parent: ViewGroup) = inflateItemView(parent, R.layout.ftq)

    override fun onBindItemView(item: ListItem2) {
        item as ChatDemoItem
        itemView.findViewById<BubbleView>(R.id.dx8).apply {
            // Each branch builds fresh WRAP_CONTENT layout params, so gravity and margins are
            // rebuilt on every bind.
            if (item.isMine) {
                hasRightTail = true
                backgroundDrawColor = ViewUtils2.getColor(R.attr.a11)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    gravity = Gravity.END
                }
                ChildCountUtils.beforeLayoutChange(this)
                this.layoutParams = layoutParams
                // Relative margins and padding follow layout direction. Own bubbles sit 12 dp from
                // the start and 8 dp from the end, with 20 dp above and no bottom margin.
                RtlUtils.setMarginsRelative(
                    target = this,
                    start = DimenUtils.getPx(DpConverter.dp(12)),
                    top = DimenUtils.getPx(DpConverter.dp(20)),
                    end = DimenUtils.getPx(DpConverter.dp(8)),
                    bottom = 0
                )
                RtlUtils.setPaddingRelative(
                    target = this,
                    start = DimenUtils.getPx(DpConverter.dp(12)),
                    top = DimenUtils.getPx(DpConverter.dp(12)),
                    end = DimenUtils.getPx(DpConverter.dp(16)),
                    bottom = DimenUtils.getPx(DpConverter.dp(12))
                )
            } else {
                hasLeftTail = true
                backgroundDrawColor = ViewUtils2.getColor(R.attr.a1z)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    gravity = Gravity.START
                }
                ChildCountUtils.beforeLayoutChange(this)
                this.layoutParams = layoutParams
                // Other bubbles mirror the horizontal spacing, with 8 dp at the start and 12 dp at
                // the end, and add an 18 dp bottom margin.
                RtlUtils.setMarginsRelative(
                    target = this,
                    start = DimenUtils.getPx(DpConverter.dp(8)),
                    top = DimenUtils.getPx(DpConverter.dp(16)),
                    end = DimenUtils.getPx(DpConverter.dp(12)),
                    bottom = DimenUtils.getPx(DpConverter.dp(18))
                )
                // Padding mirrors the own-message case, with the wider 16 dp on the start side.
                RtlUtils.setPaddingRelative(
                    target = this,
                    start = DimenUtils.getPx(DpConverter.dp(16)),
                    top = DimenUtils.getPx(DpConverter.dp(12)),
                    end = DimenUtils.getPx(DpConverter.dp(12)),
                    bottom = DimenUtils.getPx(DpConverter.dp(12))
                )
            }
        }
        itemView.findViewById<TuxTextView>(R.id.dx9).apply {
            text = item.text
            setTuxFont(111)
            // The text color is chosen by the same isMine flag that picks the bubble color.
            setTextColor(ViewUtils2.getColor(if (item.isMine) {
                R.attr.a1e
            } else {
                R.attr.a2a
            }))
        }
    }
}
