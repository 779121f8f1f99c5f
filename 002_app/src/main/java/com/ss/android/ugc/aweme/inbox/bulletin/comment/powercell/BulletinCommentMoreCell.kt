package com.ss.android.ugc.aweme.inbox.bulletin.comment.powercell

import app.ui.AssemVMFactory
import shared.AssemViewModelLazy
import app.ui.BulletinCommentMoreItem
import app.ui.BulletinCommentMoreStatus
import shared.CellItem
import shared.CellScope
import shared.DensityUtils
import shared.DimensionUtils
import shared.KClassFactory
import shared.LazyFactory
import app.ui.LoadingProgressView
import app.ui.NewListFactory
import shared.NoWhenBranchError
import shared.ParentScopeAware
import app.ui.ScopeChecker
import shared.TouchUtil
import shared.ViewLookupConfig
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelOwnerProvider
import shared.ViewModelStoreHost
import shared.ViewUtils

import lambdas.ViewModelInitializer
import actions.MoreCellClickAction
import scopes.CellScopes

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel

import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1

import online.lihon.tiktok.R

class BulletinCommentMoreCell : PowerCell<CellItem>(), ViewModelStoreHost, ParentScopeAware {
  @JvmField
  var cellViewModelStore: ViewModelStore? = null

  @JvmField
  var expandButton: View? = null

  @JvmField
  var contentLayout: LinearLayout? = null

  @JvmField
  var loadingView: LoadingProgressView? = null

  @JvmField
  var titleView: TextView? = null

  @JvmField
  var foldLayout: LinearLayout? = null

  @JvmField
  var actionContainer: ViewGroup? = null

  @JvmField
  var expandIcon: TuxIconView? = null

  @JvmField
  var foldIcon: TuxIconView? = null

  @JvmField
  var divider: View? = null

  @JvmField
  var progressView: View? = null

  @JvmField
  var placeholderView: View? = null

  @JvmField
  var viewModelFactory: ViewModelFactoryCache? = null

  @JvmField
  val viewLookupMode: Int = ViewLookupConfig.mode

  @JvmField
  val viewLookupLazy = if (viewLookupMode < 0) LazyFactory.create(AFwS135S0000000_15_I1.`get$arr$`(110)) else null

  @JvmField
  val storeOwnerLazy = LazyFactory.create(AwS518S0100000_15_I1(this, 494))

  @JvmField
  val viewModelDelegate = run {
    val kClass = KClassFactory.of(BulletinCommentListViewModel::class.java)
    val capturedLambda = AFwS177S0000000_15_I1.`get$arr$`(210)
    AssemViewModelLazy(kClass, null, NewListFactory(), AssemVMFactory.storeOwnerOf(this),
        ViewModelOwnerProvider.from(this), capturedLambda, null, null, null)
  }

  override fun getHostScope(): CellScope {
    return CellScopes.scopeOf(this)
  }

  override fun getViewModelStoreOwner(): ViewModelStoreOwner {
    return storeOwnerLazy.value as ViewModelStoreOwner
  }

