/*
 * A list cell that shows one InstallmentOption as a PromotionHolder view. onCreateItemView creates
 * the view, and onBindItemView copies the option's radio visibility, bank info and checked state
 * onto it, takes the style from a BankInstallmentViewModel and sends the view's callbacks back to
 * the option. The view model comes from a lazy delegate that is chosen when the holder is
 * constructed.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.viewholder

import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.GlobalVMScope
import app.ui.HostVMScope
import app.ui.InstallmentOption
import app.ui.ParentVMScope
import app.ui.PromotionHolder
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.BankInstallmentViewModel

class BankViewHolder : PowerCell<InstallmentOption>() {

  // The lazy is built according to the scope the view model is shared in.
  private val viewModel: BankInstallmentViewModel by run {
    // The scope is fixed to DefaultVMScope here, and this value decides which branch of the when
    // below builds the lazy.
    val scope: Any = DefaultVMScope
    val viewModelClass = BankInstallmentViewModel::class
    // The key is only the view model's class name and has no per-item part.
    val keyFactory = { viewModelClass.java.name }
    val argumentsAcceptor = { state: Any? -> state }
    when {
      scope == HostVMScope -> AssemVMLazy(
          { viewModelClass },
          keyFactory,
          { it },
          { this@BankViewHolder },
          { this@BankViewHolder },
          { this@BankViewHolder },
          argumentsAcceptor,
          { this@BankViewHolder },
          null,
          { this@BankViewHolder },
      )
      // parentOwner is a Kotlin lazy, so findOwner runs at most once, on the first producer call,
      // and all the producers that read it share its result.
      scope is ParentVMScope -> {
        val ownerProducer = { this@BankViewHolder }
        val holderProducer = { this@BankViewHolder }
        val parentOwner = lazy { scope.findOwner(ownerProducer) }
        AssemVMLazy(
            { viewModelClass },
            keyFactory,
            DefaultViewModelFactory(),
            { parentOwner.value },
            { parentOwner.value },
            holderProducer,
            argumentsAcceptor,
            { parentOwner.value },
            { parentOwner.value },
            { parentOwner.value },
        )
      }
      scope == DefaultVMScope -> AssemVMLazy(
          { viewModelClass },
          keyFactory,
          { it },
          { this@BankViewHolder },
          { this@BankViewHolder },
          { this@BankViewHolder },
          argumentsAcceptor,
          { this@BankViewHolder },
          null,
          { this@BankViewHolder },
      )
      else -> {
        // Any scope outside the four handled ones throws while the holder is being constructed,
        // because run is evaluated when the property is initialized.
        if (scope != GlobalVMScope) {
          throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
        AssemVMLazy(
            { viewModelClass },
            keyFactory,
            { it },
            { this@BankViewHolder },
            { this@BankViewHolder },
            { this@BankViewHolder },
            argumentsAcceptor,
            null,
            null,
            { this@BankViewHolder },
        )
      }
    }
  }

  override fun onBindItemView(item: InstallmentOption) {
    super.onBindItemView(item)

    val viewHolder = itemView as? PromotionHolder ?: return
    viewHolder.run {
      // GONE rather than INVISIBLE, so a hidden radio takes no layout space.
      ViewUtils.setVisibility(if (!item.radioVisible) View.GONE else View.VISIBLE, radioFromXml)
      bankInfo = item.bankInfo
      // The first read of viewModel here is what creates it through the lazy.
      style = viewModel.style
      checked = item.checked
      // Listeners are reassigned on every bind, so a reused view forwards events to the item bound
      // now.
      onCheckedListener = { check, changeFromUser ->
        item.onCheckedListener(check, changeFromUser)
      }
      onPromotionClickListener = { promotion, forest, from ->
        item.onPromotionClickListener(promotion, forest, from)
      }
    }
  }

  override fun onCreateItemView(parent: ViewGroup): View {
    return PromotionHolder(parent.context, null, 0)
  }

}
