package com.ss.android.ugc.aweme.inbox.bulletin.comment.assem

import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import shared.AssemHost
import shared.AssemTags
import app.ui.AssemVMFactory
import shared.AssemViewModelLazy
import app.ui.BulletinCommentHierarchyData
import shared.BulletinRecyclerView
import shared.CommentClickEvent
import shared.CommentDataEvent
import shared.CommentReplyEvent
import shared.CommentScrollListener
import app.ui.CommentSheetState
import app.ui.DispatcherProvider
import shared.HierarchyDataKey
import shared.HierarchyDataProperty
import shared.KClassFactory
import shared.LazyFactory
import shared.ListConfig
import shared.LoadingFooterItem
import app.ui.NewListFactory
import shared.ParentScopeAware
import shared.PreDrawHelper
import shared.ReuseMode
import app.ui.ScopeChecker
import app.ui.SubscribeHelper
import shared.ViewLookupConfig
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelOwnerProvider

import lambdas.ScrollRunnable
import lambdas.ViewModelInitializer

import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.comment.vm.BulletinCommentListViewModel
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

import online.lihon.tiktok.R

class BulletinCommentSheetListAssem : UIContentAssem(), ParentScopeAware {
  @JvmField
  var listView: BulletinRecyclerView? = null

  @JvmField
  var scrolledToHighlight: Boolean = false

  @JvmField
  var viewModelFactory: ViewModelFactoryCache? = null

  // A negative mode resolves the list view through a lazy lookup instead of the content view.
  @JvmField
  val viewLookupMode: Int = ViewLookupConfig.mode

  @JvmField
  val hierarchyData = HierarchyDataProperty(checkSupervisorPrepared(),
      HierarchyDataKey(this, BulletinCommentHierarchyData::class.java, "BulletinCommentSheetHierarchyData"))

  @JvmField
  val listViewLazy = if (viewLookupMode < 0) LazyFactory.create(AwS518S0100000_15_I1(this, 492)) else null

  @JvmField
  val viewModelDelegate = run {
    val kClass = KClassFactory.of(BulletinCommentListViewModel::class.java)
    val capturedLambda = AFwS177S0000000_15_I1.`get$arr$`(204)
    val hostLambda = AwS518S0100000_15_I1(this as AssemHost, 493)
    val assemConfig = AssemConfig(this, true, true)
    val argsProvider = AssemArgsProvider(this)
    AssemViewModelLazy(kClass, null, NewListFactory(), AssemVMFactory.storeOwnerOf(this),
        ViewModelOwnerProvider.from(this), capturedLambda, hostLambda, assemConfig, argsProvider)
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
      val entries = arrayOf<Any>(BulletinCommentListViewModel::class.java, ViewModelInitializer(this, 5))
      val created = ViewModelFactoryCache(entries, defaultViewModelProviderFactory)
      viewModelFactory = created
      return created
    }
  }

  override fun getParentScopes(): List<Class<*>> {
    val list = ArrayList<Class<*>>()
    list.add(BulletinFragmentScope::class.java)
    return list
  }

  override fun onViewCreated(view: View) {
    val recyclerView = resolveListView() ?: return
    recyclerView.setTag(R.id.bulletin_assem_tag, AssemTags.tagOf(this))
    val listConfig = ListConfig()
    listConfig.loadMoreMode = 2
    listConfig.footerCellClass = LoadingFooterCell::class.java
    recyclerView.setListConfig(listConfig)
    recyclerView.addListListener(CommentScrollListener(this, recyclerView))
    recyclerView.setLayoutManager(WrapLinearLayoutManager(recyclerView.getContext(), 1))
    val commentSheetState = CommentSheetState()
    val reuseMode = ReuseMode.BUFFER
    commentSheetState.reuseConfig.reuseMode = reuseMode
    recyclerView.registerSource(commentSheetState)
    val loadingFooterItem = LoadingFooterItem()
    loadingFooterItem.reuseConfig.reuseMode = reuseMode
    recyclerView.registerSource(loadingFooterItem)
    val interactor = (viewModelDelegate.value as BulletinCommentListViewModel).interactor
    recyclerView.dataBinder.bind(interactor, commentSheetState, commentSheetState.reuseConfig)
    (viewModelDelegate.value as BulletinCommentListViewModel).asyncSubscribe(CommentDataEvent.INSTANCE, this,
        DispatcherProvider.defaultConfig(), onSuccess = AwS380S0200000_15_I1(this, commentSheetState, 65))
    (viewModelDelegate.value as BulletinCommentListViewModel).asyncSubscribe(CommentReplyEvent.INSTANCE, this,
        DispatcherProvider.defaultConfig(), onSuccess = AwS549S0100000_15_I1(loadingFooterItem, 276))
    SubscribeHelper.selectSubscribe(this, viewModelDelegate.value as BulletinCommentListViewModel,
        CommentClickEvent.INSTANCE, null, AwS580S0100000_15_I1(this, 72), 6)
  }

  fun resolveListView(): BulletinRecyclerView? {
    if (viewLookupMode < 0) {
      return listViewLazy!!.value as BulletinRecyclerView?
    }
    var view = listView
    if (view == null) {
      val contentView = LJJIZ()
      view = if (contentView is BulletinRecyclerView) contentView else null
      listView = view
    }
    return view
  }

  fun scrollToHighlightedComment() {
    if (scrolledToHighlight)
      return
    val data = hierarchyData.value as BulletinCommentHierarchyData?
    if (data != null) {
      val targetCommentId = data.targetCommentId
      if (targetCommentId != null && targetCommentId.length > 0) {
        val recyclerView = resolveListView() ?: return
        PreDrawHelper.doOnPreDraw(recyclerView,
            ScrollRunnable(this, recyclerView, recyclerView, targetCommentId, 2))
      }
    }
  }

  companion object {
    const val FLAGS = 0
  }
}
