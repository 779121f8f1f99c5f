/*
 * Hosts a game-live bottom-bar feed made of a nav bar with a back button and title, an optional
 * avatar strip, and a ViewPager2 of video fragments. onCreate applies the theme and window flags,
 * then reads intent extras into params, enterFromMerge and enterMethod. initInjection then picks a
 * data provider that fills showAvatarList, avatarItemList and navigatorTitle, and the nav bar,
 * avatar fragment and pages are built only after that, so this order must be kept. Page n is built
 * from avatar n, which lets an avatar tap select the matching page. setTheme layers extra styles
 * onto each theme set, and onDestroy clears the adapter's sources.
 */
package com.bytedance.android.livesdk.game.bottombar

import X._01DW

import app.ui.AttrResolver
import app.ui.BottombarDataProvider
import app.ui.DefaultDataProvider
import app.ui.GameLiveBottombarPagerAdapter
import app.ui.GameLiveBottombarVideoFragment
import app.ui.Logger7
import app.ui.MlbbDataProvider
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.RoomUserItem
import app.ui.ThemeFlags
import app.ui.ThemeHelper
import app.ui.ThemeVersion
import app.ui.ThemeVersionProvider
import app.ui.ViewUtils
import app.ui.WindowInsetsHolder

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.android.livesdk.game.bottombar.avatar.top.GameLiveBottombarAvatarFragment
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet

import java.util.Collections

import online.lihon.tiktok.R

