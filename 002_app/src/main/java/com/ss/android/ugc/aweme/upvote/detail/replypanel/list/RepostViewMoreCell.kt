/*
 * Renders the "view more" and "hide" row at the end of a reply thread in the repost panel. Child
 * views are looked up once when the cell's view is created, and each bind switches their
 * visibility based on the item's mode. Clicks go to the list view model, which loads more replies
 * or hides them. The hide-row show event fires at most once per reply id, because the ids already
 * reported are kept in a set on that view model.
 */
package com.ss.android.ugc.aweme.upvote.detail.replypanel.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import app.ui.AccessibilityRole
import app.ui.BubbleEventTracker
import app.ui.FeatureToggle6
import app.ui.ItemViewBinder
import app.ui.ItemViewCreateMonitor
import app.ui.LayoutInflaterUtils
import app.ui.LoadingProgressView
import app.ui.RepostUtils
import app.ui.RepostViewMoreItem
import app.ui.RepostViewMoreItemDelegate
import app.ui.ViewPaddingUtils
import app.ui.bindElement
import app.ui.getBusinessUserTypeLogInt
import app.ui.hide
import app.ui.show
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel
import online.lihon.tiktok.R

class RepostViewMoreCell  : PowerCell<RepostViewMoreItem>() {
    /**
     * Scoped to the fragment, so every cell in the same fragment uses this instance, including its
     * set of reported ids.
     */
    val listVm  by assemViewModel(RepostInteractListViewModel::class, { getFragmentViewModelScope() })
    var frameLayout: FrameLayout ?= null
    var contentLayout: LinearLayout ?= null
    var actionView: LoadingProgressView ?= null
    var divider: View ?= null
    var viewMoreLayout: LinearLayout ?= null
    var countText: TuxTextView ?= null
    var spacer: Space ?= null
    var hideLayout: LinearLayout ?= null


    /**
     * The count is the number of replies not yet shown: totalCount 12 and shownCount 5 give 7. It
     * picks the plural form and is also passed, formatted, as the text argument.
     */
    fun bindQuantityText(rb: RepostViewMoreItem){
        val count = rb.totalCount - rb.shownCount
        countText?.text = countText?.context?.resources?.getQuantityString(R.plurals.e5g, count.toInt(),ViewPaddingUtils.format(count))
    }

    fun trackHideReplyShow(position: String){
        // The id is added before the null check on item, so a null item still marks the id and the
        // event will not fire for it later.
        if (!listVm.reportedHideReplyShowIds.contains(position)) {
            listVm.reportedHideReplyShowIds.add(position)
            val rb = item
            if (rb == null) return
            // The count sent is the number of unshown replies. The repost flag is 1 or 0, the user
            // type defaults to 0 and the event type defaults to an empty string.
            BubbleEventTracker.trackEvent(rb.upvote.user?.getBusinessUserTypeLogInt() ?: 0, if (RepostUtils.isReposted(rb.upvote)) 1 else 0, "ttsocial_repost_panel_hide_reply_show", listVm.videoItemParams?.mEventType ?: "", (rb.totalCount - rb.shownCount).toInt(),listVm.getEnterMethod(),listVm.previousPage,listVm.aweme?.aid,rb.upvote.user?.uid, rb.upvote.upvoteId,listVm.requestId)
        }
    }


    override fun onBindItemView(item: RepostViewMoreItem) {
        super.onBindItemView(item)
        // Visibility of the row's parts depends on the item's display mode
        when (item.mode) {
            // The row is shown only if some replies remain: 5 total with 5 shown gives 0, and the
            // row is hidden.
            0 -> {
                if(item.totalCount - item.shownCount > 0){
                    contentLayout.show()
                    actionView.hide()
                    divider?.show()
                    viewMoreLayout.show()
                    spacer?.show()
                    hideLayout.hide()
                    bindQuantityText(item)
                }else{
                    itemView.hide()
                    frameLayout.hide()
                    contentLayout.hide()
                    actionView.hide()
                }
            }
            // Shows both the view-more and the hide controls, and reports the hide control once.
            1 -> {
                contentLayout.show()
                actionView.hide()
                divider?.show()
                viewMoreLayout.show()
                spacer?.show()
                hideLayout.show()
                bindQuantityText(item)
                trackHideReplyShow(item.replyId)
            }
            // Only the hide control is shown; the count text is not rebound in this mode.
            2 -> {
                contentLayout.show()
                actionView.hide()
                divider?.show()
                viewMoreLayout.hide()
                spacer.hide()
                hideLayout.show()

                this.item?.replyId?.let { trackHideReplyShow(it) }
            }
            3 -> {
                itemView.hide()
                frameLayout.hide()
                contentLayout.hide()
                actionView.hide()
            }
            // Views not touched here keep whatever visibility an earlier bind gave them.
            4 -> {
                contentLayout.hide()
                actionView?.loading(false)

            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        ItemViewCreateMonitor.begin()
        // Both branches inflate the same layout without attaching it, leaving that to the list.
        val view = if (FeatureToggle6.isEnabled()) {
            LayoutInflaterUtils.inflate(parent.context, R.layout.igp, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.igp, parent, false)
        }
        ItemViewCreateMonitor.end()
        return view
    }

    /**
     * The fields set here are read by onBindItemView and the click handlers, so this must run
     * before any bind.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        frameLayout = itemView.findViewById(R.id.ud_)
        contentLayout = itemView.findViewById(R.id.a5s)
        actionView = itemView.findViewById(R.id.od2)
        divider = itemView.findViewById(R.id.n93)
        spacer = itemView.findViewById<Space>(R.id.wwm)
        viewMoreLayout = itemView.findViewById(R.id.hw7)
        countText = itemView.findViewById(R.id.hwc)
        hideLayout = itemView.findViewById(R.id.edp)
        itemView.findViewById<View>(R.id.edr)
        viewMoreLayout.bindElement(AccessibilityRole.BUTTON)
        viewMoreLayout?.setOnClickListener {
            val rb = item
            if (rb == null) return@setOnClickListener
            // A null or empty reply id loads from the root comment id instead.
            if (rb.replyId.isNullOrEmpty()) {
                listVm.loadMoreReplies(listVm.getRootCid())
            } else {
                listVm.loadMoreReplies(rb.replyId)
            }
        }
        hideLayout.bindElement(AccessibilityRole.BUTTON)
        hideLayout?.setOnClickListener {
            item?.replyId?.let {
                val keyPath = listVm.findHideKeyPath(it)
                // Replies are hidden only when the first part of the key path is non-empty. The
                // show event is still tried either way and stays deduplicated.
                if(keyPath.first.isNotEmpty()) {
                    listVm.hideReplies(keyPath.first, keyPath.second)
                }
                trackHideReplyShow(it)
            }
        }

        ItemViewBinder.bind(itemView, RepostViewMoreItemDelegate(this))
    }

}
