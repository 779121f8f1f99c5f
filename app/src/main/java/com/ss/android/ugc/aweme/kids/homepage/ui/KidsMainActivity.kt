/*
 * Runs the kids-mode home screen: a tab bar switches among a recommend feed, discovery, liked and
 * profile fragment, and the status and navigation bar colors follow the current tab. Each
 * fragment, the fragment manager and the connectivity receiver come either from a LazyFactory
 * holder, when lazyInitMode is negative, or from ServiceManager on first use, cached in a nullable
 * field. Every accessor checks the same mode, so all callers get the same instance. onCreate
 * registers with EventBus and a connectivity receiver and onDestroy undoes both; draft events and
 * back presses rewrite currentTab and reselect it, and onResume opens a requested start page and
 * reports launch timing.
 */
package com.ss.android.ugc.aweme.kids.homepage.ui

import org.greenrobot.eventbus.Subscribe as _03zp
import app.ui.AttrResolver
import app.ui.BackgroundExecutor
import common.ClickDraftEvent
import common.ConnectivityReceiverInitializer
import common.DestroyDraftEvent
import common.DiscoveryFragmentInitializer
import app.ui.EventBus4
import app.ui.EventParamsBuilder
import common.EventReporter
import app.ui.FeatureFlags52
import common.FragmentManagerInitializer
import common.KidsActivityConfigBlock
import common.KidsLaunchTracker
import common.KidsLaunchType
import common.KidsTabLayout
import common.KidsTabSelectListener
import common.LaunchTaskContinuation
import app.ui.LazyFactory
import app.ui.LightStatusBarHelper
import common.LikedFragmentInitializer
import app.ui.NetworkChangeReceiver
import app.ui.PermissionUtils
import common.ProfileFragmentInitializer
import common.RecommendFeedController
import common.RecommendFragmentInitializer
import app.ui.TaskExecutor
import app.ui.ThemeConfig
import app.ui.ThemeManager
import app.ui.ThemeVersion
import app.ui.ToastBuilder
import app.ui.ViewUtils
import common.VolumeKeyEvent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.ies.ugc.aweme.plugin.service.IPluginService
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import com.bytedance.sysoptimizer.ReceiverRegisterLancet
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.IAppWidgetService
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.kids.api.account.IKidsAccountService
import com.ss.android.ugc.aweme.kids.api.common.IKidsCommonService
import com.ss.android.ugc.aweme.kids.api.common.IKidsPolicyNoticeService
import com.ss.android.ugc.aweme.kids.api.music.IKidsMusicEntrance
import com.ss.android.ugc.aweme.kids.api.screentime.IKidsScreenTimeService
import com.ss.android.ugc.aweme.kids.compliance.IKidsSettingsService
import com.ss.android.ugc.aweme.kids.discovery.api.IDiscoveryService
import com.ss.android.ugc.aweme.kids.liked.api.IFavoriteService
import com.ss.android.ugc.aweme.kids.profile.api.IProfileService
import com.ss.android.ugc.aweme.kids.recommendfeed.api.IRecommendFeedService

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/** 儿童模式主界面 Activity */
class KidsMainActivity : BaseActivity() {
    /**
     * Set on the first getTabLayout call and reused after that.
     */
    private var tabLayout: KidsTabLayout? = null

    /**
     * Key of the visible tab: "homepage_hot", "discovery", "liked", "personal_homepage" or
     * "tab_draft". It is first assigned in onCreate, and reading it before then throws because it
     * is lateinit.
     */
    lateinit var currentTab: String

    /**
     * Used only when lazyInitMode is not negative; whichever of onCreate or onDestroy resolves it
     * first creates it and stores it here.
     */
    private var connectivityReceiver: NetworkChangeReceiver? = null

    /**
     * Time of the back press that showed the exit toast; 0 means no press is pending.
     */
    private var lastBackPressTime = 0L

    /**
     * These four caches are filled only when lazyInitMode is not negative; in lazy mode the
     * matching LazyFactory holders are used instead.
     */
    private var recommendFragment: Fragment? = null

    private var discoveryFragment: Fragment? = null

    private var likedFragment: Fragment? = null

    private var profileFragment: Fragment? = null

    /**
     * Start page read from the "key_init_page_index" extra in onCreate; onResume maps it to a tab.
     */
    private var initPageIndex: Int = 0

    // 小于 0 时通过懒加载对象获取各个实例
    private val lazyInitMode: Int = FeatureFlags52.lazyInitMode

