/*
 * Builds the playback settings screen as a list of setting units. The three gate flags are read
 * once when the page is constructed, and both bindActivity and onCreate use them. bindActivity
 * sets up the nav bar and background, adds each unit whose checks pass, then refreshes the list
 * once. getUnitContainer gives every add the same controller, built either lazily or from the
 * cached list view. Both paths look up the list in the page's view, so units can only reach a real
 * list once that view exists.
 */
package com.ss.android.ugc.aweme.setting.page.playback

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pipfeed.api.IPipFeedService
import com.ss.android.ugc.aweme.setting.page.BasePage
import com.ss.android.ugc.aweme.setting.page.accessibility.PipSettingUnit
import online.lihon.tiktok.R
import app.ui.ActionBarController
import app.ui.ActivityRegistry
import app.ui.ActivityResultHost
import shared.AttrResolver
import app.ui.AuthorUtils
import app.ui.AutoPlayUnit
import shared.BulletinRecyclerView
import app.ui.CellParams
import app.ui.DisplayModeProvider
import app.ui.EventTracker2
import app.ui.FeatureFlags2
import app.ui.FeatureFlags52
import app.ui.HdrSettingUnit
import app.ui.ItemUpdate
import shared.LazyFactory
import shared.LazyValue
import app.ui.LoopConfig
import app.ui.NavActionBuilder
import app.ui.NavActionsBuilder
import app.ui.PageAnnotation
import app.ui.PlaybackFlags
import app.ui.PlaybackOptionUnit
import app.ui.PreloadSettingUnit
import app.ui.RotationFlag
import app.ui.SearchServiceProxy

@PageAnnotation
class PlaybackSettingPage : BasePage() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpPTs6JiJiHELIOSOS40LWs8JS4qKiQvImEDJCQ1Ky4wIxYpPTs6JiIcKCg2"
    }

    @JvmField
    var unitContainer: ActionBarController? = null

    @JvmField
    var settingListView: BulletinRecyclerView? = null

    /**
     * Read once from the experiment. A negative value sends getUnitContainer down the lazy path,
     * and any other value uses the cached-field path.
     */
    @JvmField
    val sdkLevel: Int = FeatureFlags52.experimentValue

    // Only created when the units are built lazily from the page's view
    @JvmField
    val pipUnitLazy: LazyValue<ActionBarController>? = if (sdkLevel < 0) LazyFactory.create {
        ActionBarController(requireView().findViewById<BulletinRecyclerView>(R.id.ngm))
    } else null

    /**
     * Looked up once at construction. It gates the PiP unit, the combined item and the entry event
     * logged in onCreate.
     */
    @JvmField
    val pipFeedEnabled: Boolean = ServiceManager.get().getService(IPipFeedService::class.java).isEnabled()

    /**
     * True only when the registry is enabled, PlaybackFlags is on and AuthorUtils reports no
     * restriction.
     */
    @JvmField
    val playbackEnabled: Boolean = ActivityRegistry.instance.isEnabled() && PlaybackFlags.enabled && !AuthorUtils.isRestricted()

    @JvmField
    val loopEnabled: Boolean = LoopConfig.isEnabled()

    /**
     * pipUnitLazy is non-null exactly when sdkLevel is negative, which is why the lazy branch's !!
     * holds. On the other path the controller is created once, cached in unitContainer and reused
     * by later calls.
     */
    fun getUnitContainer(): ActionBarController {
        if (sdkLevel < 0) {
            return pipUnitLazy!!.value
        }
        var actionBarController = unitContainer
        if (actionBarController == null) {
            var bulletinRecyclerView = settingListView
            if (bulletinRecyclerView == null) {
                // If the view has not been created yet, this finds nothing, and the controller is
                // built around a null list and then cached.
                bulletinRecyclerView = view?.findViewById<BulletinRecyclerView>(R.id.ngm)
                settingListView = bulletinRecyclerView
            }
            actionBarController = ActionBarController(bulletinRecyclerView)
            unitContainer = actionBarController
        }
        return actionBarController
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the list reference is dropped here. unitContainer keeps its controller, so later
        // getUnitContainer calls return that same controller.
        settingListView = null
    }

    override fun bindActivity(activity: Activity) {
        val tuxNavBar = activity.findViewById<TuxNavBar>(R.id.z9g)
        val navActions = NavActionsBuilder()
        NavActionBuilder.setup(navActions, activity.getString(2131839965)) { this.activity?.finish() }
        tuxNavBar.setNavActions(navActions)
        tuxNavBar.LJIIZILJ(false)
        val navBackground = AttrResolver.resolveColor(R.attr.a0_, activity)
        if (navBackground != null) {
            tuxNavBar.setNavBackground(navBackground)
        }
        // Resolves the same attribute as the nav background, so the nav bar and the page root
        // share one color.
        val pageBackground = AttrResolver.resolveColor(R.attr.a0_, activity)
        if (pageBackground != null) {
            val intValue: Int = pageBackground
            view?.setBackgroundColor(intValue)
        }
        if (pipFeedEnabled) {
            getUnitContainer().addUnit(PipSettingUnit(this))
        }
        // Added only when all three gates are true. For example, with PiP and playback on but loop
        // off, the PiP and playback option units are added but this item is not.
        if (pipFeedEnabled && playbackEnabled && loopEnabled) {
            getUnitContainer().addUnit(ItemUpdate(CellParams(activity.getString(2131822163), true, false, false, false, null, null, null, null, null, false, 0, 65532)))
        }
        if (playbackEnabled) {
            getUnitContainer().addUnit(PlaybackOptionUnit(this))
        }
        if (loopEnabled) {
            getUnitContainer().addUnit(AutoPlayUnit(this))
        }
        if (RotationFlag.enabled) {
            getUnitContainer().addUnit(AutoRotationSettingUnit(this))
        }
        if (SearchServiceProxy.instance.hasSearchFeed()) {
            getUnitContainer().addUnit(PreloadSettingUnit(this))
        }
        // Requires API level 24 (Android 7.0) or higher, the flag, and a display mode equal to 2.
        if (Build.VERSION.SDK_INT >= 24 && FeatureFlags2.isEnabled() && DisplayModeProvider.getMode() == 2) {
            getUnitContainer().addUnit(HdrSettingUnit(this))
        }
        // A single refresh after every conditional add pushes the whole unit list at once.
        getUnitContainer().refresh()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (pipFeedEnabled) {
            EventTracker2.log("enter_playback_page", Pair("settings_page", "enter_from"))
        }
    }

    /**
     * The request and result codes and the intent are forwarded unchanged, and only to a host
     * activity that implements ActivityResultHost.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        val activity = activity
        if (activity is ActivityResultHost) {
            activity.powerHostActivityResult(i, i2, intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fbr
    }
}
