/*
 * Shows a vertical list of suggestion rows, one for each entry in the bound EditModel's suggestion
 * response. onBind stores the model and calls refreshSug. The title and request observers on the
 * message ability, and the select-changed callback on the multiple-select view model, re-run
 * refreshSug with that stored model, so the list follows later changes. refreshSug hides the
 * container when suggestions are reported hidden, when isFromFeedPage is set, or when there is no
 * usable response. Otherwise it shows the container and submits one SugItemData per suggestion.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.sug

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AssemConfig
import app.ui.AssemEventConfig
import app.ui.AssemViewModelFactory
import app.ui.AssemblerHelper
import app.ui.BulletinRecyclerView
import app.ui.EditModel
import app.ui.ListLoadState
import app.ui.SpacingDecoration
import app.ui.SugItemData
import app.ui.ViewHolder2
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import online.lihon.tiktok.R

class TakoQuickFollowAssem : ReusedUISlotAssem<TakoQuickFollowAssem>(),
  AssemBindable {

  // Shared multiple-select view model, keyed by its class name.
  val multipleSelectVM: TakoMultipleSelectVM by run {
    val vmClass = TakoMultipleSelectVM::class
    AssemViewModelFactory.create(
      this,
      AssemViewModelFactory.storeOwner(this, vmClass),
      AssemConfig.DEFAULT,
      AssemEventConfig.DEFAULT,
      { vmClass.java.name },
      { it },
      null,
      true
    )
  }
  /**
   * Set in onViewCreated; while it is null, refreshSug still toggles visibility but skips every
   * list call.
   */
  var sugRecyclerView: BulletinRecyclerView? = null
  /**
   * When true, refreshSug never fills the list and only makes sure the container is gone.
   */
  var isFromFeedPage: Boolean = false
  /**
   * Holds the last model given to onBind; the callbacks registered in onViewCreated refresh
   * nothing until this is set.
   */
  var editModel: EditModel? = null

  override fun getLayoutId(): Int = R.layout.fse

  override fun onViewCreated(p0: View) {
    sugRecyclerView = p0.findViewById(R.id.sn9)

    sugRecyclerView?.apply {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      // Both animations are cleared, so a resubmitted list replaces its rows without item
      // animation.
      animation = null
      itemAnimator = null
      state.updateMode = ListLoadState.BUFFER
      registerCell(TakoSugItemCell::class.java)
      addItemDecoration(SpacingDecoration())
    }
    // Runs only if the owner provides the message ability; with no ability, no title or request
    // refresh is wired.
    AbilityLocator.getAbility(AbilityLocator.ownerOf(this), IMessageAbility::class.java, null)?.observeTitle {
      editModel?.let { refreshSug(it) }
    }
    AbilityLocator.getAbility(AbilityLocator.ownerOf(this), IMessageAbility::class.java, null)?.observeRequest {
      editModel?.let { refreshSug(it) }
    }
    multipleSelectVM.subscribeSelectChanged {
      editModel?.let { refreshSug(it) }
    }
  }

  override fun onBind(ext: Any?) {
    ext as EditModel
    editModel = ext
    refreshSug(ext)
  }

  fun refreshSug(data: EditModel) {
    // A missing chat UI ability counts as not hidden.
    val taskId = AbilityLocator.getAbility(AbilityLocator.ownerOf(this), TakoChatUIAbility::class.java, null)?.isSugHidden() ?: false
    if (taskId) {
      ViewUtils.setVisibility(View.GONE, getContainerView())
      return
    }
    if (isFromFeedPage) {
      // Hides only if currently visible; either way the list contents are left untouched.
      if (getContainerView().visibility == View.VISIBLE) {
        ViewUtils.setVisibility(View.GONE, getContainerView())
      }
      return
    }
    val sugItem2 = data.sugItem()
    val isResponse = AssemblerHelper.isResponse(sugItem2?.response, data.message(), data.isLatest())
    val sugList = sugItem2?.response?.sugList
    // Clearing the items here stops a reused slot from keeping rows from an earlier model.
    if (!isResponse || sugItem2 == null || sugList.isNullOrEmpty()) {
      sugRecyclerView?.state?.clearItems(null)
      ViewUtils.setVisibility(View.GONE, getContainerView())
      return
    }
    ViewUtils.setVisibility(View.VISIBLE, getContainerView())
    // Example: three suggestions give three SugItemData sharing sugItem2, with indexes 0, 1 and 2
    // and a size of 3.
    sugRecyclerView?.state?.submitList(List(sugList.size) {
      SugItemData(sugItem2, it, sugList.size, 208, true)
    }, null)
  }

  override fun onPreBind(ext: Any?) {
  }

  override fun onRecycled() {
  }

  override fun unBind() {
  }

  override fun canBind(ext: Any?): Boolean = true

  override fun onBindPayloads(p0: ViewHolder2, p1: MutableList<Any>) {
    onBind(p0)
  }
}
