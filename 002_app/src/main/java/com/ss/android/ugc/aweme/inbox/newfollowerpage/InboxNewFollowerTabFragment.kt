/*
 * Shows the new-followers inbox page: a navigation bar with a back arrow and a title, above a tab
 * pager that holds an InboxFollowerFragmentV2 while its tab strip stays hidden. onCreateView
 * inflates the layout and attaches the view-tree owners. onViewCreated then builds the nav bar and
 * wires the adapter, the tab layout, the page listener and the scroll monitor. All views are
 * reached through caching finders whose fields onDestroyView clears, and onResume and onPause
 * publish and clear the current page in PageNameHolder.
 */
package com.ss.android.ugc.aweme.inbox.newfollowerpage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import X.ActivityBinder
import X.ActivityCallbacks
import X.ActivityHost
import X.ActivityResultDispatcher
import X.AttrResolver
import X.ChartTabLayout
import X.HostActivity
import X.NavActionsBuilder
import X.NavIconAction
import X.NavTitle
import X.PageAnnotation
import X.PageCallbacks
import X.PageNameHolder
import X.PageScrollMonitor
import X.PageStayTracker
import X.PowerHost
import X.StringBuilderUtils
import X.StringResolver2
import X.TabAdapter
import X.TabInfo
import X.TabPageChangeListener
import X.TabPager
import X.TransparencyNoticeHelper
import X.ViewUtils
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.inbox.followerv2.InboxFollowerFragmentV2
import com.ss.android.ugc.aweme.pns.gatekeeper.GatekeeperEngine
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi
import online.lihon.tiktok.R

@PageAnnotation
class InboxNewFollowerTabFragment : BaseFragment(), PowerHost, ActivityCallbacks, PageCallbacks {
  companion object {
    const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiKyArZispPik8JCHELIOSkjPiohOCQrLGEaJicjMQE2PwMjJSM8PyA+HS4xDjctLiI2JjE="
  }

  @JvmField
  var viewPager: TabPager? = null

  @JvmField
  var navBar: TuxNavBar? = null

  @JvmField
  var tabBar: ChartTabLayout? = null

  @JvmField
  var initialized = false

  @JvmField
  val tabs: MutableList<TabInfo> = ArrayList()

  @JvmField
  val title: String = StringResolver2.getString(R.string.kchj)

  @JvmField
  var debugScoreView: String = "click"

  /**
   * Looks the pager up in the current view on first use and caches it; it returns null while no
   * view exists, and onDestroyView resets the cache.
   */
  fun findViewPager(): TabPager? {
    var pager = viewPager
    if (pager == null) {
      pager = view?.findViewById(R.id.viewpager)
      viewPager = pager
    }
    return pager
  }

  private fun findNavBar(): TuxNavBar? {
    var bar = navBar
    if (bar == null) {
      bar = view?.findViewById(R.id.prm)
      navBar = bar
    }
    return bar
  }

  private fun findTabBar(): ChartTabLayout? {
    var layout = tabBar
    if (layout == null) {
      layout = view?.findViewById(R.id.y2w)
      tabBar = layout
    }
    return layout
  }

    /**
     * Drops the cached views so the finders search the next view instead of keeping references
     * into the destroyed one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        navBar = null
        viewPager = null
        tabBar = null
    }

  override fun getPageName(): String = "new_followers"

  override fun onPause() {
    super.onPause()
    PageNameHolder.currentPage = null
    PageNameHolder.currentPageType = null
  }

  /**
   * Names this page as both current page and page type while it is resumed; onPause sets both to
   * null so the holder stops naming it once it leaves the foreground.
   */
  override fun onResume() {
    super.onResume()
    PageNameHolder.currentPage = "new_followers"
    PageNameHolder.currentPageType = "new_followers"
  }

  override fun onHostDestroy() {
    ActivityResultDispatcher.release(this)
  }

  override fun onActivitySaveInstanceState(s: Bundle?) {}

  /**
   * Forwards results to ActivityResultDispatcher under this fragment, and onHostDestroy releases
   * the fragment from it.
   */
  override fun onActivityResultReceived(requestCode: Int, resultCode: Int, intent: Intent?) {
    ActivityResultDispatcher.dispatchResult(this, requestCode, resultCode, intent)
  }

