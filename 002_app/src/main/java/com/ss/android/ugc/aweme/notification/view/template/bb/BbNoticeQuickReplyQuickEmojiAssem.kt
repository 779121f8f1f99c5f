package com.ss.android.ugc.aweme.notification.view.template.bb

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionItem
import app.ui.ActionStripAdapter
import app.ui.CollectionUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FragmentFinder
import app.ui.QuickEmojiComparator
import app.ui.StripBinder
import app.ui.StripCallback
import app.ui.StripHolder
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji
import kotlin.jvm.internal.AFwS177S0000000_15_I1

class BbNoticeQuickReplyQuickEmojiAssem : UIContentAssem() {
    override fun onViewCreated(root: View) {
        super.onViewCreated(root)
        val root = root as? FrameLayout ?: return
        val f = FragmentFinder.findFragment(this)
        val fragment: BbNoticeQuickReplyFragment = (f as? BbNoticeQuickReplyFragment) ?: return

        // At most eight emoji keys are shown.
        val emojis = CollectionUtils.sortedWith(fragment.getReplyArgs().emojis, QuickEmojiComparator)
            .asSequence()
            .map(AFwS177S0000000_15_I1.`get$arr$`(16))
            .filterNotNull()
            .take(8)
            .toList()
            .takeIf { it.isNotEmpty() } ?: run {
            ViewUtils.applyVisibility(View.GONE, root)
            return
        }

        @Suppress("UNCHECKED_CAST")
        val items = (emojis as List<String>).map { key ->
            ActionItem().apply {
                text = key
                model = CommentPersonalizedEmoji(key, 0, "", "", null, null)
            }
        }

        val adapter = ActionStripAdapter(
            StripBinder(StripHolder(fragment)),
            root,
            null,
            LinearLayoutManager(
                root.context,
                RecyclerView.HORIZONTAL,
                false
            ),
            null,
            items,
            StripCallback(),
            items.size,
            DimenUtils.toPx(DpConverter.dp(23)),
            2,
            null,
            true
        )

        val stripView = adapter.contentView ?: return
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_VERTICAL
        )
        ViewUtils.setLayoutParams(
            stripView,
            params,
        )

        ViewUtils.removeAllViews(root)
        root.addView(stripView)
        ViewUtils.applyVisibility(View.VISIBLE, root)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
