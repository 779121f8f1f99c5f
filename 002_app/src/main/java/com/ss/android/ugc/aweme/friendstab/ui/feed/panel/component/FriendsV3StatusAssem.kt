package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import android.graphics.drawable.Drawable
import android.view.View
import app.ui.AbilityKeys
import app.ui.AbilityLazy
import app.ui.AbilityLocator
import app.ui.AbilityValue
import app.ui.AssemEventBinder
import app.ui.AssemOwnerScope
import app.ui.AssemScopes
import app.ui.AssemStorages
import app.ui.AssemViewModelFactory
import app.ui.ClassReflection
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.FeedListView
import app.ui.FeedLogger
import app.ui.FeedViewModelKey
import app.ui.FragmentFinder
import app.ui.IconDrawableBuilder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListStateProperty
import app.ui.LoadMoreStateProperty
import app.ui.LoadingLayout
import app.ui.PreloadedViewCache
import app.ui.RefreshStateProperty
import app.ui.SkeletonHeaderSetting
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.VisibilityUtils
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.skeleton.TuxSkeletonLayout
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3ListStatusAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3SkylightViewStatusAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import lambdas.PostRunnable
import lambdas.ViewModelFactoryLambda

public open class FriendsV3StatusAssem: BasePanelUIComponent(), FriendsV3ListStatusAbility {
  public var skeletonLayout: TuxSkeletonLayout? = null

  public var skeletonView: View? = null

  public var statusModel: StatusModel? = null

  public final val statusLayoutLazy: AbilityValue = AbilityLazy.create(AwS529S0100000_26_I1(this, 689))

  public final val feedViewModelLazy: AssemVMLazy = ClassReflection.classOf(FriendsV3FeedListViewModel::class.java).let { viewModelClass ->
    AssemViewModelFactory.assemViewModel(
      this,
      AssemViewModelFactory.viewModelKey(this, viewModelClass),
      AssemOwnerScope.instance,
      AssemStorages.defaultStorage,
      ViewModelFactoryLambda(viewModelClass, 126),
      FeedViewModelKey.INSTANCE,
      null,
      true
    )
  }

  public final val feedAbility: AbilityValue = AbilityLazy.create(AwS529S0100000_26_I1(this, 690))

  public final val skylightStatusLazy: AbilityValue = AbilityLazy.create(AwS529S0100000_26_I1(this, 691))

  public final val emptyPageAbility: AbilityValue = AbilityLazy.create(AwS529S0100000_26_I1(this, 687))

  public final val statusViewLazy: LazyValue = LazyFactory.createSynchronized(AwS529S0100000_26_I1(this, 692))

  public final val statusView: StatusView
    get() = statusViewLazy.value as StatusView

  public override fun onSkylightFirstShow() {
    FeedLogger.info("FriendsV3ErrorStatusAssem", "onSkylightFirstShow")
    val view = skeletonView
    if (view != null) {
      ViewUtils.setVisibility(8, view)
    }
  }

  public open fun showSkeletonLoading() {
    val emptyPage = emptyPageAbility.value as FriendsV3EmptyPageAbility?
    if (emptyPage != null && emptyPage.isEmptyPageShown()) {
      FeedLogger.info("FriendsV3ErrorStatusAssem", "showSkeletonLoading, do not show skeleton when empty page showing")
      return
    }
    if (skeletonLayout == null) {
      var inflated: View? = PreloadedViewCache.take(online.lihon.tiktok.R.layout.cdy, getContainerView()!!.context)
      if (inflated == null) {
        inflated = ViewUtils.inflate(ViewUtils.layoutInflater(getContainerView()!!.context), online.lihon.tiktok.R.layout.cdy, statusView, false)
      }
      val layout = inflated as? TuxSkeletonLayout
      skeletonLayout = layout
      skeletonView = layout?.findViewById(online.lihon.tiktok.R.id.wnb)
    }
    val loadingLayout: LoadingLayout? = skeletonLayout
    if (loadingLayout != null) {
      statusView.setLoadingView(loadingLayout)
      loadingLayout.setLoading(true)
    }
    val builder = StringBuilderUtils.newBuilder().append("showSkeletonLoading, skylightFirstShown=")
    val skylightStatus = skylightStatusLazy.value as FriendsV3SkylightViewStatusAbility?
    FeedLogger.info("FriendsV3ErrorStatusAssem", StringBuilderUtils.build(builder.append(skylightStatus?.isSkylightViewVisible())))
    val view = skeletonView
    if (view != null) {
      val currentStatus = skylightStatusLazy.value as FriendsV3SkylightViewStatusAbility?
      ViewVisibility.setVisible(view, !(currentStatus != null && currentStatus.isSkylightViewVisible() || SkeletonHeaderSetting.shouldHide()))
    }
    statusView.showLoading()
    VisibilityUtils.show(statusView)
  }

