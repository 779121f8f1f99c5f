/*
 * Builds a settings list of launcher shortcuts, with rows for up to five keys (shop, search,
 * inbox, friends, follow), each backed by the launcher shortcut service. bindActivity sets up the
 * nav bar and checks which tabs the host activity has. It builds rows through
 * InitializationBinding, adds them to the controller from actionBar(), then refreshes it. Built
 * rows are remembered in shortcutItems, and onResume rereads the service for those keys and
 * applies changes through updateShortcut.
 */
package com.ss.android.ugc.aweme.setting.page.shortcut

import app.ui.ActionBarController
import app.ui.ActionType7
import app.ui.AlbumPageMarker
import app.ui.AttrResolver
import app.ui.BulletinRecyclerView
import app.ui.FeatureFlags9
import app.ui.HostActivity
import app.ui.LazyFactory
import app.ui.NavActionBuilder
import app.ui.NavActions
import app.ui.ShortcutItem
import app.ui.ShortcutItemConfig
import app.ui.TopActivityProvider

import listener.ActionListener

import android.app.Activity

import com.bytedance.hox.Hox
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService
import com.ss.android.ugc.aweme.setting.page.BasePage

import kotlin.jvm.internal.AwS28S0010000_30_I1
import kotlin.jvm.internal.AwS30S0001000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS54S1000000_30_I1

import online.lihon.tiktok.R

