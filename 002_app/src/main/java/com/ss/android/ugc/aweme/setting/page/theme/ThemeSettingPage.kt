/*
 * Builds the dark mode settings list: a header cell, a theme unit and a switch row, all added to
 * the controller from themeController(). The switch state comes from the sp_dark_mode preferences,
 * and a PreferenceListener over the same preferences receives its changes. The controller and
 * recycler view are cached on the page. onActivityResult forwards results to a host activity that
 * accepts them.
 */
package com.ss.android.ugc.aweme.setting.page.theme

import app.ui.ActivityResultHost
import app.ui.AlbumPageMarker
import app.ui.AttrResolver
import app.ui.AutoRotationState
import app.ui.BulletinRecyclerView
import app.ui.CellParams
import app.ui.DarkModeItem
import app.ui.FeatureFlags9
import app.ui.ItemUpdate
import app.ui.LazyFactory
import app.ui.LogV3Event
import app.ui.LoggerFactory
import app.ui.NavActionBuilder
import app.ui.NavActions
import app.ui.ThemeController
import app.ui.ThemeItem
import app.ui.ThemeUnit

import listener.PreferenceListener

import android.app.Activity
import android.content.Intent
import android.view.View

import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.setting.page.BasePage

import kotlin.jvm.internal.AwS533S0100000_30_I1

import online.lihon.tiktok.R

@AlbumPageMarker
class ThemeSettingPage : BasePage() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpPTs6HELIOSJiJiOS40LWs4ISo+LWsYISo+LRYpPTs6JiIcKCg2"
    }

    /**
     * Cached controller for a non-negative viewMode, created by the first themeController() call.
     */
    var listController: ThemeController? = null

    val viewMode: Int = FeatureFlags9.viewMode

    // A negative mode resolves the controller through a lazy value instead of the cached view
    val lazyListController = if (viewMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 742)) else null

    var darkModeItem: DarkModeItem? = null

    var recyclerView: BulletinRecyclerView? = null

    override fun getLayoutId(): Int {
        return R.layout.fb_
    }

    override fun bindActivity(activity: Activity) {

        // setNavBar
        val navBar = activity.findViewById<TuxNavBar>(R.id.z9g)
        val navActions = NavActions()
        val title = activity.getString(2131831226)
        NavActionBuilder.setTitle(navActions, title, AwS533S0100000_30_I1(this, 741))
        navBar.setNavActions(navActions)

        val sharedPreference = LoggerFactory.getSharedPreferences(activity.findViewById<View>(R.id.z9g).context, 0, "sp_dark_mode")
        val darkMode = sharedPreference.getInt("dark_mode", 1)

        themeController().addItem(ItemUpdate(CellParams(activity.getString(2131830992), false, false, false, false, null, null, null, null, null, true, 0, 49148)))
        themeController().addItem(ThemeUnit(ThemeItem(false, false)))

        // Only a stored -1 checks the switch; any other value, including the default 1 for a
        // missing key, leaves it unchecked.
        val switchFollowState = darkMode == -1
        val title1 = activity.getString(2131830995)
        val desc = activity.getString(2131830996)
        val listenerA = PreferenceListener(this, sharedPreference, 42)
        val autoState = AutoRotationState(switchFollowState, title1, listenerA, false, null, null, null, desc, false, false, false, null, 130040)
        val item = DarkModeItem(autoState)
        darkModeItem = item
        themeController().addItem(item)

        val color = AttrResolver.resolveColor(R.attr.a0_, activity)
        if (color != null) {
            val window = view
            window?.setBackgroundColor(color)
            navBar.setNavBackground(color)
        }

        navBar.setDividerVisible(false)
        // Refresh after all three items are added, then log that the page was opened.
        themeController().refresh()
        LogV3Event.onEventV3("tt_darkmode_open_setting_page")
    }

    /**
     * Non-negative mode builds a ThemeController over themeView() once and caches it; negative
     * mode uses the lazy value, which is only created in that mode.
     */
    fun themeController(): ThemeController {
        if (viewMode >= 0) {
            var controller = listController
            if (controller == null) {
                val bulletinView = themeView()
                controller = ThemeController(bulletinView)
                listController = controller
            }
            return controller
        } else {
            return lazyListController!!.value as ThemeController
        }
    }

    /**
     * Looks up the recycler view in the page view on first use and caches it; returns null while
     * the page has no view.
     */
    private fun themeView(): BulletinRecyclerView? {
        var theme = recyclerView
        if (theme == null) {
            theme = view?.findViewById<BulletinRecyclerView>(R.id.ngm)
            recyclerView = theme
        }
        return theme
    }

    /**
     * Results are passed on only when the activity implements ActivityResultHost; otherwise just
     * the base handling runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val activity = activity
        if (activity is ActivityResultHost) {
            activity.powerHostActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        recyclerView = null
    }
}
