/*
 * Hosts the ghost music tab as a profile list fragment built on a scroll layout, with load-more
 * and the empty state turned off. It exposes its ScrollView for scrolling and bottom-position
 * queries. Whenever it becomes visible, and through the action given to LifecycleBinder, it runs
 * onShow on any GhostTabListener and TabRefreshListener found for it. setUserVisibleHint first
 * goes through HookCallBuilder.dispatch, whose result can skip the call or replace its argument.
 * onViewCreated also requests a lazy resource update for the configured preload channels and
 * ignores any failure.
 */
package com.ss.android.ugc.aweme.music.ghost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AccountSheetHelper
import app.ui.CheckUpdateManager
import app.ui.DebugConfig
import app.ui.EncodedText
import app.ui.GhostRouteConfig
import app.ui.GhostTabListener
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.LifecycleBinder
import app.ui.ProfileTabReporter
import app.ui.ServiceLocator22
import app.ui.TabRefreshListener
import app.ui.ViewUtils
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.bytedance.router.arg.RouteArgExtension.navArg
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.OriginMusicArg
import com.ss.android.ugc.aweme.profile.ui.ProfileListFragment
import com.ss.android.ugc.aweme.services.IMainService
import online.lihon.tiktok.R

class GhostMusicFragment : ProfileListFragment() {

  companion object {
    const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2Zig5OiHELIOSYwZiIkJjwnZgIkJjwnBTA/ICwVOiQrJCo9PA=="
  }

  val navArgs by navArg<OriginMusicArg>()
  private var scrollView: ScrollView? = null

  /**
   * Falls back to the parent's value when the layout had no scroll view.
   */
  override fun getViewBottomY(): Int = scrollView?.let {
    AccountSheetHelper.getViewRawBottomY(it)
  } ?: super.getViewBottomY()

  override fun getScrollableView(): View? {
    // Gives callers null rather than the scroll view once isViewValid is false.
    return scrollView?.takeIf { isViewValid }
  }

  fun refreshGhostTabs() {
    // Either listener may be missing, and each present one runs onShow on its own; GhostMusicAssem
    // implements GhostTabListener.
    ServiceLocator22.get(this, GhostTabListener::class)?.onShow()
    ServiceLocator22.get(this, TabRefreshListener::class)?.onShow()
  }

  override fun scrollToTop(isScrollToTopInteraction: Boolean) {
    // The interaction flag is ignored, and the jump to the top is instant.
    scrollView?.scrollTo(0, 0)
  }

  override fun setUserVisibleHint(isVisible: Boolean) {
    val result = HookCallBuilder().dispatch(
      10502,
      "com/ss/android/ugc/aweme/music/ghost/GhostMusicFragment",
      "setUserVisibleHint",
      this,
      arrayOf<Any>(isVisible),
      "void",
      HookConfig(
        false,
        "(Z)V",
        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOe9cJbNkjUR944trBQp3aySvbDILg1QPeDf/aHMCDDZ81qqOtd0wsDUWxGA5E4NuvEufG+9Cw==", null)
      )
    )
    // When the dispatch result says skip, neither the parent call nor the tab refresh runs.
    if (result.skip) return

    var isVisible = isVisible
    // A replacement first argument from the dispatch overrides the caller's value and must be a
    // Boolean, or the cast throws.
    result.args?.get(0)?.let {
      isVisible = it as Boolean
    }
    super.setUserVisibleHint(isVisible)
    // Tabs refresh only when becoming visible, not when hidden.
    if (isVisible) {
      refreshGhostTabs()
    }

    // Reporting needs tracking not disabled and trackingEnabled set to true.
    if (DebugConfig.isTrackingDisabled() || !DebugConfig.trackingEnabled) return
    if (isVisible) {
      ProfileTabReporter.report(GhostMusicFragment::class.java)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Any exception in this block, including a failed service lookup, is swallowed so view
    // creation carries on.
    try {
      val checkUpdateParams = OptionCheckUpdateParams()
      checkUpdateParams.lazyUpdate = true
      val mainService = ServiceManager.get().getService(IMainService::class.java)
      // The access key picks the update handler and is also the map key for the channel list.
      val str = mainService.accessKey
      val checkUpdateHandler = CheckUpdateManager.getHandler(str)
      // Without a handler for this key, no update is requested.
      if (checkUpdateHandler != null) {
        val channels = GhostRouteConfig.getConfig().preloadChannels.map {
          CheckRequestBodyModel.TargetChannel(it)
        }
        checkUpdateHandler.check(null, mapOf(str to channels), checkUpdateParams)
      }
    } catch (_: Throwable) {
    }
    // Registers refreshGhostTabs with LifecycleBinder as a second refresh path besides visibility.
    LifecycleBinder.bind(this, action = { refreshGhostTabs() })
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val fragmentView = ViewUtils.inflate(inflater, R.layout.ele, container, false)
    fragmentView?.let {
      scrollView = it.findViewById(R.id.jba)
    }
    // 将根视图的生命周期/ViewModelStore 绑定到当前Fragment
    runCatching {
      fragmentView?.let {
        val owner = this
        // runCatching swallows any exception from these setters, including from reading
        // viewLifecycleOwner, so the inflated view is still returned.
        ViewTreeLifecycleOwner.set(it, owner.viewLifecycleOwner)
        ViewTreeViewModelStoreOwner.set(it, owner)
        // The saved-state registry owner is set through the view tag, with the fragment as owner.
        it.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        ActivityBinder.bind(activity as? ActivityHost)
      }
    }

    return fragmentView
  }

  /**
   * The tab is static content: load-more is off, it never reports empty, and the data and refresh
   * callbacks do nothing.
   */
  override val isLoadMoreEnabled: Boolean
    get() = false

  override fun onDataChanged(isEmpty: Boolean) {}

  override fun onRefreshDone() {}

  override fun isEmpty(): Boolean = false
}
