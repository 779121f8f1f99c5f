package com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell

import app.ui.AssemVMFactory
import shared.AssemViewModelLazy
import shared.CellItem
import shared.KClassFactory
import app.ui.NewListFactory
import app.ui.ViewModelOwnerProvider
import shared.ViewUtils

import clicks.CellClickListener

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel

import kotlin.jvm.internal.AFwS177S0000000_15_I1

import online.lihon.tiktok.R

class BulletinCommentFoldFooterCell : PowerCell<CellItem>() {
  @JvmField
  val viewModelDelegate = run {
    val kClass = KClassFactory.of(BulletinCommentListViewModel::class.java)
    val capturedLambda = AFwS177S0000000_15_I1.`get$arr$`(209)
    AssemViewModelLazy(kClass, null, NewListFactory(), AssemVMFactory.storeOwnerOf(this),
        ViewModelOwnerProvider.from(this), capturedLambda, null, null, null)
  }

  override fun getLayoutId(): Int {
    return R.layout.bulletin_comment_fold_footer
  }

  override fun onBindItemView(item: CellItem) {}

  override fun onItemViewCreated() {
    super.onItemViewCreated()
    ViewUtils.setClickListener(CellClickListener(this, 12, 42), this.itemView)
  }
}
