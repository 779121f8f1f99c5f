/*
 * Shows one tag in a list as "#" followed by the tag text. Tapping it asks the shared quick-post
 * view model to add that tag to the text. The text view is looked up once when the cell's view is
 * created and reused on every bind.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.ui

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.viewmodel.LiveQuickPostViewModel
import common.ListItem
import common.TagItem
import common.bindClickListener
import online.lihon.tiktok.R

class LivePostTagCell : PowerCell() {

    val vm by bindVM {
        LiveQuickPostViewModel::class
    }

    private var tagView: TuxTextView? = null

    override fun getLayoutId(): Int {
        return R.layout.dm1
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        tagView = itemView.findViewById(R.id.tv_live_publish_tag)
    }

    override fun onBindItemView(item: ListItem) {
        // The cast throws a ClassCastException if the list binds anything other than a TagItem to
        // this cell.
        val tagItem = item as TagItem
        super.onBindItemView(tagItem)
        // If the view was not found, the text is skipped, but the click listener is still bound.
        tagView?.let {
            val text = buildString {
                append('#')
                append(tagItem.tagText)
            }
            it.text = text
        }

        bindClickListener({
            vm.addTagToText(tagItem.tagText)
        }, itemView)
    }
}
