/*
 * Hosts the passkey screens. onCreate inflates the layout and gives the nav bar a single back
 * icon. It then places either the create fragment or the management fragment into the R.id.j03
 * container, chosen by the SHOW_CREATE_PASSKEY extra. setTheme layers extra styles onto the
 * requested theme, chosen from ThemeConfig, two resolved theme attributes and ThemeManager's
 * current version. onCreate, onStart and onResume wrap their super calls in ActivityAgent start
 * and end trace markers, while onStop and attachBaseContext do extra work whose failures are
 * swallowed.
 */
package com.ss.android.ugc.aweme.account.login.passkey.management

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import common.AttrResolver
import common.FragmentHost
import app.ui.LifecycleBinder
import app.ui.ListUtils
import common.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.ThemeConfig
import app.ui.ThemeManager
import common.ThemeVersion
import online.lihon.tiktok.R

class PasskeyManagementActivity : BaseActivity(), FragmentHost {
    /**
     * Looked up on first access and then cached by lazy, so it must only be read after
     * setContentView in onCreate has inflated the layout that holds R.id.nav_bar.
     */
    private val navBar by lazy { findViewById<TuxNavBar>(R.id.nav_bar) }

    /**
     * Always puts a fresh management fragment into R.id.j03; unlike onCreate, it does not look at
     * the SHOW_CREATE_PASSKEY extra.
     */
    override fun setupContent() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.j03, PasskeyManagementFragment())
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyManagementActivity", "onCreate", true)
        this.activityConfiguration { }
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.zk)
        val builder = NavActionsBuilder()
        // The only nav action is a left chevron whose click goes through onBackPressed, the same
        // path the system back button takes.
        val navAction0 = NavIconAction().apply {
            reset()
            iconRes = R.raw.icon_chevron_left_fill_ltr
            setClickListener { onBackPressed() }
        }
        val navAction1 = listOf<NavAction>(navAction0)
        val arr = navAction1.toTypedArray()
        builder.setActions(arr)
        this.navBar.setNavActions(builder)
        LifecycleBinder.bindDataState(this) { }
        // A missing extra counts as false, so a plain launch shows the management list and only an
        // explicit true shows the create flow.
        val shouldShowCreate = this.intent.getBooleanExtra("SHOW_CREATE_PASSKEY", false)
        val fragment: Fragment = if (shouldShowCreate) {
            PasskeyCreateFragment()
        } else {
            PasskeyManagementFragment()
        }
        // replace removes whatever fragment is already in R.id.j03 before adding the chosen one,
        // so only one of the two screens sits there.
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.j03, fragment)
        transaction.commit()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyManagementActivity", "onCreate", false)
    }

    /**
     * super.setTheme runs first so the base style is in place. Every applyStyle below passes force
     * = true, so the overlay's attribute values override those already set by the base theme.
     */
    override fun setTheme(resId: Int) {
        super.setTheme(resId)
        if (ThemeConfig.mode() != 0) {
            val themes = mutableListOf<Int>()
            themes.add(R.style.a_0)
            themes.add(R.style.a_1)
            themes.add(R.style.a_2)
            themes.add(R.style.a9z)
            val themesArr = themes.toTypedArray()
            val listThemes = ListUtils.listOf(themesArr)
            // When resId is itself one of the four overlay styles, this block adds nothing; the
            // ThemeManager step below still runs.
            if (!listThemes.contains(resId)) {
                val en6value = AttrResolver.resolve(R.attr.g5f, this)
                // True only when attribute g5f resolves and equals -1, which selects a_1. An
                // unresolved attribute counts as false and selects a_0.
                var en6 = en6value != null && en6value == -1
                val miuiMarker = AttrResolver.resolve(R.attr.g5g, this)
                val miuiMarkerValue = miuiMarker
                // Unlike the flag above, an unresolved g5g counts as true, and only a resolved 0
                // selects a9z. Example: g5f = -1 and g5g = 0 apply a_1, then a9z.
                val miui = (miuiMarkerValue == null) || (miuiMarkerValue != 0)
                if (en6) {
                    val enableTheme = this.getTheme()
                    val styleId = R.style.a_1
                    val force = true
                    enableTheme.applyStyle(styleId, force)
                } else {
                    val disableTheme = this.getTheme()
                    val styleId = R.style.a_0
                    val force = true
                    disableTheme.applyStyle(styleId, force)
                }
                if (miui) {
                    val miuiTheme = this.getTheme()
                    val styleId = R.style.a_2
                    val force = true
                    miuiTheme.applyStyle(styleId, force)
                } else {
                    val otherTheme = this.getTheme()
                    val styleId = R.style.a9z
                    val force = true
                    otherTheme.applyStyle(styleId, force)
                }
            }
        }
        // Runs whatever ThemeConfig.mode() returns. V1 adds a_4, V2 adds a_5, and any other
        // version adds nothing.
        val theme = ThemeManager.current()
        if (theme == ThemeVersion.V1) {
            val themeV1 = this.getTheme()
            val styleId = R.style.a_4
            val force = true
            themeV1.applyStyle(styleId, force)
        } else {
            if (theme == ThemeVersion.V2) {
                val themeV2 = this.getTheme()
                val styleId = R.style.a_5
                val force = true
                themeV2.applyStyle(styleId, force)
            }
        }
    }

    /**
     * Makes the decor view dispatch its pre-draw callbacks after the stop. When
     * EnterTransitionCrashOptimizer.getContext() is non-null this happens twice, once per block.
     * Any Throwable is discarded so onStop still completes.
     */
    override fun onStop() {
        super.onStop()
        val context = EnterTransitionCrashOptimizer.getContext()
        if (context != null) {
            try {
                val observer = this.window.decorView.viewTreeObserver
                observer.dispatchOnPreDraw()
            } catch (e: Throwable) {
                // no-op
            }
        }
        try {
            val observer = this.window.decorView.viewTreeObserver
            observer.dispatchOnPreDraw()
        } catch (e: Throwable) {
            // no-op
        }
    }

    /**
     * Resources are refreshed only after super.attachBaseContext has attached the base. A
     * Throwable from the refresh is dropped so the activity keeps being created.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (e: Throwable) {
            // no-op
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyManagementActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyManagementActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyManagementActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyManagementActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyManagementActivity", "onStart", false)
    }

    companion object {
        const val `_pnsPageId` = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiJSA0IStiOS4gHELIOSOy4pMGE+KSstLio+LSs4Zx8yOzYnLDYeKSstLio+LSs4CCwnITMlPTY="
    }
}
