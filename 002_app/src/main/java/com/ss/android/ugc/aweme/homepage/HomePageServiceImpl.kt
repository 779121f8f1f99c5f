/*
 * Supplies the home page's collaborators. Each create* method builds a new object per call, while
 * getHomeExtras, getHomeSwitchHelper, getRecommendAbility, getTabCallbacks and getTopBarProvider
 * return shared INSTANCE singletons. A few methods do more. bindTabBar stores the tab host and its
 * controller in DisplayModeHolder and sets up its accessibility. initSlideGuide starts coroutines
 * that pass a tab list to activity-scoped view models. preloadDrawables loads drawables through
 * DrawablePreloader, whose cache clearCache empties. getTabScrollViewModel and initSlideGuide
 * resolve the same activity-scoped XTabScrollProfileVM, so both work on one instance per activity.
 */
package com.ss.android.ugc.aweme.homepage

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.BarHost
import app.ui.BarHostBase
import app.ui.BarTouchListener
import app.ui.BooleanState
import app.ui.BottomBarHelper
import app.ui.BottomBarHelperImpl
import app.ui.BottomTabController
import app.ui.ContentViewCreator
import app.ui.ContentViewProvider
import app.ui.CoroutineLauncher
import app.ui.DisplayModeHolder
import app.ui.DrawablePreloader
import app.ui.FeedConfigFlags
import app.ui.HomeExtras
import app.ui.HomeExtrasImpl
import app.ui.HomeLifecycleTracker
import app.ui.HomeLifecycleTrackerImpl
import app.ui.HomeSwitchHelper
import app.ui.HomeSwitchHelperImpl
import app.ui.HomeTabModel
import app.ui.HostActivity
import app.ui.HostViewModelFactory
import app.ui.LaunchTask
import app.ui.MainActivityHelper
import app.ui.MainActivityScrollTarget
import app.ui.MainTabState
import app.ui.ModeChangeListenerImpl
import app.ui.NodeHolder
import app.ui.NodeHolderImpl
import app.ui.OwnerLifecycleHelper
import app.ui.OwnerLifecycleHelperImpl
import app.ui.PreloadVariant
import app.ui.PushTabProvider
import app.ui.RecommendAbility
import app.ui.RecommendAbilityImpl
import app.ui.ScrollTarget
import app.ui.ScrollableFragment
import app.ui.SlideGuide
import app.ui.SlideGuideHelper
import app.ui.SlideGuideTabListUpdate
import app.ui.TabNodeStore
import app.ui.TabNodeStoreImpl
import app.ui.TabPresenter
import app.ui.TabPresenterImpl
import app.ui.TabScrollViewModel
import app.ui.TabState
import app.ui.TabStateImpl
import app.ui.TopBarProvider
import app.ui.TopBarProviderImpl
import app.ui.TopTabListUpdate
import app.ui.WorkDispatcher
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.ui.inflate.IFragmentMainPageIcon
import com.ss.android.ugc.aweme.homepage.ui.inflate.IPreDrawableInflate
import com.ss.android.ugc.aweme.homepage.ui.inflate.PreDrawableInflate
import com.ss.android.ugc.aweme.homepage.ui.inflate.X2CFragmentMainPageIcon
import com.ss.android.ugc.aweme.homepage.ui.slide.XTabScrollProfileVM
import com.ss.android.ugc.aweme.homepage.ui.view.tab.HomeTabViewModel
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.MainTabStrip
import com.ss.android.ugc.aweme.legoImpl.task.AntispamApiUploadTask
import com.ss.android.ugc.aweme.legoImpl.task.MobLaunchEventTask
import com.ss.android.ugc.aweme.main.MainActivity
import com.ss.android.ugc.aweme.service.IUnKnownOwnershipBusinessOuterService
import online.lihon.tiktok.R
import viewcompat.ViewCompatHelper

class HomePageServiceImpl : IHomePageService {
    override fun createOwnerLifecycleHelper(owner: LifecycleOwner): OwnerLifecycleHelper {
        return OwnerLifecycleHelperImpl(owner)
    }

