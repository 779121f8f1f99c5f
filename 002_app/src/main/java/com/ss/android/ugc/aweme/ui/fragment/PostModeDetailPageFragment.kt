package com.ss.android.ugc.aweme.ui.fragment

import app.ui.ActionUpCallback
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.BottomBarController
import app.ui.CustomView55
import app.ui.DefaultViewModelArgs
import app.ui.DensityUtils3
import app.ui.DetailPageChangeListener
import app.ui.DetailPresenter
import app.ui.DraggableView
import app.ui.ExploreCardTracker
import app.ui.ExploreGate
import app.ui.ExploreStateTracker
import app.ui.FeatureFlags52
import app.ui.FragmentChangeListener
import app.ui.FragmentContract
import app.ui.FragmentManagerHolder
import app.ui.FragmentOwners
import app.ui.FragmentTabBuilder
import app.ui.HostOwnerFactory
import app.ui.LayoutInflaterUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleBinder
import app.ui.ListUtils3
import app.ui.PageChangeListener
import app.ui.PageViewModelExperiment
import app.ui.PagerView
import app.ui.PerfTracer3
import app.ui.PhotoSharedKeyFactory
import app.ui.PhotoSharedViewModelFactory
import app.ui.PlayerManager
import app.ui.PostModeFullPageNavigator
import app.ui.PostModeGestureConfig
import app.ui.PostModeViewModelFactory
import app.ui.PresenterParams
import app.ui.ProfileContent
import app.ui.ProfileListener
import app.ui.RootFragmentLocator
import app.ui.ScopedOwnerFactory
import app.ui.StoreOwnerFactory
import app.ui.ViewModelLazy2
import app.ui.ViewModelScopes
import app.ui.ViewUtils

import lambdas.FragmentObserver
import lambdas.FragmentRetryRunnable
import lambdas.FragmentRunnable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.childFragmentManagerOf
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getSecAuthorUid
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel

import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

import online.lihon.tiktok.R

/**
 * Post mode page that holds the post detail (PostModeDetailFragment) and, where allowed,
 * the author's profile (PostModeProfileWrapperFragment) in a view pager.
 */
class PostModeDetailPageFragment : BaseFragment(), FragmentContract {

  // region Fields

  @JvmField
  var pageViewModel: PostModePageViewModel? = null

  @JvmField
  var detailPresenter: DetailPresenter? = null

  @JvmField
  var presenterParams: PresenterParams? = null

  @JvmField
  var viewPager: CustomView55? = null

  @JvmField
  var fragmentProvider: FragmentManagerHolder? = null

  @JvmField
  var detailParams: PostModeDetailParams? = null

  @JvmField
  var scrollStateManager: ScrollSwitchStateManager? = null

  @JvmField
  var pager: PagerView? = null

  /** Kept so it can be removed from the pager in onDestroyView. */
  @JvmField
  var pageChangeListener: PageChangeListener? = null

  @JvmField
  var currentAweme: Aweme? = null

  /** Below zero the page view model is resolved through [pageViewModelLazy]. */
  @JvmField
  val pageViewModelMode: Int = PageViewModelExperiment.value

  @JvmField
  val photoSharedViewModelDelegate = ViewModelLazy2(
    PhotoSharedViewModel::class,
    PhotoSharedKeyFactory(this),
    DefaultViewModelArgs(),
    FragmentOwners.of(this),
    ViewModelScopes.fromFragment(this),
    PhotoSharedViewModelFactory(),
    StoreOwnerFactory(this, false),
    ScopedOwnerFactory(this, true),
    HostOwnerFactory(this)
  )