@AlbumPageMarker
class ShortcutManagerSettingPage : BasePage() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpPTs6JiJiOS40LWHELIOSs/ISAhPCY5PWEAICo+PSwmPAgtJy40LTcfLDsnISsrGS40LQ=="
    }

    /**
     * Cached controller for a non-negative viewMode, created by the first actionBar() call and
     * reused afterwards.
     */
    var listController: ActionBarController? = null

    var recyclerView: BulletinRecyclerView? = null

    /**
     * Read once at construction; its sign fixes which branch actionBar() takes for the whole life
     * of the page.
     */
    val viewMode: Int = FeatureFlags9.viewMode

    // A negative mode resolves the controller through a lazy value instead of the cached view
    val lazyListController = if (viewMode < 0) LazyFactory.create(AwS533S0100000_30_I1(this, 740)) else null

    /**
     * Rows built so far, keyed by shortcut key; LinkedHashMap keeps insertion order, so onResume
     * visits them in the order they were added.
     */
    val shortcutItems: MutableMap<String, ShortcutItem> = LinkedHashMap()

    override fun getLayoutId(): Int {
        return R.layout.fbx
    }

    override fun bindActivity(activity: Activity) {
        val navBar = activity.findViewById<TuxNavBar>(R.id.z9g)
        val navActions = NavActions()
        val title = activity.getString(2131836438)
        NavActionBuilder.setTitle(navActions, title, AwS533S0100000_30_I1(this, 739))
        navBar.setNavActions(navActions)

        // Rows depend on the top activity, not the passed one; if it is not a HostActivity, no
        // rows are added and only the nav bar and background are set.
        val activity1 = TopActivityProvider.getTopActivity()
        if (activity1 is HostActivity) {
            val host = Hox.Companion.of(activity1)
            if (host.findTab("Shop") != null || host.findTab("SHOP_MALL") != null) {
                // shop
                val itemId = "shop"
                val title1 = activity.getString(2131836441)
                val r = InitializationBinding(itemId, title1)
                r?.let { actionBar().addItem(it) }
            }

            // Search is added with no tab check; a null row means the service has no shortcut for
            // the key, so nothing is added.
            val searchItemId = "search"
            val findItemId = activity.getString(2131836442)
            val r = InitializationBinding(searchItemId, findItemId)
            r?.let { actionBar().addItem(it) }

            if (host.findTab("NOTIFICATION") != null) {
                val inboxId = "inbox"
                val notifyTitle = activity.getString(2131836440)
                val r = InitializationBinding(inboxId, notifyTitle)
                r?.let { actionBar().addItem(it) }
            }

            if (host.findTab("FRIENDS_FEED") != null || host.findTab("FRIENDS_TAB") != null) {
                val friendId = "friends"
                val firendsTitle = activity.getString(2131836443)
                val r = InitializationBinding(friendId, firendsTitle)
                r?.let { actionBar().addItem(it) }
            }

            if (host.findTab("Following") != null) {
                val followId = "follow"
                val followString = activity.getString(2131836439)
                val r = InitializationBinding(followId, followString)
                r?.let { actionBar().addItem(it) }
            }
        }

        val color = AttrResolver.resolveColor(R.attr.a0_, activity)
        if (color != null) {
            val window = view
            window?.setBackgroundColor(color)
            navBar.setNavBackground(color)
        }

        navBar.setDividerVisible(false)
        actionBar().refresh()
    }

    /**
     * Non-negative mode finds the recycler view in the page view on first call and wraps it in an
     * ActionBarController, caching both; negative mode reads the lazy value, which exists only in
     * that mode.
     */
    fun actionBar(): ActionBarController {
        if (viewMode >= 0) {
            var ab = listController
            if (ab == null) {
                var bulletView = recyclerView
                if (bulletView == null) {
                    bulletView = view?.findViewById<BulletinRecyclerView>(R.id.sn9)
                    recyclerView = bulletView
                }
                ab = ActionBarController(bulletView)
                listController = ab
            }
            return ab
        } else {
            return lazyListController!!.value as ActionBarController
        }
    }

    /**
     * Returns null when the service has no shortcut for key. Example: an added shortcut gives the
     * added text, state 1 and enable false; one not added gives the other text, state 0 and enable
     * true. The row is stored for onResume.
     */
    fun InitializationBinding(key: String, title: String): ShortcutItem? {
        val service =
            ServiceManager.get().getService(ILauncherShortcutService::class.java).getShortcut(key)
                ?: return null
        val isAdd = service.isAdded()
        val docTitle = getString(if (isAdd) 2131836437 else 2131836436)
        val selected = service.isAdded()
        val clickListener = ActionListener(this, service, key, 1)

        val enable = !service.isAdded()
        val mConfig = ShortcutItemConfig(
            docTitle,
            if (selected) 1 else 0,
            title,
            ActionType7.NORMAL,
            true,
            clickListener,
            null,
            false,
            null,
            true,
            false,
            false,
            false,
            false,
            enable,
        )
        val item = ShortcutItem(mConfig)
        shortcutItems[key] = item
        return item
    }

    /**
     * Uses the same pairing as InitializationBinding: true sets state 0 and the not-added text,
     * false sets state 1 and the added text, then the enable flag is stored. Returns early when
     * detached, since getString needs a context.
     */
    fun updateShortcut(shortcutItem: ShortcutItem, enable: Boolean) {
        if (context == null) return
        if (enable) {
            shortcutItem.update(AwS30S0001000_30_I1(0, 5))
            val text = getString(2131836436)
            shortcutItem.update(AwS54S1000000_30_I1(text, 9))
        } else {
            shortcutItem.update(AwS30S0001000_30_I1(1, 5))
            val text = getString(2131836437)
            shortcutItem.update(AwS54S1000000_30_I1(text, 9))
        }
        shortcutItem.update(AwS28S0010000_30_I1(enable, 14))
    }

    /**
     * Shortcut state can change while the page is away, so each remembered row is checked against
     * the service and updated only on a mismatch.
     */
    override fun onResume() {
        super.onResume()
        for ((key, item) in shortcutItems) {
            val iShortCutModel = ServiceManager.get().getService(ILauncherShortcutService::class.java).getShortcut(key)
                ?: return
            val switchChecked = (item.currentState() as ShortcutItemConfig).checked
            val expected = !iShortCutModel.isAdded()
            if (expected != switchChecked) {
                updateShortcut(item, expected)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view's recycler view so the page does not keep holding it.
        recyclerView = null
    }
}