    /**
     * hostBase must really be a BarHost, because the cast throws ClassCastException otherwise. The
     * host and controller go into DisplayModeHolder's static slots, so a later call overwrites
     * those set by an earlier one. The return value is DisplayModeHolder.INSTANCE itself, the same
     * object on every call.
     */
    override fun bindTabBar(hostBase: BarHostBase): BooleanState {
        val switchMode = DisplayModeHolder.INSTANCE
        val tabHost = hostBase as BarHost
        DisplayModeHolder.host = tabHost
        // A controller from PushTabProvider's service takes precedence, and BottomTabController is
        // built only when that call returns null.
        val controller =
            PushTabProvider.service.createTabBarController(tabHost)
                ?: BottomTabController(tabHost)
        DisplayModeHolder.controller = controller

        tabHost.setOnTabVisibilityChangeListener(
            ModeChangeListenerImpl()
        )
        // Keeps the bar visible to accessibility services but out of keyboard focus, and
        // BarTouchListener is installed below as its accessibility delegate.
        tabHost.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        tabHost.isFocusable = false

        ViewCompatHelper.setAccessibilityDelegate(tabHost, BarTouchListener())
        return switchMode
    }

    override fun createLaunchEventTask(timestamp: Long, isColdStart: Boolean): LaunchTask {
        return MobLaunchEventTask(isColdStart, timestamp)
    }

    override fun clearCache() {
        // Empties the shared static cache, so it affects every caller of DrawablePreloader, not
        // just this service.
        DrawablePreloader.cache.clear()
    }

    override fun createAntispamUploadTask(): LaunchTask {
        return AntispamApiUploadTask()
    }

    override fun createBottomBarHelper(): BottomBarHelper {
        return BottomBarHelperImpl()
    }

    override fun createHomeLifecycleHelper(): HomeLifecycleTracker {
        return HomeLifecycleTrackerImpl()
    }

    override fun createMainActivityHelper(
        activity: MainActivity,
        scrollTarget: ScrollTarget,
    ): ScrollTarget {
        // Wraps the caller's scrollTarget instead of replacing it, and returns a new wrapper on
        // each call.
        return MainActivityHelper(
            activity,
            scrollTarget
        )
    }

    override fun createMainPageIcon(): IFragmentMainPageIcon {
        return X2CFragmentMainPageIcon()
    }

    override fun createMainTabHandler(activity: MainActivity): ScrollTarget {
        return MainActivityScrollTarget(activity)
    }

    override fun createMainTabStrip(layout: FrameLayout): ITabStrip {
        return MainTabStrip(layout)
    }

    override fun createNodeHolder(activity: HostActivity): NodeHolder {
        return NodeHolderImpl(activity)
    }

    override fun createPreDrawableInflate(): IPreDrawableInflate {
        return PreDrawableInflate()
    }

    override fun createPreloadTask(): ContentViewProvider {
        return ContentViewCreator()
    }

    override fun createTabPresenter(): TabPresenter {
        return TabPresenterImpl()
    }

    override fun getHomeExtras(): HomeExtras {
        // This and the other INSTANCE getters return one shared object, so state held in it is
        // visible to every caller.
        return HomeExtrasImpl.INSTANCE
    }

    override fun getHomeSwitchHelper(): HomeSwitchHelper {
        return HomeSwitchHelperImpl.INSTANCE
    }

    override fun getHomeTabViewModel(activity: HostActivity): HomeTabModel {
        return HomeTabViewModel.get(activity)
    }

    override fun getRecommendAbility(): RecommendAbility {
        return RecommendAbilityImpl.INSTANCE
    }

    override fun getRootNode(activity: HostActivity): TabNodeStore {
        // Unlike the other get methods, this builds a new TabNodeStoreImpl on every call.
        return TabNodeStoreImpl(activity)
    }

    override fun getSlideGuide(activity: HostActivity?): SlideGuide? {
        // When the slide guide is disabled, callers get null instead of a view model.
        if (SlideGuideHelper.isEnabled()) {
            return SlideGuideHelper.getViewModel(
                activity
            )
        }
        return null
    }