  @JvmField
  val pageViewModelLazy: LazyValue? =
    if (pageViewModelMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 1187)) else null

  // endregion

  // region Helpers

  fun buildPresenterParams(): PresenterParams {
    val model = getPhotoSharedViewModel()
    val params = detailParams
    val aweme = model.aweme
    val videoUrl = if (aweme != null) {
      aweme.music?.playUrl?.urlList?.let { ListUtils3.pick(it) }
        ?: aweme.video?.playAddr?.urlList?.let { ListUtils3.pick(it) }
        ?: ""
    } else {
      ""
    }
    val isExploreCard = params?.postModeEntranceMechanism == PostModeEntranceMechanism.EXPLORE_CARD
    val aid = aweme?.aid
    val sourceId = aweme?.video?.playAddr?.sourceId
    val eventType = model.itemParams?.mEventType ?: ""
    val presenterFlag = model.presenterFlag
    val trackingFlag = model.trackingFlag
    val awemeType = aweme?.awemeType ?: 0
    val requestId = aweme?.requestId ?: ""
    return PresenterParams(
      isExploreCard,
      aid,
      sourceId,
      videoUrl,
      eventType,
      presenterFlag,
      trackingFlag,
      awemeType,
      requestId,
      params?.postModeEntranceMechanism?.value,
      params?.modelSource,
      params?.fromExplorePage,
      params?.exploreTabId,
      params?.exploreTabName,
      true
    )
  }

  fun getPhotoSharedViewModel(): PhotoSharedViewModel =
    photoSharedViewModelDelegate.value as PhotoSharedViewModel

  fun findRootFragment(): PostModeDetailRootFragment? {
    val view = getView() ?: return null
    return RootFragmentLocator.find(view)
  }

  fun setupFloatOptDrag() {
    val view = getView() ?: return
    val dragView = view.findViewById<DraggableView>(R.id.fnz)
    val edgeThreshold = DensityUtils3.getScreenSize(requireActivity()) * 0.16
    if (dragView != null) {
      dragView.setEnableLayoutChange(false)
      dragView.setOnActionUpCallback(ActionUpCallback(edgeThreshold, this))
    }
  }

  /**
   * Attaches the presenter to the detail page's player for explore cards; retries later on the
   * view's handler while [retries] is above zero, otherwise reports the failure.
   */
  fun tryAttachPresenter(retries: Int) {
    val presenter = detailPresenter ?: return
    val params = detailParams
    if (params != null && params.postModeEntranceMechanism == PostModeEntranceMechanism.EXPLORE_CARD) {
      val container = getView() ?: return
      val fragment = fragmentProvider?.findFragment("PostModeDetailFragment")
      var playerManager: PlayerManager? = null
      if (fragment is PostModeDetailFragment) {
        playerManager = runCatching { fragment.playerManager }.getOrNull() as PlayerManager?
      }
      if (presenter.attach(playerManager)) {
        return
      }
      if (retries > 0) {
        HandlerHook.viewPost(container, FragmentRetryRunnable(retries, this, 11))
        return
      }
      presenter.reportFailure("attach_failed")
    }
  }

  // endregion

  // region FragmentContract

  override fun getAweme(): Aweme? = currentAweme

  /** Goes back from the profile page to the detail page instead of leaving. */
  override fun handleBackPressed(): Boolean {
    val currentPager = getPager()
    if (currentPager != null && currentPager.currentItem == 1) {
      getPager()?.currentItem = 0
      return true
    }
    return false
  }

  override fun getPager(): PagerView? = pager

  override fun getViewPager(): CustomView55? {
    var pagerView = viewPager
    if (pagerView == null) {
      pagerView = getView()?.findViewById<View>(R.id.view_pager) as CustomView55?
      viewPager = pagerView
    }
    return pagerView
  }

  override fun dispatchProfileEvent(event: String?) {
    val fragment = fragmentProvider?.findFragment("page_profile")
    if (fragment is PostModeProfileWrapperFragment) {
      val profileFragment = fragment.profileFragment
      if (profileFragment is ProfileListener) {
        profileFragment.handleEvent(event)
        return
      }
      if (fragment.content is ProfileContent) {
        return
      }
    }
  }

  override fun resetDragCallbacks() {
    val view = getView() ?: return
    val dragView = view.findViewById<DraggableView>(R.id.fnz)
    if (dragView != null) {
      dragView.setEnableLayoutChange(true)
      dragView.setOnActionUpCallback(null)
      dragView.setLeftCallback(AwS560S0100000_26_I1(this, 510))
    }
  }

  override fun getPagerAdapter(): FragmentManagerHolder? = fragmentProvider

  override fun getScrollStateManager(): ScrollSwitchStateManager? = scrollStateManager

  override fun getPageViewModel(): PostModePageViewModel {
    if (pageViewModelMode < 0) {
      return pageViewModelLazy!!.value as PostModePageViewModel
    }
    var model = pageViewModel
    if (model == null) {
      model = PostModeViewModelFactory.obtain(getView(), requireActivity())
      pageViewModel = model
    }
    return model
  }

  // endregion

  // region Lifecycle

  override fun onCreate(savedInstanceState: Bundle?) {
    PerfTracer3.mark("page_create")
    super.onCreate(savedInstanceState)
    installComponents(AFwS194S0000000_25_I1.`get$arr$`(635))
    PerfTracer3.mark("page_create_end")
    ExploreCardTracker.track(
      getPhotoSharedViewModel().params,
      getPhotoSharedViewModel().aweme,
      "page_create",
      getPhotoSharedViewModel().trackingFlag
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    PerfTracer3.mark("page_create_view")
    val view = try {
      val context = inflater.context
      if (context != null) {
        LayoutInflaterUtils.inflate(context, R.layout.egl, container, false)
      } else {
        ViewUtils.inflate(inflater, R.layout.egl, container, false)
      }
    } finally {
      PerfTracer3.mark("page_create_view_end")
      ExploreCardTracker.track(
        getPhotoSharedViewModel().params,
        getPhotoSharedViewModel().aweme,
        "page_create_view",
        getPhotoSharedViewModel().trackingFlag
      )
    } as? View
    runCatching {
      if (view != null) {
        ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
        ViewTreeViewModelStoreOwner.set(view, this)
        view.setTag(R.id.view_tree_saved_state_registry_owner, this)
        ActivityBinder.bind(activity as? ActivityHost)
      }
    }
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    detailParams = getPhotoSharedViewModel().params ?: PostModeDetailParams(
      null, null, null, 0, 0, null, null, 0, 0, null, 0, null, null, false, null,
      false, null, null, null, false, false, false, null, false, 0, 0, false, false, null, null, null, null,
      null, null, null, false, false, null, null, null, null, null, null, null, null, false, 0, false, false,
      false, false, false, null, false, false, false, -1, -1, 1
    )
    if (detailPresenter == null && ExploreGate.isEnabled()) {
      val params = detailParams
      if (params != null && params.eventType == "homepage_explore" &&
        params.postModeEntranceMechanism == PostModeEntranceMechanism.EXPLORE_CARD &&
        !params.isPreviewLightWeight
      ) {
        detailPresenter = DetailPresenter()
      }
    }
    val presenter = detailPresenter
    if (presenter != null) {
      val newParams = buildPresenterParams()
      presenterParams = newParams
      presenter.start(newParams)
    }
    currentAweme = getPhotoSharedViewModel().aweme

    val rootView = getView()
    if (rootView != null) {
      val params = detailParams
      val dragView = rootView.findViewById<DraggableView>(R.id.fnz)
      dragView.setAllowPullDownInteractiveExit(getPageViewModel().allowPullDownExit)
      if (!PostModeFullPageNavigator.isFullPage(params)) {
        if (PostModeGestureConfig.shouldDisableGestures(params)) {
          dragView.setDisableGestures(true)
        } else if (params?.postModeEntranceMechanism == PostModeEntranceMechanism.SEARCH_TAB_CARD) {
          dragView.setDisableGestures(false)
        } else {
          dragView.setDisableGestures(params?.useSwipeEnterAnim ?: false)
        }
      } else if (!FeatureFlags52.isEnabled()) {
        dragView.setIsDraggablePageEnabled(true)
      }
      if (arguments?.getBoolean("is_float_opt", false) == true) {
        setupFloatOptDrag()
      } else {
        resetDragCallbacks()
      }
      dragView.setOnDragStart(AwS529S0100000_26_I1(this, 1536))
      dragView.setOnDragReset(AwS529S0100000_26_I1(this, 1537))
    }

    val rootFragment = findRootFragment()
    scrollStateManager = rootFragment?.let { BottomBarController.ofFragment(it) }
      ?: BottomBarController.ofActivity(requireActivity())

    val hostArgs = arguments
    val tabs = FragmentTabBuilder()
    tabs.addTab(PostModeDetailFragment::class.java, "PostModeDetailFragment", 0, 1.0f, hostArgs)
    val params = detailParams

    // From a homepage the profile page is only offered for these tabs, and not for the user's own posts.
    var addProfileTab = true
    if (params?.previousPage == "others_homepage" || params?.previousPage == "personal_homepage") {
      if (params?.tabName != "repost_history" && params?.tabName != "like" && params?.tabName != "school_post") {
        addProfileTab = false
      } else {
        val uid = currentAweme?.author?.uid
        val userService: IUserService? = pluggableSpi(IUserService::class.java)
        if (uid == userService?.getCurrentUserID()) {
          addProfileTab = false
        }
      }
    }
    if (addProfileTab) {
      val profileArgs = Bundle()
      if (hostArgs != null) {
        val uniqueKey = hostArgs.getString("photo_shared_vm_unique_key")
        if (uniqueKey != null) {
          ViewUtils.putString("photo_shared_vm_unique_key", uniqueKey, profileArgs)
        }
      }
      ViewUtils.putUser(profileArgs, "author", currentAweme?.author)
      ViewUtils.putString("secUid", currentAweme?.getSecAuthorUid(), profileArgs)
      ViewUtils.putString("uid", currentAweme?.getAuthorUid(), profileArgs)
      ViewUtils.putString("related_gid", params?.awemeId, profileArgs)
      ViewUtils.putParams(profileArgs, "POST_DETAIL_PARAMS", detailParams)
      ViewUtils.putString("BUNDLE_KEY_EVENT_TYPE", params?.eventType, profileArgs)
      ViewUtils.putString("extra_previous_page", params?.eventType, profileArgs)
      tabs.addPage(profileArgs, PostModeProfileWrapperFragment::class.java)
    }
    tabs.listener = FragmentChangeListener(this)
    fragmentProvider = tabs.build(childFragmentManagerOf(this, true, requireActivity()))
    getViewPager()?.setAdapter(fragmentProvider)
    ExploreCardTracker.track(
      detailParams,
      getPhotoSharedViewModel().aweme,
      "viewpager_adapter_set",
      getPhotoSharedViewModel().trackingFlag
    )
    pager = getViewPager()
    val listener = DetailPageChangeListener(this)
    pageChangeListener = listener
    getViewPager()?.addPageChangeListener(listener)
    getPageViewModel().pageState.observe(this, FragmentObserver(this, 80))

    val currentView = getView()
    val owner: LifecycleOwner = if (currentView != null) {
      RootFragmentLocator.find(currentView) ?: requireActivity()
    } else {
      requireActivity()
    }
    val switchManager = scrollStateManager
    if (switchManager != null) {
      switchManager.switchState.observe(owner, FragmentObserver(this, 81))
    }
    val scrollManager = scrollStateManager
    if (scrollManager != null) {
      scrollManager.pageScrollState.observe(owner, FragmentObserver(this, 82))
    }
    fragmentProvider?.notifyDataSetChanged()
    scrollStateManager?.updatePageState("page_feed", false)

    if (arguments?.getBoolean("is_float_opt", false) == true) {
      getView()?.findViewById<View>(R.id.hx4)?.background = null
    }
    LifecycleBinder.bindOnLifecycle(this, false, null, AwS560S0100000_26_I1(this, this, 516), 3)
    val dragView = view.findViewById<DraggableView>(R.id.fnz)
    if (dragView != null) {
      dragView.setLongPressFrozen(AwS529S0100000_26_I1(this, 1185))
      dragView.setOnLongPressFreezeReset(AwS529S0100000_26_I1(this, 1186))
    }
    if (detailPresenter != null) {
      HandlerHook.viewPost(view, FragmentRunnable(this, 122))
      getPageViewModel().presenterState.observe(viewLifecycleOwner, FragmentObserver(this, 29))
    }
  }

  override fun onResume() {
    super.onResume()
    detailPresenter?.resume()
    tryAttachPresenter(8)
    val params = detailParams
    if (params != null && params.eventType == "homepage_explore" &&
      params.postModeEntranceMechanism == PostModeEntranceMechanism.EXPLORE_CARD &&
      !params.isPreviewLightWeight
    ) {
      ExploreStateTracker.update(true)
    }
  }

  override fun onPause() {
    super.onPause()
    detailPresenter?.pause()
  }

  // endregion

  // region Destroy

  override fun onDestroy() {
    val presenter = detailPresenter
    if (presenter != null) {
      presenter.finish(presenterParams ?: buildPresenterParams())
    }
    super.onDestroy()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    val listener = pageChangeListener
    if (listener != null) {
      pager?.removePageChangeListener(listener)
    }
    pageChangeListener = null
    viewPager = null
    val dragView = getView()?.findViewById<DraggableView>(R.id.fnz)
    if (dragView != null) {
      dragView.dragStartAction = null
      dragView.dragResetAction = null
      dragView.longPressFrozenAction = null
      dragView.longPressResetAction = null
      dragView.leftSwipeAction = null
    }
    val dragViewAgain = getView()?.findViewById<DraggableView>(R.id.fnz)
    if (dragViewAgain != null) {
      dragViewAgain.dragStartAction = null
      dragViewAgain.dragResetAction = null
      dragViewAgain.longPressFrozenAction = null
      dragViewAgain.longPressResetAction = null
      dragViewAgain.leftSwipeAction = null
    }
  }

  // endregion

  companion object {
    @JvmField
    val _pnsPageId: String =
      "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjAlZykhKSHELIOSIhLCEnZhUjOjseJyEpDSonKSwgGS40LQM+KCg+LSs4"
  }
}