  public open fun hideStatusView() {
    FeedLogger.info("FriendsV3ErrorStatusAssem", "hideStatusView")
    VisibilityUtils.hide(statusView)
    val loadingLayout: LoadingLayout? = skeletonLayout
    loadingLayout?.setLoading(false)
  }

  public override fun onDestroy() {
    super.onDestroy()
    val fragment = FragmentFinder.findFragment(this)
    if (fragment != null) {
      AbilityLocator.unregisterLocatorAbility(AbilityKeys.forFragment(fragment, null), FriendsV3ListStatusAbility::class.java, null)
    }
  }

  public override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    val fragment = FragmentFinder.findFragment(this)
    if (fragment != null) {
      AbilityLocator.registerLocatorAbility(AbilityKeys.forFragment(fragment, null), this, FriendsV3ListStatusAbility::class.java, null, null)
    }
    statusView.setLayoutVariant(1)
    showSkeletonLoading()
    AssemEventBinder.subscribe(this, getFeedViewModel(), ListStateProperty.INSTANCE, AssemScopes.subscriptionConfig(), AwS591S0100000_26_I1(this, 60), 4)
    getFeedViewModel().asyncSubscribe(
      LoadMoreStateProperty.INSTANCE,
      this,
      onError = AwS560S0100000_26_I1(this, 172),
      onLoading = AwS529S0100000_26_I1(this, 688),
      onSuccess = AwS560S0100000_26_I1(this, 173)
    )
    getFeedViewModel().asyncSubscribe(
      RefreshStateProperty.INSTANCE,
      this,
      AssemScopes.subscriptionConfig(),
      AFwS196S0000000_26_I1.`get$arr$`(228),
      AFwS149S0000000_26_I1.`get$arr$`(280),
      AFwS196S0000000_26_I1.`get$arr$`(227)
    )
  }

  public open fun getFeedViewModel(): FriendsV3FeedListViewModel = feedViewModelLazy.value as FriendsV3FeedListViewModel

  public open fun showErrorView(throwable: Throwable) {
    val container = getContainerView()
    if (container != null) {
      val listView = container.findViewById<FeedListView>(online.lihon.tiktok.R.id.i9u)
      if (listView != null) {
        ViewUtils.setVisibilityCompat(8, listView)
      }
    }
    FeedLogger.info("FriendsV3ErrorStatusAssem", "showErrorView")
    if (statusModel == null) {
      val model = StatusModel()
      val context = statusView.context
      val drawable: Drawable?
      if (context != null) {
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = online.lihon.tiktok.R.drawable.ns
        drawable = iconBuilder.build(context)
      } else {
        drawable = null
      }
      model.statusType = 2
      model.icon = drawable
      model.title = statusView.context.getString(2131839996)
      model.message = statusView.context.getString(2131839994)
      val iconWidth = DimensionUtils.round(DensityUtils.dpToPx(75))
      val iconHeight = DimensionUtils.round(DensityUtils.dpToPx(75))
      model.iconWidth = iconWidth
      model.iconHeight = iconHeight
      model.primaryAction = AwS560S0100000_26_I1(this, 174)
      model.secondaryAction = AwS560S0100000_26_I1(this, 175)
      statusModel = model
    }
    val model = statusModel
    if (model != null) {
      statusView.setStatus(model)
      val loadingLayout: LoadingLayout? = skeletonLayout
      loadingLayout?.setLoading(false)
      VisibilityUtils.show(statusView)
    }
    HandlerHook.viewPost(statusView, PostRunnable(this, 89))
  }
}