  override fun checkParentScope() {
    ScopeChecker.check(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
  }

  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
    val factory = viewModelFactory
    if (factory != null) {
      return factory
    }
    synchronized(this) {
      val lockedFactory = viewModelFactory
      if (lockedFactory != null) {
        return lockedFactory
      }
      val entries = arrayOf<Any>(BulletinCommentListViewModel::class.java, ViewModelInitializer(this, 7))
      val created = ViewModelFactoryCache(entries, defaultViewModelProviderFactory)
      viewModelFactory = created
      return created
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.bulletin_comment_more
  }

  override fun getParentScopes(): List<Class<*>> {
    val list = ArrayList<Class<*>>()
    list.add(BulletinFragmentScope::class.java)
    return list
  }

  override fun onBindItemView(item: CellItem) {
    val moreItem = item as BulletinCommentMoreItem
    super.onBindItemView(moreItem)
    when (moreItem.status) {
      BulletinCommentMoreStatus.STATUS_EXPAND -> {
        contentLayout?.let { ViewUtils.setLayoutVisibility(0, it) }
        loadingView?.let { ViewUtils.setLoadingVisibility(it, 8) }
        expandButton?.let { ViewUtils.setViewVisibility(0, it) }
        actionContainer?.let { ViewUtils.setGroupVisibility(0, it) }
        expandIcon?.let { ViewUtils.setIconVisibility(it, 0) }
        foldIcon?.let { ViewUtils.setIconVisibility(it, 8) }
        divider?.let { ViewUtils.setViewVisibility(0, it) }
        foldLayout?.let {
          it.setPaddingRelative(DimensionUtils.roundToPx(DensityUtils.dp(8)), it.paddingTop,
              it.paddingEnd, it.paddingBottom)
        }
        foldLayout?.let { ViewUtils.setLayoutVisibility(8, it) }
        val remaining = moreItem.totalCount - moreItem.shownCount
        titleView?.let {
          it.text = it.resources?.getQuantityString(2131756116, remaining, remaining)
        }
      }
      BulletinCommentMoreStatus.STATUS_EXPAND_MORE -> {
        contentLayout?.let { ViewUtils.setLayoutVisibility(0, it) }
        loadingView?.let { ViewUtils.setLoadingVisibility(it, 8) }
        expandButton?.let { ViewUtils.setViewVisibility(0, it) }
        actionContainer?.let { ViewUtils.setGroupVisibility(0, it) }
        expandIcon?.let { ViewUtils.setIconVisibility(it, 0) }
        foldIcon?.let { ViewUtils.setIconVisibility(it, 0) }
        divider?.let { ViewUtils.setViewVisibility(0, it) }
        foldLayout?.let {
          it.setPaddingRelative(DimensionUtils.roundToPx(DensityUtils.dp(8)), it.paddingTop,
              it.paddingEnd, it.paddingBottom)
        }
        foldLayout?.let { ViewUtils.setLayoutVisibility(0, it) }
        val remaining = moreItem.totalCount - moreItem.shownCount
        if (remaining > 0) {
          titleView?.let {
            it.text = it.resources?.getQuantityString(2131756116, remaining, remaining)
          }
        } else {
          titleView?.setText(2131829484)
        }
      }
      BulletinCommentMoreStatus.STATUS_COLLAPSE -> {
        contentLayout?.let { ViewUtils.setLayoutVisibility(0, it) }
        loadingView?.let { ViewUtils.setLoadingVisibility(it, 8) }
        expandButton?.let { ViewUtils.setViewVisibility(8, it) }
        foldIcon?.let { ViewUtils.setIconVisibility(it, 0) }
        foldLayout?.let {
          it.setPaddingRelative(DimensionUtils.roundToPx(DensityUtils.dp(4)), it.paddingTop,
              it.paddingEnd, it.paddingBottom)
        }
        actionContainer?.let { ViewUtils.setGroupVisibility(0, it) }
        actionContainer?.let { ViewUtils.setGroupAlpha(1.0f, it) }
        divider?.let { ViewUtils.setViewVisibility(8, it) }
        foldLayout?.let { ViewUtils.setLayoutVisibility(0, it) }
      }
      BulletinCommentMoreStatus.STATUS_LOADING -> {
        contentLayout?.let { ViewUtils.setLayoutVisibility(8, it) }
        loadingView?.let { ViewUtils.setLoadingVisibility(it, 0) }
      }
      BulletinCommentMoreStatus.STATUS_INVISIBLE -> {
        itemView.layoutParams.height = 0
        itemView.requestLayout()
      }
      else -> throw NoWhenBranchError()
    }
  }

  override fun onItemViewCreated() {
    super.onItemViewCreated()
    expandButton = itemView.findViewById(R.id.expand_button)
    contentLayout = itemView.findViewById(R.id.content_layout)
    placeholderView = itemView.findViewById(R.id.placeholder_view)
    loadingView = itemView.findViewById(R.id.loading_view)
    titleView = itemView.findViewById(R.id.tv_reply_comment_title)
    foldLayout = itemView.findViewById(R.id.fold_layout)
    expandIcon = itemView.findViewById(R.id.expand_icon)
    foldIcon = itemView.findViewById(R.id.fold_icon)
    divider = itemView.findViewById(R.id.divider)
    actionContainer = itemView.findViewById(R.id.action_container)
    expandIcon?.let { ViewUtils.setIconVisibility(it, 8) }
    foldIcon?.let { ViewUtils.setIconVisibility(it, 8) }
    expandButton?.let { TouchUtil.setTouchFeedback(it, null) }
    expandButton?.let { ViewUtils.setClickListener(MoreCellClickAction(this, 4), it) }
    placeholderView?.let { ViewUtils.setClickListener(null, it) }
    actionContainer?.let { ViewUtils.setGroupListener(it, null) }
    foldLayout?.let { TouchUtil.setTouchFeedback(it, null) }
    foldLayout?.let { ViewUtils.setClickListener(MoreCellClickAction(this, 5), it) }
    loadingView?.setProgressBarInfo(DimensionUtils.roundToPx(DensityUtils.dp(28)))
    val progress: View? = (loadingView as View?)?.findViewById(R.id.progress_view)
    progressView = progress
    progress?.isFocusable = true
  }

  companion object {
    const val FLAGS = 0
  }
}