class GameLiveBottombarFlowActivity : BaseActivity() {
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9LyQhLGExJzHELIOSE4JiIxKTdiDi4+LQklPyoRJzE4JiIxKTcKJSAkCSY4IDk6PDw="
    }
    var navBar: TuxNavBar? = null
    var fragmentContainer: View? = null
    var viewPager: ViewPager2? = null

    var avatarFragment : GameLiveBottombarAvatarFragment? = null

    var pagerAdapter : GameLiveBottombarPagerAdapter? = null

    var dataProvider: BottombarDataProvider? = null

    /**
     * Set by applyDataProvider. When true the avatar strip is shown; when false the strip is
     * hidden and the pager is pinned under the nav bar.
     */
    var showAvatarList: Boolean = false

    /**
     * Copied from the "params" extra, and null when that extra is absent or is not a HashMap. Each
     * avatar page gets its own copy extended with per-avatar keys.
     */
    var params: Map<String, String>? = null

    /**
     * Its order fixes the page order, so avatar position n maps to page n.
     */
    val avatarItemList = ArrayList<RoomUserItem>()

    var navigatorTitle : String? = ""

    var enterFromMerge : String = ""

    var enterMethod : String = "live_bottom_bar"
    
    /**
     * Any failure of the resource refresh is swallowed, so attaching the context does not throw
     * from it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
         try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        Logger7.info("GameLiveBottombarFlowActivity", "onCreate")
        
        // Apply theme from ThemeHelper
        theme.applyStyle(ThemeHelper.INSTANCE.getThemeResId(), false)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Falls back to 0 when the attribute does not resolve.
        val backgroundColor: Int = AttrResolver.resolveColor(R.attr.f2t, this@GameLiveBottombarFlowActivity) ?: 0
        window.statusBarColor = backgroundColor
        
        setContentView(R.layout.guh)

        navBar = findViewById(R.id.prm)
        fragmentContainer = findViewById(R.id.j00)
        viewPager = findViewById(R.id.view_pager_video)
        // A failure while reading extras is only logged and leaves the field defaults in place, so
        // creation continues.
        try {
            val paramsMap = this.intent.getSerializableExtra("params")
            // Only a HashMap is accepted. It is copied into a LinkedHashMap, and its entries are
            // treated as String to String without checking.
            val tmpGslVideoParams = if (paramsMap is HashMap<*, *>) {
                @Suppress("UNCHECKED_CAST")
                LinkedHashMap<String, String>(paramsMap as Map<String, String>)
            } else {
                null
            }
            this.params = tmpGslVideoParams

            this.enterFromMerge = try {
                this.intent.getStringExtra("enterFromMerge") ?: ""
            } catch (e: Exception) {
                ""
            }
            // A missing or unreadable extra yields "live_bottom_bar".
            this.enterMethod = try {
                this.intent.getStringExtra("enterMethod")
            } catch (e: Exception) {
                null
            } ?: "live_bottom_bar"
            Logger7.info("GameLiveBottombarFlowActivity", "parseIntentParams, enterFromMerge: ${this.enterFromMerge}, enterMethod: ${this.enterMethod},params: ${this.params}")
        } catch (e : Throwable) {
            Logger7.error("GameLiveBottombarFlowActivity", "parseIntentParams error, msg: ${e.message}")
        }

        // Must follow params parsing, because the provider type comes from params. It must also
        // come before the UI is built, because it supplies the title, the avatar list and
        // showAvatarList.
        initInjection()

        navBar?.let { bar ->
            val navActions = NavActions()
            val backIcon = NavBarIconConfig()
            backIcon.useDefaultStyle()
            backIcon.iconRes = R.raw.icon_chevron_left_ltr
            backIcon.setOnClick {
                this@GameLiveBottombarFlowActivity.finish()
            }
            navActions.setStartActions(arrayOf<NavAction>(backIcon))
            navActions.title = NavBarItemModel().apply {
                this.text = this@GameLiveBottombarFlowActivity.navigatorTitle ?: ""
            }
            bar.setNavActions(navActions)

            val navBackground: Int = AttrResolver.resolveColor(R.attr.f2t, this@GameLiveBottombarFlowActivity) ?: 0
            bar.setNavBackground(navBackground)
        }

        Logger7.info("GameLiveBottombarFlowActivity", "setupFragments, showAvatarList: ${showAvatarList},")
        val transaction = supportFragmentManager.beginTransaction()

        val container = fragmentContainer
        val pager = viewPager
        // If either view is missing, neither the avatar fragment nor the pager is set up.
        if (container != null && pager != null) {
            if (showAvatarList) {
                ViewUtils.setVisibility(0, container)
                avatarFragment = GameLiveBottombarAvatarFragment().apply {
                    // The fragment gets a copy of the avatars only when there are any; with none
                    // it keeps its own defaults.
                    if (avatarItemList.isNotEmpty()) {
                        avatarItems.clear()
                        avatarItems.addAll(avatarItemList)
                        adapter?.setItems(avatarItemList)
                    }
                    // Page index equals avatar index, so the position goes straight to the pager
                    // without animation.
                    this.onAvatarSelected = { position ->
                        Logger7.info("GameLiveBottombarFlowActivity", "pager setCurrentItem, position is $position")
                        viewPager?.setCurrentItem(position, false)
                    }
                }
                avatarFragment?.let {
                    transaction.LJIJI(R.id.j00, it, "avatar_fragment")
                }
            } else {
                ViewUtils.setVisibility(8, container)

                // Without the strip, the pager's top is constrained to the bottom of the nav bar.
                val layoutParams = pager.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToBottom = R.id.prm
                ViewUtils.setLayoutParams(pager, layoutParams)
            }
            ViewUtils.setViewState(pager, 0)

            val fragmentSources = Collections.synchronizedList(mutableListOf<GameLiveBottombarVideoFragment>())

            // With no avatars, a single page is built from the shared params and without an avatar
            // id.
            if (avatarItemList.isEmpty()) {
                fragmentSources.add(GameLiveBottombarVideoFragment(this.enterFromMerge, this.enterMethod, this.params, dataProvider = this.dataProvider))
                Logger7.info("GameLiveBottombarFlowActivity", "avatarItemList is empty, build default fragment config")
            } else {
                val sourceSize = if (showAvatarList) {
                    // Caps the page count. Sizes 1 to 3 keep their count, 5 keeps 5, and 4 or more
                    // than 5 give 4; for example, 3 avatars give 3 pages, 5 give 5 and 7 give 4.
                    // Without the strip, only the first avatar gets a page.
                    if (avatarItemList.size < 4) avatarItemList.size else if (avatarItemList.size == 5) 5 else 4
                } else {
                    1
                }
                Logger7.info("GameLiveBottombarFlowActivity", "configureVideoFragments sourceSize ${sourceSize}, allSize: ${avatarItemList.size}")

                for (index in 0 until sourceSize) {
                    if (index >= avatarItemList.size) {
                        break
                    }
                    // A fresh map per page keeps per-avatar keys from leaking between pages.
                    val tmpParamsMap = LinkedHashMap<String, String>().apply {
                        this@GameLiveBottombarFlowActivity.params?.let { putAll(it) }
                        put("bottombar_content_tag", ListProtector.get(avatarItemList, index).contentTag)
                        // The value is "1" when the avatar's extra map is empty or lacks
                        // extra_list_flag, and "0" otherwise.
                        put("is_in_more_list", if (ListProtector.get(avatarItemList, index).extra.isEmpty() || !ListProtector.get(avatarItemList, index).extra.containsKey("extra_list_flag")) {
                            "1"
                        } else {
                            "0"
                        })
                    }
                    val tagData = ListProtector.get(avatarItemList, index).avatarId
                    val fragmentSource = GameLiveBottombarVideoFragment(this.enterFromMerge, this.enterMethod, tmpParamsMap, tagData, dataProvider)
                    Logger7.info("GameLiveBottombarFlowActivity", "configureVideoFragments build fragment[index=$index][avatarId=$tagData]")
                    fragmentSources.add(fragmentSource)
                }
            }

            pagerAdapter = GameLiveBottombarPagerAdapter(this@GameLiveBottombarFlowActivity, fragmentSources)
            pager.adapter = pagerAdapter
            pager.setCurrentItem(0, false)
            // Swiping is disabled, so pages change only through onAvatarSelected.
            pager.setUserInputEnabled(false)
            pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            transaction.LJIIJ()
        }

        val rootView = findViewById<View>(R.id.e71)
        // The insets call runs only on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            _01DW.LJIILIIL(rootView, WindowInsetsHolder.INSTANCE)
        }
    }

    private fun initInjection() {
        // A missing params map or key gives an empty type, which selects DefaultDataProvider. Only
        // the exact value "MLBB" selects MlbbDataProvider.
        val type = params?.get("bottom_bar_feed_type") ?: ""

        val tmpDataProvider: BottombarDataProvider = if (type == "MLBB") MlbbDataProvider() else DefaultDataProvider()

        // The provider reads the intent before applyDataProvider queries its getters.
        tmpDataProvider.parseIntent(this.intent)

        applyDataProvider(tmpDataProvider)

        Logger7.info("GameLiveBottombarFlowActivity", "initInjection, type: ${type}, showAvatarList: ${this.showAvatarList}, navigatorTitle: ${this.navigatorTitle}, avatarItemList.size: ${this.avatarItemList.size}")
    }

    /**
     * 获取头像列表等数据
     */
    private fun applyDataProvider(dataProvider: BottombarDataProvider) {
        this.showAvatarList = dataProvider.shouldShowAvatarList()
        // Appends rather than replaces, and is called once per onCreate, so the list holds only
        // this provider's items.
        this.avatarItemList.addAll(dataProvider.getAvatarItems())
        this.navigatorTitle = dataProvider.getNavigatorTitle()
        this.dataProvider = dataProvider
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the adapter's source list so that it no longer holds the page fragments.
        pagerAdapter?.sources?.clear()
    }

    override fun onStop() {
        super.onStop()
        
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.getViewTreeObserver().dispatchOnPreDraw()
            } catch (ignored: Throwable) {
            }
        }
        
        // Errors from dispatching pre-draw are ignored, so onStop does not throw from it.
        try {
            window.decorView.getViewTreeObserver().dispatchOnPreDraw()
        } catch (ignored: Throwable) {
        }
    }
    
    override fun setTheme(resId: Int) {
        // Apply custom theme styles when theme flags are set
        super.setTheme(resId)
        
        // The lighting overlays are applied only when some theme flag is set and resId is not one
        // of the four overlay styles itself.
        if (ThemeFlags.getFlags() != 0) {
            if (resId !in listOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z)) {
                // A resolved value of -1 for g5f picks a_1 over a_0, and any nonzero value for g5g
                // picks a_2 over a9z.
                val windowLighting = AttrResolver.resolveInt(R.attr.g5f, this@GameLiveBottombarFlowActivity) == -1
                val navLighting = AttrResolver.resolveInt(R.attr.g5g, this@GameLiveBottombarFlowActivity) != 0

                if (windowLighting) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }

                if (navLighting) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        
        // Apply theme version configuration
        when (ThemeVersionProvider.getThemeVersion()) {
            ThemeVersion.V1 -> theme.applyStyle(R.style.a_4, true)
            ThemeVersion.V2 -> theme.applyStyle(R.style.a_5, true)
        }
    }
}