    override fun getTabCallbacks(): TabState {
        return TabStateImpl.INSTANCE
    }

    override fun getTabScrollViewModel(
        activity: HostActivity,
    ): TabScrollViewModel {
        val factory = HostViewModelFactory(activity)
        // ViewModelProvider reuses an existing XTabScrollProfileVM for this activity. The factory
        // is used only the first time, so repeated calls return the same instance.
        return ViewModelProvider(activity, factory)
            .get(
                XTabScrollProfileVM::class.java
            )
    }

    override fun getTopBarProvider(): TopBarProvider {
        return TopBarProviderImpl.INSTANCE
    }

    override fun initSlideGuide(
        activity: HostActivity?,
        tabList: List<*>?,
    ) {
        // Returns without launching anything for a null activity, since the view models need an
        // owner.
        if (activity == null) {
            return
        }
        val viewModel = ViewModelProvider(activity, HostViewModelFactory(activity))
            .get(XTabScrollProfileVM::class.java)
        val dispatcher = WorkDispatcher.dispatcher
        // The coroutine runs in the view model's viewModelScope, so it is cancelled when that view
        // model is cleared, and it is dispatched on WorkDispatcher's dispatcher.
        CoroutineLauncher.launch(
            viewModel.viewModelScope,
            dispatcher,
            null,
            TopTabListUpdate(
                tabList,
                viewModel,
                null
            ),
            2
        )
        // A second coroutine with the same tabList starts only when the slide guide is enabled.
        // The two coroutines run independently, and nothing orders one before the other.
        if (SlideGuideHelper.isEnabled()) {
            val slideGuide = SlideGuideHelper.getViewModel(activity)
            CoroutineLauncher.launch(
                slideGuide.viewModelScope,
                dispatcher,
                null,
                SlideGuideTabListUpdate(
                    tabList,
                    slideGuide,
                    null
                ),
                2
            )
        }
    }

    override fun isHomeAtTop(activity: HostActivity?): Boolean {
        if (activity == null) {
            return false
        }
        // The home is reported at top only when the current fragment is a ScrollableFragment that
        // says so; a null activity or any other fragment type gives false.
        val fragment = MainTabState.of(activity).getCurrentFragment()
        return if (fragment is ScrollableFragment) {
            fragment.isAtTop(0)
        } else {
            false
        }
    }

    override fun isTabRedDotEnabled(activity: HostActivity?): Boolean {
        return false
    }

    override fun preloadDrawables(context: Context?) {
        // The flag's value is cast to Boolean, and nothing is preloaded while it is false.
        if (FeedConfigFlags.preloadDrawablesEnabled.value as Boolean) {
            // Each variant value skips one group. With 1, cii is skipped and the other six load.
            // With 2, a3n is skipped. With 3, only cii and a3n load. Any other value, such as 0,
            // loads all seven.
            val variant = PreloadVariant.current
            if (variant != 1L) {
                DrawablePreloader.preload(
                    R.drawable.cii,
                    context
                )
            }
            if (variant != 2L) {
                DrawablePreloader.preload(
                    R.drawable.a3n,
                    context
                )
            }
            if (variant != 3L) {
                DrawablePreloader.preload(
                    R.drawable.am9,
                    context
                )
                DrawablePreloader.preload(
                    R.drawable.bwk,
                    context
                )
                DrawablePreloader.preload(
                    R.drawable.bdz,
                    context
                )
                DrawablePreloader.preload(
                    R.drawable.bwo,
                    context
                )
                DrawablePreloader.preload(
                    R.drawable.bxu,
                    context
                )
            }
        }
    }

    override fun startOwnershipService() {
        // The SPI lookup may find no implementation, and start is called only when one is
        // returned.
        val service = pluggableSpi(IUnKnownOwnershipBusinessOuterService::class.java) as IUnKnownOwnershipBusinessOuterService?
        if (service != null) {
            service.start()
        }
    }


}