    /**
     * Null when lazyInitMode is not negative. Callers apply !! only after checking lazyInitMode <
     * 0, and the mode never changes after construction, so the check and the holder always agree.
     */
    private val connectivityReceiverLazy = if (lazyInitMode < 0) {
        LazyFactory.create(ConnectivityReceiverInitializer())
    } else {
        null
    }

    /**
     * The initializer is given this activity; its value is cast to FragmentManager in
     * fragmentManagerCached.
     */
    private val fragmentManagerLazy = if (lazyInitMode < 0) {
        LazyFactory.create(FragmentManagerInitializer(this))
    } else {
        null
    }
    /**
     * Eager-mode cache for supportFragmentManager, filled on the first fragmentManagerCached read.
     */
    private var cachedFragmentManager: androidx.fragment.app.FragmentManager? = null

    /**
     * Ensures the delayed launch task is scheduled once: onCreate sets it to false and the first
     * onResume flips it with compareAndSet.
     */
    private val launchReported = AtomicBoolean(false)

    /**
     * Each fragment holder is null in eager mode, and its value is cast to Fragment by the
     * matching accessor.
     */
    private val recommendFragmentLazy = if (lazyInitMode < 0) {
        LazyFactory.create(RecommendFragmentInitializer())
    } else {
        null
    }

    private val discoveryFragmentLazy = if (lazyInitMode < 0) {
        LazyFactory.create(DiscoveryFragmentInitializer())
    } else {
        null
    }

    private val likedFragmentLazy = if (lazyInitMode < 0) {
        LazyFactory.create(LikedFragmentInitializer())
    } else {
        null
    }

    private val profileFragmentLazy = if (lazyInitMode < 0) {
        LazyFactory.create(ProfileFragmentInitializer())
    } else {
        null
    }

    /**
     * The !! throws if R.id.tab_layout is not in the content view, for example when this is called
     * before setContentView.
     */
    fun getTabLayout(): KidsTabLayout {
        var view = this.tabLayout
        if (view == null) {
            view = findViewById(R.id.tab_layout)
            this.tabLayout = view
        }
        return view!!
    }

    /**
     * Picks one color resource for both bars from currentTab. For "homepage_hot" and "tab_draft",
     * isDarkStatusBar is true, so both the immersion bar flag and setLightStatusBars receive
     * false; every other tab passes true.
     */
    fun applyStatusBarStyle() {
        var isDarkStatusBar = false
        var statusBarColor = 2131099676
        if (this.currentTab == "homepage_hot" || this.currentTab == "tab_draft") {
            isDarkStatusBar = true
            statusBarColor = 2131099767
        }
        // The same ImmersionBar instance is wrapped by TuxImmersionBar and also configured
        // directly, then init() applies the settings.
        val immersionBar = ImmersionBar.LJIIZILJ(this)
        TuxImmersionBar(this, immersionBar).apply {
            setStatusBarColorRes(statusBarColor)
            setNavigationBarColorRes(statusBarColor)
            immersionBar.LJIILIIL(!isDarkStatusBar)
            setFitsSystemWindows(false)
            init()
        }
        // On API 35 and above, the resolved color is also written straight to the window. The
        // system status bar background view is hidden, and R.id.status_bar_color, if present, is
        // painted instead. Nothing here runs if AttrResolver returns null.
        if (Build.VERSION.SDK_INT >= 35) {
            AttrResolver.resolveColor(statusBarColor, this)?.also { color ->
                window.statusBarColor = color
                window.navigationBarColor = color
                ViewUtils.findWindowView(window, android.R.id.statusBarBackground)?.run {
                    ViewUtils.setVisibility(View.GONE, this)
                }
                LightStatusBarHelper(
                    window,
                    window.decorView
                ).setLightStatusBars(!isDarkStatusBar)
                findViewById<View>(R.id.status_bar_color)?.setBackgroundColor(color)
            }
        }
    }

