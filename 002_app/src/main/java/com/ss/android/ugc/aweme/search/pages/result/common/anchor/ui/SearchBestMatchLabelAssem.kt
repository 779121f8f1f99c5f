/*
 * Shows a best-match label on a search video card and hides the whole view otherwise. The label
 * shows only when the experiment flag admits the assem and the video tag is of BEST_MATCH type
 * with a non-empty title. After each bind, a report to BestMatchLabelReporter is queued whether
 * the label is shown or hidden.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui

import app.ui.AssemBindable
import app.ui.BestMatchLabelReporter
import app.ui.ExperimentFlag3
import app.ui.SearchAwemeItem
import app.ui.SearchPlaceholder
import app.ui.VideoTagType
import app.ui.ViewHolder2
import app.ui.updateVisibility
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import online.lihon.tiktok.R

class SearchBestMatchLabelAssem : ReusedUIContentAssem<SearchBestMatchLabelAssem>(), AssemBindable {
    /**
     * Nullable lookup: if the layout has no such id, the title assignment is skipped instead of
     * failing.
     */
    private val titleView by lazy<TextView?> { getView4().findViewById<TextView>(R.id.best_match_label) }

    override fun onInit() {

    }

    override fun onPrepare(data: Any) {

    }

    /**
     * The item is ignored, so the decision rests on the flag alone.
     */
    override fun accepts(item: Any?): Boolean {
        return ExperimentFlag3.flag() == 1
    }

    /**
     * Payloads are ignored, and the holder itself is passed on as the item that onBind casts to
     * SearchAwemeItem.
     */
    override fun bindWithPayloads(holder: ViewHolder2, payloads: MutableList<*>) {
        onBind(holder)
    }

    override fun onBind(item: Any) {
        val awemeItem = item as SearchAwemeItem
        val videoTag = awemeItem.aweme.video?.videoTag
        val type = videoTag?.type
        // Both checks are needed. For example, a BEST_MATCH tag with title "" hides the view.
        val bound: Any? = if (type == VideoTagType.BEST_MATCH.type && !videoTag?.title.isNullOrEmpty()) {
            updateVisibility(View.VISIBLE, getView4())
            titleView?.text = videoTag?.title
            SearchPlaceholder.INSTANCE
        } else {
            updateVisibility(View.GONE, getView4())
            null
        }
        // The report is deferred through HandlerHook.viewPost rather than run inline. bound tells
        // the reporter whether the label was shown (placeholder) or hidden (null).
        HandlerHook.viewPost(getView4(), Runnable { BestMatchLabelReporter.onLabelBound(this, awemeItem, bound) })
    }

    override fun onViewCreated(view: View) {

    }

    override fun unBind() {

    }

}