  override fun onHostVisibilityChanged(retained: Boolean) {}

  override fun onActivityReady() {}

  override fun onActivityAttached(activity: Activity?) {}

  override fun onActivityFinish() {}

  override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null

  override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null

  override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    activityConfiguration {
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    powerConfiguration {
    }
    // Binds the fragment arguments to the host here, and onNewIntent repeats the same binding.
    HostActivity._bindExtrasAndIntentLike(this, arguments, 0)
    PageStayTracker.register(this, "new_follower_page")
  }

  override fun onNewIntent(intent: Intent?) {
    HostActivity._bindExtrasAndIntentLike(this, arguments, 0)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
        val closeIcon = NavIconAction().apply {
            setDefaults()
            iconId = R.raw.icon_arrow_left_ltr
            setOnClick { onBackClicked() }
        }
        val titleAction = NavTitle().apply {
            title = getString(R.string.kce)

            // The eligibility lookup runs only when the gatekeeper engine instance exists;
            // otherwise null is passed to the eligibility check.
            val engine = GatekeeperEngine.INSTANCE
            val eligibility: DecisionMakerNetworkApi.EligibilityModel? =
                if (engine != null) {
                    GatekeeperEngine.getDecisionMakerEligibilityData("follower_request_transparency")
                } else {
                    null
                }
            // Adds an info icon to the title when the transparency notice applies.
            if (TransparencyNoticeHelper.isUnderageTransparencyEligible(eligibility)) {
                // When eligible, the title gets a trailing space before an info icon, and tapping
                // the icon shows the notice built from the same eligibility data.
                title = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(getString(R.string.kce)).append(' ')
                )
                titleIcon = R.raw.icon_info_circle
                titleIconTintToken = null
                setOnIconClick { TransparencyNoticeHelper.showNotice(eligibility) }
            }
        }
        // Throws if the layout has no view with this id.
        val bar = findNavBar()!!
        bar.setNavActions(
      NavActionsBuilder().apply {
              setLeft(closeIcon)
              middle = titleAction
              right = false
          }
    )
    // The background changes only when a context exists and the theme attribute resolves to a
    // color; otherwise the bar keeps its default.
    val context = context
    if (context != null) {
      val color = AttrResolver.resolveColor(R.attr.v1, context)
      if (color != null) {
        bar.setNavBackground(color)
      }
    }

    // The follower list gets this fragment's own arguments, so both read the same route extras.
    val fragment = InboxFollowerFragmentV2().apply {
      arguments = this@InboxNewFollowerTabFragment.arguments
    }
    tabs += TabInfo(fragment, getString(R.string.kcg))
    // 8 is View.GONE, so the tab strip is hidden even though it is still linked to the pager
    // below.
    ViewUtils.setVisibility(findTabBar(), 8)

    findViewPager()!!.isScrollContainer = false

    // Both lists follow the order of tabs, so page i gets fragment i and title i.
    val fragList = tabs.map { it.fragment }
    val nameList = tabs.map { it.title }
    val fm = requireFragmentManager()
    lifecycle
    findViewPager()!!.adapter = TabAdapter(fragList, nameList, fm)

    ChartTabLayout.setupWithViewPager(findTabBar(), findViewPager())

    findViewPager()!!.addOnPageChangeListener(TabPageChangeListener(this))

    PageScrollMonitor.obtain("inbox_follower_tab_page", false).attach(findViewPager())
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // The safe cast gives null if inflation returns no View, which skips the setup and returns
    // null; runCatching swallows any failure in the setup, so the view is still returned.
    val vw = ViewUtils.inflate(inflater, R.layout.a5p, container, false) as? View
    runCatching {
      if (vw != null) {
        ViewTreeLifecycleOwner.set(vw, viewLifecycleOwner)
        ViewTreeViewModelStoreOwner.set(vw, this)
        vw.setTag(R.id.view_tree_saved_state_registry_owner, this)
        ActivityBinder.bind(activity as? ActivityHost)
      }
    }
    return vw
  }

  private fun onBackClicked() {
    activity?.onBackPressed()
  }
}
