/*
 * Answers every IHomePageExService query with a fixed value. The default tab is FOR_YOU and only
 * the exact name "HOME" counts as the home tab. Every hook that could take over a scroll switch,
 * an intent, a URL, a skip or a block returns false, and the tab, deep-link and event callbacks do
 * nothing. The class is open, but every member is final, so a subclass can add members but cannot
 * change these answers.
 */
package com.ss.android.ugc.aweme.homepage

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.ui.BarHostBase
import app.ui.BooleanState
import app.ui.HomeTabType
import app.ui.LaunchTask
import app.ui.ScrollTarget
import app.ui.TabEvent
import app.ui.TabInfo
import com.bytedance.tiktok.homepage.mainfragment.ability.ITabAnimationAbility
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.main.MainActivity
import org.json.JSONObject

open class HomePageExServiceImpl : IHomePageExService {
    final override fun getDefaultTab(): HomeTabType {
        return HomeTabType.FOR_YOU
    }

    final override fun isHomeTab(tabName: String?): Boolean {
        // The comparison is case-sensitive, and a null name compares unequal, so null gives false.
        return tabName == "HOME"
    }

    final override fun isTabSkippable(tabName: String?): Boolean {
        return false
    }

    final override fun getTabTitle(): String? {
        return "For You"
    }

    final override fun getTabName(): String? {
        // Returns the same string that isHomeTab accepts, so isHomeTab(getTabName()) is true.
        return "HOME"
    }

    final override fun onCreateTab(
        context: Context?,
    ) {
    }

    final override fun isPreloadEnabled(): Boolean {
        return true
    }

    final override fun isScrollable(): Boolean {
        return true
    }

    final override fun isTabEnabled(): Boolean {
        return true
    }

    final override fun handleScrollSwitch(
        fragment: Fragment?,
        stateManager: ScrollSwitchStateManager?,
        currentTarget: ScrollTarget?,
        nextTarget: ScrollTarget?,
    ): Boolean {
        // Returns false whatever fragment, state manager or targets are passed;
        // handleActivityScroll below behaves the same way.
        return false
    }

    final override fun handleIntent(intent: Intent?): Boolean {
        return false
    }

    final override fun isSpecialUrl(url: String?): Boolean {
        return false
    }

    final override fun onDeepLink(uri: Uri?, params: Any?, schemaKey: String?) {
    }

    final override fun isTabBlocked(tabName: String?): Boolean {
        return false
    }

    final override fun getTabExtra(
        tabInfo: TabInfo?,
        clickMethod: String?,
    ): Any? {
        return null
    }

    final override fun onTabChanged() {
    }

    final override fun isHomeEnabled(): Boolean {
        return true
    }

    /**
     * Matches getTabAnimationAbility, which returns null, so neither method offers tab animation.
     */
    final override fun isAnimationEnabled(): Boolean {
        return false
    }

    final override fun getTabAnimationAbility(): ITabAnimationAbility? {
        return null
    }

    final override fun onTabEvent(
        event: TabEvent?,
        eventName: String?,
        params: JSONObject?,
    ) {
    }

    final override fun handleActivityScroll(
        activity: MainActivity?,
        fragment: Fragment?,
        stateManager: ScrollSwitchStateManager?,
        currentTarget: ScrollTarget?,
        nextTarget: ScrollTarget?,
    ): Boolean {
        return false
    }

    /**
     * Fixed at 0, and independent of what getDefaultTab returns.
     */
    final override fun getDefaultTabIndex(): Int {
        return 0
    }

    final override fun prepareHome(
        extra: Any?,
        tabName: String?,
    ) {
    }

    final override fun isBottomBarVisible(context: Context?): Boolean {
        return true
    }

    final override fun isDoubleTapRefresh(): Boolean {
        return true
    }

    /**
     * Returns null, leaving callers that check for a null controller to pick their own.
     */
    final override fun createTabBarController(host: BarHostBase?): BooleanState? {
        return null
    }

    /**
     * Badges are off, and getTabBadgeCount returns null rather than 0.
     */
    final override fun isBadgeEnabled(): Boolean {
        return false
    }

    final override fun getTabBadgeCount(): Int? {
        return null
    }

    final override fun getInitTask(): List<LaunchTask>? {
        return null
    }
}
