/*
 * Renders the bulletin comment list's status footer as a StatusView whose content is picked from
 * the bound item's load state. Loading shows a spinner. Creator-empty or closed comments show a
 * plain message. An empty list shows an icon and a message that refreshes when tapped. A refresh
 * error shows an error panel with retry. Retry actions reach BulletinCommentListViewModel through
 * viewModel. The cell also serves as its own ViewModelStoreOwner and creates its ViewModelStore
 * only when first asked.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell

import ui.AbilityHost
import app.ui.AssemVMFactory
import ui.BulletinCommentStatusItem
import ui.CellViewModelLazy
import ui.DefaultViewModelFactory
import app.ui.DrawableBuilder
import ui.FeatureFlags
import ui.KClassFactory
import ui.LazyFactory
import ui.LazyValue
import ui.ListItem
import ui.LoadStates
import app.ui.ScopedCell
import ui.StatusBinder
import ui.StatusModel
import ui.StatusView
import ui.StatusViewStyles
import app.ui.ViewModelOwnerProvider
import ui.ViewUtils
import scope.FragmentScopes

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel

import online.lihon.tiktok.R

class BulletinCommentStatusFooterCell : PowerCell(), ScopedCell {
    /**
     * Stays null until the owner in lazyStoreOwner first asks for it; after that this same store
     * is returned on every request.
     */
    var viewModelStore: ViewModelStore? = null
    val featureFlag: Int = FeatureFlags.level
    /**
     * The retry actions below read this through getValue() when tapped, not while the row is being
     * bound.
     */
    val viewModel: CellViewModelLazy<BulletinCommentListViewModel> = CellViewModelLazy(KClassFactory.classOf(BulletinCommentListViewModel::class.java), null, DefaultViewModelFactory(), AssemVMFactory.storeProducer(this), ViewModelOwnerProvider.of(this), { state -> state }, null, null, null)
    val conditionalLazy: LazyValue<Any?>? = if (featureFlag < 0) {
        LazyFactory.create<Any?> { null }
    } else null

    // Owner backed by the cell's own store, created on first access.
    val lazyStoreOwner: LazyValue<ViewModelStoreOwner> = LazyFactory.create<ViewModelStoreOwner> {
        object : ViewModelStoreOwner {
            override fun getViewModelStore(): ViewModelStore {
                // The store is written back on first creation so later calls return the same
                // store; without that, each call would hand out a new, empty store and lose its
                // view models.
                return this@BulletinCommentStatusFooterCell.viewModelStore
                    ?: ViewModelStore().also { this@BulletinCommentStatusFooterCell.viewModelStore = it }
            }
        }
    }

    public override fun getScope(): AbilityHost {
        return FragmentScopes.of(this)
    }

    public override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return lazyStoreOwner.getValue()
    }

    /**
     * The cast throws if the item is not a BulletinCommentStatusItem, and nothing happens if
     * itemView is not a StatusView. The default style is reapplied on every bind, and for any
     * state not listed below that is all that changes.
     */
    public override fun onBindItemView(u: ListItem) {
        val data = u as BulletinCommentStatusItem
        val itemView = itemView
        if (itemView is StatusView) {
            ViewUtils.applyStatusConfig(itemView, StatusViewStyles.DEFAULT)
            when (data.state) {
                LoadStates.LOADING -> itemView.showLoading()
                // Both states share one message and text style, and no action is set, so this
                // footer offers no way to reload.
                LoadStates.COMMENT_EMPTY_CREATOR, LoadStates.COMMENT_CLOSE -> {
                    val statusModel = StatusModel()
                    statusModel.message = this.itemView.getContext().getString(2131828256)
                    itemView.setStatus(statusModel)
                    // The message view is looked up after setStatus has filled the view, and it is
                    // restyled only if it is found.
                    val messageView = itemView.findViewById<TuxTextView>(R.id.message_tv)
                    if (messageView != null) {
                        messageView.setTuxFont(51)
                        messageView.setTextColorRes(R.attr.a2c)
                    }
                }
                LoadStates.COMMENT_EMPTY -> {
                    val statusModel2 = StatusModel()
                    val drawableBuilder = DrawableBuilder()
                    drawableBuilder.iconRes = R.drawable.na
                    val drawable: Drawable = drawableBuilder.build(itemView.getContext())
                    statusModel2.iconStyle = 2
                    statusModel2.icon = drawable
                    statusModel2.message = this.itemView.getContext().getString(2131828258)
                    // Tapping the empty status calls refresh on the list view model; the lambda's
                    // argument is ignored.
                    statusModel2.action = { _ -> viewModel.getValue().refresh() }
                    itemView.setStatus(statusModel2)
                    val messageView2 = itemView.findViewById<TuxTextView>(R.id.message_tv)
                    if (messageView2 != null) {
                        messageView2.setTuxFont(31)
                        messageView2.setTextColorRes(R.attr.a2d)
                    }
                }
                LoadStates.REFRESH_ERR -> {
                    val statusModel3 = StatusModel()
                    // StatusBinder fills the error model and takes refresh as its retry callback.
                    StatusBinder.bindError(statusModel3) {
                        viewModel.getValue().refresh()
                    }
                    itemView.setStatus(statusModel3)
                    val messageView3 = itemView.findViewById<TuxTextView>(R.id.message_tv)
                    if (messageView3 != null) {
                        messageView3.setTuxFont(51)
                        messageView3.setTextColorRes(R.attr.a2c)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Builds the StatusView that onBindItemView checks for; this is the only view type the cell
     * creates.
     */
    public override fun onCreateItemView(group: ViewGroup): View {
        val statusView = StatusView(group.context)
        ViewUtils.applyLayoutParams(statusView, ViewGroup.LayoutParams(-1, -1))
        return statusView
    }
}
