/*
 * Builds the album's top navigation bar. It holds a back icon, a title, an optional save icon and
 * an optional share icon, and it tracks the save status through a page helper. The nav bar holder
 * comes from a lazy initializer when HierarchyCacheConfig.mode is negative, or from the root view
 * cast to TuxNavBar otherwise. When SaveActionGate is on, onViewCreated sets the helper's status
 * callback, registers it and queries the status, all at most once. onDestroy unregisters the
 * helper only if that registration happened. Header status changes from PoiAlbumViewModel are
 * handled through an async subscription.
 */
package com.ss.android.ugc.aweme.poi.album.assem

import android.view.View
import app.lambdas.ClassKeyLambda
import app.ui.AlbumHierarchyData
import app.ui.AssemHeaderHolder
import app.ui.AssemInitializers
import app.ui.AssemViewModelFactory
import app.ui.CollectVmStateLambda
import app.ui.DefaultVmScope
import app.ui.HeaderHierarchyDataProvider
import app.ui.HeaderStatusProperty
import app.ui.HeaderVmStateLambda
import app.ui.HierarchyCacheConfig
import app.ui.NavActions
import app.ui.NavBarHolder
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.PoiShareGate
import app.ui.ProvisionLazy
import app.ui.SaveActionGate
import app.ui.ShareAvailability
import app.ui.ShareRestriction
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.poi.album.PoiAlbumViewModel
import com.ss.android.ugc.aweme.poi.collect.PoiCollectStatusViewModel
import kotlin.jvm.internal.AwS390S0200000_25_I1
import kotlin.jvm.internal.AwS421S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R

class PoiAlbumHeaderAssem : UIContentAssem() {

    // A negative mode resolves the nav bar holder through a lazy initializer.
    private val cacheMode: Int = HierarchyCacheConfig.mode

    private val hierarchyDataHolder = ProvisionLazy<AlbumHierarchyData>(
        checkSupervisorPrepared(),
        HeaderHierarchyDataProvider(this, AlbumHierarchyData::class.java, "PoiAlbumHierarchyData")
    )

    /**
     * Null unless cacheMode is negative, which matches the only branch in navBar that reads it.
     */
    private val navBarLazy: Lazy<*>? =
        if (cacheMode < 0) lazy(AwS528S0100000_25_I1(this, 129)) else null

    val vm: PoiAlbumViewModel by run {
        val viewModelClass = PoiAlbumViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.storeOwnerOf(this, viewModelClass),
            DefaultVmScope.INSTANCE,
            AssemInitializers.DEFAULT,
            ClassKeyLambda(viewModelClass, 35),
            HeaderVmStateLambda.INSTANCE,
            null,
            true
        )
    }

    private val collectVm: PoiCollectStatusViewModel by run {
        val viewModelClass = PoiCollectStatusViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.storeOwnerOf(this, viewModelClass),
            DefaultVmScope.INSTANCE,
            AssemInitializers.DEFAULT,
            ClassKeyLambda(viewModelClass, 36),
            CollectVmStateLambda.INSTANCE,
            null,
            true
        )
    }

    /**
     * Unlike the nav bar, the page helper always goes through a lazy initializer, whatever
     * cacheMode is.
     */
    private val pageHelperLazy: Lazy<*> = lazy(AwS528S0100000_25_I1(this, 127))

    private var _navBar: NavBarHolder? = null

    /**
     * Set before register is called, so a repeated onViewCreated does not register again.
     * onDestroy reads it to decide whether to unregister.
     */
    private var hasRegisteredCallbacks: Boolean = false

    val navBar: NavBarHolder
        get() {
            if (cacheMode < 0) {
                return navBarLazy!!.value as NavBarHolder
            }
            val existing = _navBar ?: run {
                // Throws NullPointerException("rootView") when LJJIZ() returns null. The cast on
                // the next line throws if the root is not a TuxNavBar.
                val rootView = LJJIZ() ?: throw NullPointerException("rootView")
                val bar = rootView as TuxNavBar
                NavBarHolder(bar, bar)
            }.also { _navBar = it }
            return existing
        }

    val pageHelper: AssemHeaderHolder
        get() = pageHelperLazy.value as AssemHeaderHolder

    override fun onDestroy() {
        super.onDestroy()
        // Skipping unregister when nothing was registered keeps destroy balanced with the gated
        // registration in onViewCreated.
        if (hasRegisteredCallbacks) {
            pageHelper.unregister()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val bar = navBar.navBar
        val navActions = NavActions()
        // The leading back icon mirrors in right-to-left layouts.
        navActions.addLeading(NavBarIconConfig().apply {
            applyDefaults()
            icon = R.raw.icon_arrow_left_ltr
            isIconMirrorEnabled = true
            setOnClick(AwS528S0100000_25_I1(this@PoiAlbumHeaderAssem, 128))
        })
        navActions.titleModel = NavBarItemModel().apply {
            title = view.context.getString(R.string.poi_album_title_cover)
        }
        // The save action is added to the trailing side before the share action.
        addSaveAction(navActions)
        // The share icon appears only when sharing is not restricted, the gate is on and sharing
        // is available. If any one fails, no share icon is added.
        if (!ShareRestriction.isRestricted() && PoiShareGate.isEnabled() && ShareAvailability.INSTANCE.isAvailable()) {
            navActions.addTrailing(NavBarIconConfig().apply {
                applyDefaults()
                icon = R.raw.icon_arrow_turn_up_right
                isIconMirrorEnabled = true
                setOnClick(AwS421S0200000_25_I1(this@PoiAlbumHeaderAssem, view, 10))
            })
        }
        // The complete action set is applied in one call after every icon has been added.
        bar.setNavActions(navActions)
        if (SaveActionGate.isEnabled() && !hasRegisteredCallbacks) {
            hasRegisteredCallbacks = true
            // The callback is set before register and queryStatus, so a status result from the
            // query has a callback to reach.
            pageHelper.statusCallback = AwS559S0100000_25_I1(this, 1076)
            pageHelper.register()
            pageHelper.queryStatus()
        }
        vm.asyncSubscribe(HeaderStatusProperty.INSTANCE, this, onSuccess = AwS390S0200000_25_I1(this, view, 26))
    }

    /**
     * Does nothing when SaveActionGate is off. Otherwise the icon is picked from the collect
     * status that the page helper holds when the bar is built.
     */
    fun addSaveAction(navActions: NavActions) {
        if (!SaveActionGate.isEnabled()) return
        val saveAction = NavBarIconConfig()
        val iconId = pageHelper.getIconId(pageHelper.getCollectStatus())
        saveAction.apply {
            applyDefaults()
            icon = iconId
            isIconMirrorEnabled = true
            // The tag gives this action a fixed string to be recognised by.
            tag = "poi_nav_bar_save_action"
            setOnClick(AwS528S0100000_25_I1(this@PoiAlbumHeaderAssem, 126))
        }
        navActions.addTrailing(saveAction)
    }
}
