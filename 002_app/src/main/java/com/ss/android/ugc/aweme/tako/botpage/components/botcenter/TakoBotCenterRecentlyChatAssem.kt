/*
 * Shows recently added bots in a horizontal row, or an empty-state text when there are none. The
 * recentBots state from TakoBotCenterViewModel decides which of the two views is visible, and only
 * a non-empty list is submitted. Each item renders as a RecentlyAddCell.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.botcenter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AbilityLookup
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemVMFactory
import app.ui.BotSessionArgs
import app.ui.LazyValue3
import app.ui.PowerListView
import app.ui.TakoBotCenterState
import app.ui.ViewModelFactory
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.selectSubscribe
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.otherpage.botcenter.TakoBotCenterViewModel
import online.lihon.tiktok.R

class TakoBotCenterRecentlyChatAssem : UISlotAssem() {
    override fun ur(): Int {
        return R.layout.fsf
    }

    /**
     * Resolved lazily, under the TakoBotCenterViewModel class name as its key.
     */
    private val viewModelProvider = ViewModelLazy2(
        TakoBotCenterViewModel::class,
        null,
        ViewModelFactory(),
        AssemVMFactory.storeOwner(this),
        ViewModelOwnerProvider.from(this),
        { TakoBotCenterViewModel::class.java.name },
        { this },
        AssemConfig(this, true, true),
        AssemArgsProvider(this),
    )

    private val sessionArgs: LazyValue3<BotSessionArgs> =
        LazyValue3(checkSupervisorPrepared(), AbilityLookup(this, BotSessionArgs::class.java, null))

    override fun onViewCreated(view: View) {
        val listView = view.findViewById<PowerListView>(R.id.tw1).apply {
            registerCell(RecentlyAddCell::class.java)
        }
        val emptyView = view.findViewById<TuxTextView>(R.id.tw7)
        // Horizontal and not reversed, so the first bot sits at the start edge.
        listView.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        // No item animator, so new lists appear without change animations.
        listView.itemAnimator = null
        selectSubscribe(viewModelProvider.value, TakoBotCenterState::recentBots) { cells ->
            when {
                cells.isEmpty() -> {
                    // An empty list is not submitted, so the hidden list keeps its previous items.
                    listView.isVisible = false
                    emptyView.isVisible = true
                }

                else -> {
                    // Submitted before the list is shown, so the new items are in place when it
                    // appears.
                    listView.submitList(cells)
                    listView.isVisible = true
                    emptyView.isVisible = false
                }
            }
        }

    }
}