    /**
     * 默认不支持直接退出，需要再点击一次才会退出。
     */
    override fun onBackPressed() {
        // With fragments on the back stack, one is popped and the profile tab is reselected.
        // Otherwise a two-press exit applies: presses at 10000 and 11500 ms differ by 1500 and
        // finish the activity. Presses at 10000 and 12500 ms differ by 2500, so the toast shows
        // again and the timer restarts.
        if (fragmentManagerCached.backStackEntryCount > 0) {
            fragmentManagerCached.popBackStack()

            // 退出个人页后会回到个人页tab
            currentTab = "personal_homepage"
            getTabLayout().selectTab(currentTab)
        } else {
            if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
                finish()
                lastBackPressTime = 0L
            } else {
                lastBackPressTime = System.currentTimeMillis()
                val toast = ToastBuilder(this)
                toast.setText(2131827534)
                toast.show()
            }
        }
    }

    /**
     * EventBus unregistration pairs with register in onCreate. The receiver is resolved through
     * the same lazy-or-cached branch that onCreate used, so unregisterReceiver targets the
     * instance that was registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        val receiver = if (lazyInitMode < 0) {
            connectivityReceiverLazy!!.value as BroadcastReceiver
        } else {
            connectivityReceiver ?: NetworkChangeReceiver().also {
                connectivityReceiver = it
            }
        }
        ReceiverRegisterLancet.loge(receiver, false)
        unregisterReceiver(receiver)
    }

    /**
     * Only the feed tab is paused, and only when its fragment implements RecommendFeedController.
     */
    override fun onPause() {
        super.onPause()
        if (currentTab == "homepage_hot") {
            val fragment = getRecommendFragment()
            if (fragment is RecommendFeedController) {
                fragment.onHostPause(false)
            }
        }
    }

    /**
     * Each lifecycle override wraps its work in ActivityAgent.onTrace calls, with true at the
     * start and false at the end.
     */
    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.kids.homepage.ui.KidsMainActivity", "onResume", true)
        super.onResume()
        // The feed is resumed directly only when no other start page was requested.
        if (initPageIndex == 0 && currentTab == "homepage_hot") {
            val fragment = getRecommendFragment()
            if (fragment is RecommendFeedController) {
                fragment.onHostResume(false)
            }
        }
        // initPageIndex is never cleared, so each resume selects that tab again. Index 2 and any
        // value outside 0, 1, 3 and 4 throw IllegalArgumentException.
        if (initPageIndex != 0) {
            getTabLayout().setCurrentTab(
                when (initPageIndex) {
                    0 -> "homepage_hot"
                    1 -> "discovery"
                    3 -> "liked"
                    4 -> "personal_homepage"
                    else -> throw IllegalArgumentException("page index [$initPageIndex] is not support")
                }
            )
        }

        // Only the first resume after onCreate schedules LaunchTaskContinuation, after a 1800 ms
        // delay, on the background executor.
        if (launchReported.compareAndSet(false, true)) {
            TaskExecutor.delay(1800L).continueWith(LaunchTaskContinuation(this), BackgroundExecutor.get())
        }
        // Reports the lowercased launchType and the elapsed time. For example, a start at 50000 ms
        // and a resume at 50750 ms send duration "750". Nothing is sent if the start time is null.
        if (KidsLaunchTracker.launchType != null) {
            val start = KidsLaunchTracker.launchStartTime
            if (start != null) {
                val duration = System.currentTimeMillis() - start
                val builder = EventParamsBuilder()
                builder.params.put("type", KidsLaunchTracker.launchType.toString().lowercase(Locale.ROOT))
                builder.params.put("duration", duration.toString())
                EventReporter.report("kids_app_launch", builder.build())
            }
        }
        // Cleared whether or not a report was sent, so later resumes report nothing until a new
        // launch type is recorded.
        KidsLaunchTracker.launchType = null
        KidsLaunchTracker.launchStartTime = null
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.kids.homepage.ui.KidsMainActivity", "onResume", false)
    }

    /**
     * Both dispatchOnPreDraw calls are wrapped in runCatching, so any exception is swallowed. The
     * first runs only when EnterTransitionCrashOptimizer.getContext() is non-null.
     */
    override fun onStop() {
        super.onStop()

        if (EnterTransitionCrashOptimizer.getContext() != null) {
            kotlin.runCatching {
                window?.decorView?.viewTreeObserver?.dispatchOnPreDraw()
            }
        }
        kotlin.runCatching {
            window?.decorView?.viewTreeObserver?.dispatchOnPreDraw()
        }
    }

    /**
     * Maps a tab key to its fragment, creating it on the first request and returning the same
     * instance afterwards. "tab_draft" and unknown keys throw IllegalArgumentException.
     */
    fun getTabFragment(tab: String): Fragment {
        return when (tab) {
            "homepage_hot" -> getRecommendFragment()
            "discovery" -> {
                if (lazyInitMode < 0) {
                    discoveryFragmentLazy!!.value as Fragment
                } else {
                    discoveryFragment ?: ServiceManager.get().getService(IDiscoveryService::class.java).createDiscoveryFragment()
                        .also { discoveryFragment = it }
                }
            }
            "liked" -> {
                if (lazyInitMode < 0) {
                    likedFragmentLazy!!.value as Fragment
                } else {
                    likedFragment ?: ServiceManager.get().getService(IFavoriteService::class.java).createFavoriteFragment()
                        .also { likedFragment = it }
                }
            }
            "personal_homepage" -> {
                if (lazyInitMode < 0) {
                    profileFragmentLazy!!.value as Fragment
                } else {
                    profileFragment ?: ServiceManager.get().getService(IProfileService::class.java).createProfileFragment()
                        .also { profileFragment = it }
                }
            }
            else -> {
                throw IllegalArgumentException("[$tab] is not support")
            }
        }
    }

    /**
     * The resource refresh runs after the base context is attached, and its failures are
     * suppressed.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        kotlin.runCatching {
            HonorActivityResourcesLancet.refreshResources(this)
        }
    }

    /**
     * Delivered by EventBus on the main thread. currentTab must be set before applyStatusBarStyle,
     * which reads it to choose the bar colors.
     */
    @_03zp(threadMode = ThreadMode.MAIN)
    /** 点击草稿箱 */
    fun onClickDraftEvent(event: ClickDraftEvent) {
        currentTab = "tab_draft"
        applyStatusBarStyle()
        getTabLayout().selectTab(currentTab)
    }

    /**
     * Order matters here: activityConfiguration runs before super.onCreate, setContentView before
     * the fragment transaction and tab lookup, and currentTab is assigned before
     * applyStatusBarStyle reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.kids.homepage.ui.KidsMainActivity", "onCreate", true)
        activityConfiguration(KidsActivityConfigBlock())

        // Any of these lookups may return null; the plugin and account services are called only
        // through ?.
        val settingService = pluggableSpi(IKidsSettingsService::class.java)
        val accountService = pluggableSpi(IKidsAccountService::class.java)
        val commonService = pluggableSpi(IKidsCommonService::class.java)
        val noticeService = pluggableSpi(IKidsPolicyNoticeService::class.java)
        val musicService = pluggableSpi(IKidsMusicEntrance::class.java)
        val screenService = pluggableSpi(IKidsScreenTimeService::class.java)
        pluggableSpi(IPluginService::class.java)?.checkPluginInstalled("com.ss.android.ugc.aweme.df_kids_mode")

        "setting: ${settingService != null} account: ${accountService != null} common: ${commonService != null}" +
            " policy: ${noticeService != null} music: ${musicService != null} screen time: ${screenService != null}"

        super.onCreate(savedInstanceState)
        // If no earlier code recorded a launch type, this creation counts as a warm launch that
        // starts now; otherwise the existing type and start time are kept for onResume.
        if (KidsLaunchTracker.launchType == null) {
            KidsLaunchTracker.launchType = KidsLaunchType.WARM
            KidsLaunchTracker.launchStartTime = System.currentTimeMillis()
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.kids_main_activity)

        // Read before any resume, so onResume sees the requested page.
        initPageIndex = intent.getIntExtra("key_init_page_index", 0)
        EventBus.getDefault().register(this)
        // The feed fragment is added into R.id.ay6 under the tag "homepage_hot", using the same
        // instance that getRecommendFragment later returns.
        fragmentManagerCached.beginTransaction().run {
            add(R.id.ay6, getRecommendFragment(), "homepage_hot")
            commit()
        }
        currentTab = "homepage_hot"
        applyStatusBarStyle()
        ServiceManager.get().getService(IAppWidgetService::class.java).refreshWidgets()

        getTabLayout().setTabSelectListener(KidsTabSelectListener(this))

        // Receives connectivity change broadcasts; every registration path below passes
        // Context.RECEIVER_EXPORTED.
        val intent = IntentFilter().apply {
            addAction("android.net.conn.CONNECTIVITY_CHANGE")
        }
        val receiver = if (lazyInitMode < 0) {
            connectivityReceiverLazy!!.value as BroadcastReceiver
        } else {
            connectivityReceiver ?: NetworkChangeReceiver().also {
                connectivityReceiver = it
            }
        }
        // Registration uses a dedicated handler, a proxy handler or a plain registration, chosen
        // by ReceiverRegisterCrashOptimizer. If registration throws, the exception is rethrown
        // unless fixedOpen() is true, in which case
        // ReceiverRegisterCrashOptimizer.registerReceiver registers it instead.
        if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
            ReceiverRegisterCrashOptimizer.doHWReceiverFix()
        }
        try {
            if (ReceiverRegisterCrashOptimizer.doRegisterHandler() ||
                ReceiverRegisterCrashOptimizer.isAsync(intent)
            ) {
                ReceiverRegisterLancet.initHandler()
                PermissionUtils.registerReceiverWithHandler(
                    this,
                    receiver,
                    intent,
                    null,
                    ReceiverRegisterLancet.sReceiverHandler,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                if (ReceiverRegisterCrashOptimizer.getReceiverRegisterHandler() != null &&
                    ReceiverRegisterCrashOptimizer.getReceiverRegisterHandler().needHookFilter(
                        intent
                    )
                ) {
                    ReceiverRegisterLancet.initProxyHandler()
                    PermissionUtils.registerReceiverWithHandler(
                        this,
                        receiver,
                        intent,
                        null,
                        ReceiverRegisterLancet.sProxyHandler,
                        Context.RECEIVER_EXPORTED
                    )
                } else {
                    PermissionUtils.registerReceiver(this, receiver, intent, Context.RECEIVER_EXPORTED)
                }
            }
        } catch (e: Exception) {
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e
            }
            ReceiverRegisterCrashOptimizer.registerReceiver(
                receiver,
                intent
            )
        }

        // Allows the next onResume to schedule the delayed launch task.
        this.launchReported.set(false)

        // The account service is notified last, after the tabs, fragments and receiver are set up.
        pluggableSpi(IKidsAccountService::class.java)?.onMainActivityCreate(this)
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.kids.homepage.ui.KidsMainActivity", "onCreate", false)
    }

    /**
     * Leaving drafts returns to the profile tab. If another tab is current it stays selected, but
     * the bar style is applied again.
     */
    @_03zp(threadMode = ThreadMode.MAIN)
    /** 退出草稿箱 */
    fun onDestroyDraftEvent(event: DestroyDraftEvent) {
        if (currentTab == "tab_draft") {
            currentTab = "personal_homepage"
        }
        applyStatusBarStyle()
        getTabLayout().selectTab(currentTab)
    }

    /**
     * When ThemeConfig mode is non-zero and resid is not one of the four overlay styles used
     * below, two overlays are added. One is chosen by whether the first attribute resolves to -1,
     * the other by whether the second is non-zero. A version overlay follows for V1 or V2; other
     * versions add none.
     */
    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        if (ThemeConfig.getMode() != 0) {
            if (resid !in listOf(2131887397, 2131887398, 2131887399, 2131887396)) {
                val lightNav = AttrResolver.resolveInt(2131108980, this) == -1
                val gapLess = AttrResolver.resolveInt(2131108981, this) != 0
                if (lightNav) {
                    theme.applyStyle(2131887398, true)
                } else {
                    theme.applyStyle(2131887397, true)
                }
                if (gapLess) {
                    theme.applyStyle(2131887399, true)
                } else {
                    theme.applyStyle(2131887396, true)
                }
            }
        }
        when (ThemeManager.getVersion()) {
            ThemeVersion.V1 -> {
                theme.applyStyle(2131887401, true)
            }
            ThemeVersion.V2 -> {
                theme.applyStyle(2131887402, true)
            }
            else -> {
            }
        }
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.kids.homepage.ui.KidsMainActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.kids.homepage.ui.KidsMainActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.ss.android.ugc.aweme.kids.homepage.ui.KidsMainActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * 拦截物理音量键并发送音量键事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume up and down are turned into a VolumeKeyEvent, with true for up and false for
        // down. Returning true marks the key handled, so super.onKeyDown never sees these keys.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
            keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
        ) {
            EventBus4.post(VolumeKeyEvent(keyCode == KeyEvent.KEYCODE_VOLUME_UP))
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns the same instance on every call, so the fragment added in onCreate is the one
     * onPause and onResume forward to.
     */
    fun getRecommendFragment(): Fragment {
        if (lazyInitMode < 0) {
            return recommendFragmentLazy!!.value as Fragment
        }
        return recommendFragment ?: ServiceManager.get().getService(IRecommendFeedService::class.java)
            .createRecommendFeedFragment()
            .also { recommendFragment = it }
    }

    /**
     * Resolved through the lazy holder or cached on first read; onBackPressed and onCreate both go
     * through it.
     */
    val fragmentManagerCached: FragmentManager
        get() {
            return if (lazyInitMode < 0) {
                fragmentManagerLazy!!.value as FragmentManager
            } else {
                cachedFragmentManager ?: supportFragmentManager.also {
                    cachedFragmentManager = it
                }
            }
        }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2Zi4lLTx9HELIOSICohLD8yLyBiPCZ9AywoOgIyISsNKjs6Piw4MA=="
    }
}
