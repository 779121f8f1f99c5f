/*
 * Builds a horizontal strip of quick emojis under the reply input, but only when the repost
 * interaction experiment turns on quickEmojiBar. onViewCreated filters a fixed emoji list, works
 * out how many 40dp items fit across the screen, and passes that many to an ActionStripAdapter
 * tied to the input field through EmojiPanelHost. With custom emoji enabled, the strip's list
 * adapter also gets a default callback and a recent-emoji provider. The strip's root view then
 * replaces the bar's children and the bar is shown.
 */
package com.ss.android.ugc.aweme.upvote.detail.replypanel.assem

import android.view.View
import android.widget.FrameLayout
import androidx.emoji2.text.e
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ActionItem2
import app.ui.ActionStripAdapter
import app.ui.DeviceInfoHelper
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmojiDefaultCallback
import app.ui.EmojiDismissHandler
import app.ui.EmojiPanelHost
import app.ui.EmojiRecentProvider
import app.ui.ExperimentFlags30
import app.ui.ListUtils3
import app.ui.MentionEditText3
import app.ui.QuickEmojis
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.upvote.experiment.RepostPublicInteractExp
import kotlin.jvm.internal.AwS531S0100000_28_I1
import online.lihon.tiktok.R

class RepostQuickEmojiAssem : UIContentAssem() {
    var editText: MentionEditText3? = null
    var barLayout: FrameLayout? = null
    var adapter: ActionStripAdapter? = null
    var visibleCount: Int = 0

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // A missing config or a false quickEmojiBar returns before any view lookup, so the bar
        // keeps its inflated state.
        RepostPublicInteractExp.getConfig()?.takeIf { it.quickEmojiBar } ?: return
        editText = view.findViewById(R.id.h5f)
        barLayout = view.findViewById(R.id.upvote_quick_emoji_bar)
        val et = editText ?: return
        val layout = barLayout ?: return
        // An emoji is kept when e.LJ() returns true or supportedEmojis contains it; a null
        // supportedEmojis value counts as not containing it.
        val emojis = QuickEmojis.EMOJIS.filter {
            e.LJ() || QuickEmojis.supportedEmojis.value?.contains(it) == true
        }.map { ActionItem2().apply { text = it } }
        if (emojis.isEmpty()) {
            ViewUtils.setVisibility(View.GONE, layout)
            return
        }
        val total = emojis.size
        val screenWidth = DeviceInfoHelper.getScreenInfo(null, null).screenWidth
        val itemSize = DimenUtils.round(DpConverter.dp2px(40f))
        val gap = DimenUtils.round(DpConverter.dp2px(12f))
        val paddingH = DimenUtils.round(DpConverter.dp2px(16f))
        // One gap is added to the numerator because n items need only n - 1 gaps between them. For
        // example, 1080 px at density 3 gives (1080 - 96 + 36) / (120 + 36) = 6. A result of 1 or
        // less falls back to 2.
        val maxInRow = ((screenWidth - paddingH * 2 + gap) / (itemSize + gap)).takeIf { it > 1 } ?: 2
        var lineSize = if (maxInRow > total) total else maxInRow
        // With more emojis than fit, visibleCount is the row capacity and lineSize gets one extra
        // slot, so 6 fitting out of 10 gives 6 and 7. Otherwise visibleCount is one less than the
        // count, and never below 1.
        if (maxInRow < total) {
            visibleCount = lineSize
            lineSize++
        } else {
            visibleCount = (lineSize - 1).coerceAtLeast(1)
        }

        val host = EmojiPanelHost(et)
        val iconSize = DimenUtils.round(DpConverter.dp2px(23))
        val adapterItems = ListUtils3.takeFirst(emojis, lineSize)
        val dismissHandler = EmojiDismissHandler(AwS531S0100000_28_I1(this, 1420))
        adapter = ActionStripAdapter(
            host,
            layout,
            null,
            LinearLayoutManager(layout.context, LinearLayoutManager.HORIZONTAL, false),
            null,
            adapterItems,
            dismissHandler,
            lineSize,
            iconSize,
            2,
            null,
            false
        )

        if (ExperimentFlags30.enableCustomEmoji()) {
            val context = layout.context
            adapter?.let { stripAdapter ->
                val defaultCallback = EmojiDefaultCallback.INSTANCE
                stripAdapter.listAdapter?.defaultCallback = defaultCallback
                val recentProvider = EmojiRecentProvider(context)
                stripAdapter.listAdapter?.let {
                    it.recentProvider = recentProvider
                    // Clearing the selection and notifying makes already bound rows rebind with
                    // the new callback and provider.
                    it.selectedItems.clear()
                    it.notifyDataSetChanged()
                }
            }
        }
        // Existing children are dropped so the bar holds only this strip's root view.
        ViewUtils.removeAllViews(layout)
        layout.addView(adapter?.rootView)
        ViewUtils.setVisibility(View.VISIBLE, layout)
    }

}
