/*
 * Renders a recent search keyword row. Binding writes the keyword into l7n, puts a listener with
 * code 31 on the whole row and one with code 32 on the l7l icon. Each time the row attaches to the
 * window, it calls EventTracker24.update(false) and then reports a show event through a
 * DefaultChunk. That chunk comes from diContainer when diMode is negative, or else from stub, with
 * the result cached.
 */
package com.ss.android.ugc.aweme.inbox.search.view.cell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.DefaultChunk
import app.ui.EventTracker24
import app.ui.FeatureFlags
import app.ui.FocusUtils
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.RecentKeywordItem
import app.ui.SearchUserSource
import app.ui.ViewUtils
import listener.CellActionListener
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import kotlin.jvm.internal.AwS524S0100000_21_I1
import online.lihon.tiktok.R

class InboxSearchRecentKeywordCell : PowerCell<ListItem2>() {

    var reporter: DefaultChunk? = null
    val diMode: Int = FeatureFlags.mode
    val diContainer =
        if (diMode < 0) LazyFactory.createLazy(AwS524S0100000_21_I1(this, 537)) else null

    /**
     * A null lookup from stub leaves reporter null, so the next call asks stub again.
     */
    fun obtainReporter(): DefaultChunk? {
        if (diMode < 0) {
            return diContainer!!.value as DefaultChunk?
        }
        var chunk = reporter
        if (chunk == null) {
            val host = stub
            chunk = host?.provide(DefaultChunk::class.java) as DefaultChunk?
            reporter = chunk
        }
        return chunk
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val itemView = ViewUtils.inflate(ViewUtils.getInflater(parent.context), R.layout.a_q, parent, false)

        return itemView
    }

    override fun onBindItemView(item: ListItem2) {
        // Binding an item that is not a RecentKeywordItem fails here with ClassCastException.
        val recentItem = item as RecentKeywordItem
        super.onBindItemView(recentItem)
        itemView.findViewById<TextView>(R.id.l7n).text = recentItem.keyword
        ViewUtils.bindClickListener(CellActionListener(recentItem, this, 31), itemView)
        ViewUtils.bindIconClick(itemView.findViewById<TuxIconView>(R.id.l7l),
            CellActionListener(recentItem, this, 32))

        FocusUtils.unfocus(itemView.findViewById<View>(R.id.l7l))
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        EventTracker24.update(false)
        reportShow()
    }


    private fun reportShow() {
        // No event is sent when no item is bound or no reporter can be obtained.
        val holder = item as RecentKeywordItem? ?: return
        val chunk = obtainReporter() ?: return
        // The event is tagged as a recent keyword cell. rank_num and item_num come from the item's
        // extras and default to "-1" when either key is missing.
        chunk.reportSearch(holder.keyword, SearchUserSource.RECENT, mapOf(
                "position" to "recent",
                "cell_type" to "keyword",
                "rank_num" to (holder.extras["rank_num"] ?: "-1"),
                "item_num" to (holder.extras["item_num"] ?: "-1")
        ))
    }

}
