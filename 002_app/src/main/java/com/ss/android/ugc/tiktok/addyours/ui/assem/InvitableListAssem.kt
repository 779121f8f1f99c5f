/*
 * Provides the base for the invite lists: a four-column PowerListView with a loading footer that
 * renders InvitableCell items and manages a status view for empty and retry states. Subclasses
 * supply the list tag, the emptiness and load-status checks, an empty-state model and the status
 * view. This class decides when that status view is shown, reset or hidden. onViewCreated
 * registers the cell type and subscribes to the page view model, and the shown subclasses call it
 * before adding their own subscriptions.
 */
package com.ss.android.ugc.tiktok.addyours.ui.assem

import android.view.View
import callbacks.ViewModelFactoryLambda
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import com.ss.android.ugc.tiktok.addyours.ui.table.InvitableCell
import com.ss.android.ugc.tiktok.addyours.ui.vm.AddYoursInviteFriendsViewModel
import common.AnimationHelper
import common.AssemConfig
import app.ui.AssemVMFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import common.InvitableEventConfig
import app.ui.InvitableItem
import common.InvitableVMConfig
import common.ListConfig
import common.StatusBinder
import common.StatusModel
import common.StatusView
import app.ui.SubscribeHelper
import kotlin.jvm.internal.AwS420S0200000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1
import online.lihon.tiktok.R

abstract class InvitableListAssem<T : AssemListViewModel<*, InvitableItem, *>> :
  UIListContentAssem<T>() {
  /**
   * Obtained at construction through the same factory pattern, configured with InvitableVMConfig.
   * Its InvitableEventConfig events go to the handler subscribed in onViewCreated.
   */
  val pageVM: AddYoursInviteFriendsViewModel by run {
    val vmClass = AddYoursInviteFriendsViewModel::class
    AssemVMFactory.create(
      this, AssemVMFactory.scopeOf(this, vmClass), AssemConfig.INSTANCE, DslBuilderHolder.DEFAULT,
      ViewModelFactoryLambda(vmClass, 684), InvitableVMConfig.INSTANCE, null, true
    )
  }
  abstract val listTag: String
  abstract val isListEmpty: Boolean
  // True once the list load status is a success.
  abstract val hasError: Boolean
  abstract val isSearchEnabled: Boolean
  open val emptyStateModel: StatusModel?
    get() = null
  open val statusView: StatusView?
    get() = null
  /**
   * Inside apply, listTag refers to ListConfig's own field, so the qualified this is needed to
   * read the subclass's tag. The shown subclasses assign that tag in their own initializers.
   */
  override fun getListConfig(): ListConfig = ListConfig().apply {
    hasLoadingFooter = true
    spanCount = 4
    listTag = this@InvitableListAssem.listTag
    footerCell = LoadingFooterCell::class.java
  }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    listAssem.registerCell(InvitableCell::class.java)
    SubscribeHelper.subscribe(this, pageVM, InvitableEventConfig.INSTANCE, null, AwS589S0100000_24_I1(this, 175), 6)
  }

  /**
   * Acts only when hasError is true. In that case, a non-null model with an empty list shows and
   * fills the status view, provided the list is visible, while a null model or a non-empty list
   * hides it. With a model, an empty list and a hidden list, nothing changes.
   */
  fun updateEmptyState() {
    if (!hasError) {
      return
    }
    val model = emptyStateModel
    if (model != null && isListEmpty) {
      if (listAssem.visibility == View.VISIBLE) {
        statusView?.let { AnimationHelper.show(it) }
        statusView?.setStatus(model)
      }
    } else {
      statusView?.let { AnimationHelper.hide(it) }
    }
  }

  /**
   * Shows the status view in its reset state, but only while the list is visible. Otherwise the
   * call does nothing.
   */
  fun resetStatus() {
    if (listAssem.visibility != View.VISIBLE) {
      return
    }
    statusView?.let { AnimationHelper.show(it) }
    statusView?.reset()
  }

  /**
   * Also runs only while the list is visible. StatusBinder fills the model with two string
   * resources, a 72 dp square icon and the refresh raw icon, and `function` is passed in the last
   * argument together with this assem.
   */
  fun showEmptyState(function: () -> Unit) {
    if (listAssem.visibility != View.VISIBLE) {
      return
    }
    statusView?.let { AnimationHelper.show(it) }
    statusView?.let {
      it.setStatus(
        StatusModel().apply {
          val iconSize = 72.0
          // Inside apply, this is the StatusModel. With no context, both texts become empty
          // strings.
          StatusBinder.bind(
            this,
            context?.resources?.getString(R.string.jvg).orEmpty(),
            context?.resources?.getString(R.string.jx8).orEmpty(),
            DimenUtils.round(DpConverter.toPx(iconSize)),
            DimenUtils.round(DpConverter.toPx(iconSize)),
            R.raw.icon_large_refresh,
            AwS420S0200000_24_I1(this@InvitableListAssem, function, 28)
          )
        }
      )
    }
  }
}
