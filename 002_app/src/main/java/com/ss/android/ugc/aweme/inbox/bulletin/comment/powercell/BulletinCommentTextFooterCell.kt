/*
 * Shows the comment list's text footer as a TuxTextView with a fixed 52 dp height. When the bound
 * item reports a load-more error, it shows a message, and clicking it asks
 * BulletinCommentListViewModel to load more.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell

import app.ui.AssemVMFactory
import ui.BulletinCommentTextItem
import ui.CellViewModelLazy
import ui.DefaultViewModelFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import ui.KClassFactory
import ui.ListItem
import ui.LoadStates
import app.ui.ViewModelOwnerProvider
import ui.ViewUtils

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel

class BulletinCommentTextFooterCell : PowerCell() {
    val viewModel: CellViewModelLazy<BulletinCommentListViewModel> = CellViewModelLazy(KClassFactory.classOf(BulletinCommentListViewModel::class.java), null, DefaultViewModelFactory(), AssemVMFactory.storeProducer(this), ViewModelOwnerProvider.of(this), { state -> state }, null, null, null)

    /**
     * Only LOAD_MORE_ERR changes the view. Other states keep whatever text and click listener an
     * earlier bind left, because neither is cleared here.
     */
    public override fun onBindItemView(u: ListItem) {
        val data = u as BulletinCommentTextItem
        val itemView = itemView
        if (itemView is TuxTextView) {
            val textView = itemView
            if (data.state === LoadStates.LOAD_MORE_ERR) {
                textView.setText(textView.getContext().getString(2131837784))
                // Each click calls loadMore with false; the clicked view is not used.
                ViewUtils.setClickListener(textView) { v -> viewModel.getValue().loadMore(false) }
            }
        }
    }

    public override fun onCreateItemView(group: ViewGroup): View {
        val tuxTextView = TuxTextView(group.getContext())
        ViewUtils.applyMarginLayoutParams(
            tuxTextView,
            ViewGroup.MarginLayoutParams(
                -1,
                DimenUtils.toIntPx(DpConverter.dpToPx(52))
            )
        )
        tuxTextView.setGravity(17)
        // LinkMovementMethod lets link spans in the text respond to taps.
        tuxTextView.setMovementMethod(LinkMovementMethod.getInstance())
        return tuxTextView
    }
}
