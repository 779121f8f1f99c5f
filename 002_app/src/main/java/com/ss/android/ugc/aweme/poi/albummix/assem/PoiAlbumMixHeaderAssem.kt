/*
 * Builds the navigation bar of the album mix header: a back icon, a title from the shared top
 * videos view model or a string resource, and, depending on experiments, a save icon and a share
 * icon. The view model comes either from a lazy or from the page ability looked up through the
 * hosting fragment, and that lookup's result is cached in viewModel. When the save experiment is
 * on, the lazily created header holder gets a change callback and is observed and loaded once, and
 * onDestroy releases it only in that case. The same share conditions that add the share icon also
 * decide whether a button tracking event is sent.
 */
package com.ss.android.ugc.aweme.poi.albummix.assem

import app.support.ClassBinder
import app.ui.AbTestSettings
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AlbumMixHierarchy
import app.ui.AssemDefaults
import app.ui.AssemFragments
import app.ui.AssemHeaderHolder
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.HideShareExperiment
import app.ui.HierarchyDataLazy
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.NoopComponentMarker
import app.ui.PoiShareExperiment
import app.ui.PoiTracker
import app.ui.SaveActionExperiment
import app.ui.TopVideosVmExperiment
import app.ui.ViewModelFactory
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.albummix.IPoiAlbumMixPageAbility
import com.ss.android.ugc.aweme.poi.collect.PoiCollectStatusViewModel
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R

class PoiAlbumMixHeaderAssem : UIContentAssem() {

    /** Below zero the top videos view model comes from a lazy instead of the page ability. */
    private val useLazyViewModel = TopVideosVmExperiment.value

    private val hierarchyData = HierarchyDataLazy(checkSupervisorPrepared(), ViewModelFactory(this, AlbumMixHierarchy::class.java, "PoiAlbumMixHierarchyData"))
    private var navBar: TuxNavBar? = null
    private var viewModel: PoiHeaderTopVideosSharedViewModel? = null
    /**
     * Set once the header holder has been wired up. It stops a second onViewCreated from observing
     * and loading again, and it tells onDestroy whether release is needed.
     */
    private var saveActionAdded = false

    /**
     * Created only when useLazyViewModel is negative. The !! in onViewCreated rests on that same
     * test, so both conditions must change together.
     */
    private val lazyTopVideosViewModel: LazyValue<*>? = if (useLazyViewModel < 0) app.ui.LazyFactory.create(AwS528S0100000_25_I1(this, 196)) else null

    override fun onViewCreated(view: android.view.View) {
        super.onViewCreated(view)
        navBar = view.findViewById(R.id.rro)

        // Resolve viewModel - use field if already set, otherwise resolve via appropriate strategy
        val vm = if (useLazyViewModel < 0) {
            lazyTopVideosViewModel!!.value as PoiHeaderTopVideosSharedViewModel?
        } else {
            // A cached view model is used first. Otherwise the fragment's album mix page ability
            // supplies one and it is stored. A null fragment, ability or result leaves vm null,
            // and because null is also stored, the lookup runs again next time.
            viewModel ?: run {
                val fragment = app.ui.AssemFragments.fragmentOf(this)
                val ability = fragment?.let {
                    AbilityLocator.find(AbilityScopes.scopeOf(it, null), IPoiAlbumMixPageAbility::class.java, null)
                }
                val resolved = ability?.getTopVideosViewModel()
                viewModel = resolved
                resolved
            }
        }
        // Title order: the response title, then the string resource read through the context if
        // there is one, then a literal fallback.
        val title = vm?.response?.title ?: getContext_2()?.getString(R.string.r61) ?: ""

        val bar = navBar
        if (bar != null) {
            val navBuilder = NavActionsBuilder()
            navBuilder.setActions(arrayOf<NavAction>(NavIconAction().apply {
                initDefaults()
                iconRes = R.raw.icon_arrow_left_ltr
                visible = true
                onClick(AwS528S0100000_25_I1(this@PoiAlbumMixHeaderAssem, 26))
            }))
            navBuilder.title = NavTitle().also { it.text = title }
            // Save action only while the save experiment is on
            if (SaveActionExperiment.isEnabled()) {
                navBuilder.addActions(arrayOf<NavAction>(NavIconAction().apply {
                    initDefaults()
                    // The save icon is chosen from the holder's collected state when the bar is
                    // built.
                    iconRes = AssemHeaderHolder.saveIcon(headerHolder().isCollected())
                    visible = true
                    trackKey = "poi_nav_bar_save_action"
                    onClick(AwS528S0100000_25_I1(this@PoiAlbumMixHeaderAssem, 24))
                }))
            }

            run {
                // All three flags must agree: hide-share off, share experiment on and the AB
                // setting on. The tracking block below repeats this test, so keep the two in step.
                if (!HideShareExperiment.isEnabled() &&
                    PoiShareExperiment.isEnabled() &&
                    AbTestSettings.instance.isEnabled()) {
                    navBuilder.addActions(arrayOf<NavAction>(NavIconAction().apply {
                        initDefaults()
                        iconRes = R.raw.icon_arrow_turn_up_right
                        visible = true
                        onClick(AwS528S0100000_25_I1(this@PoiAlbumMixHeaderAssem, 28))
                    }))
                }
            }

            // The builder holds the back action first, followed by save and share if they were
            // added.
            bar.setNavActions(navBuilder)
        }

        run {
            if (!HideShareExperiment.isEnabled() &&
                PoiShareExperiment.isEnabled() &&
                AbTestSettings.instance.isEnabled()) {
                val host = AbilityLocator.abilityHostOf(this)
                PoiTracker.trackButton(PageFinder.via(app.ui.AssemFragments.fragmentOf(this)), host, "top_operate_btn")
            }
        }

        // Wiring order is callback, then observe, then load. The flag makes this run at most once
        // per assem, and release in onDestroy is its counterpart.
        if (SaveActionExperiment.isEnabled() && !saveActionAdded) {
            saveActionAdded = true
            headerHolder().onChanged = AwS559S0100000_25_I1(this, 34)
            headerHolder().observe()
            headerHolder().load()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without the flag the holder would be built lazily here only to be released, and release
        // would also run when nothing was observed.
        if (saveActionAdded) headerHolder().release()
    }

    private val collectVm: PoiCollectStatusViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.viewModelKey(this, PoiCollectStatusViewModel::class),
        AssemDefaults,
        DslBuilderHolder.defaultBuilder,
        ClassBinder(PoiCollectStatusViewModel::class, 62),
        NoopComponentMarker,
        null,
        true
    )

    /**
     * The holder is created on the first headerHolder() call, which only happens on the save
     * experiment paths or in the matching release.
     */
    private val headerHolderLazy: LazyValue<*> = LazyFactory.create(AwS528S0100000_25_I1(this, 195))

    fun headerHolder(): AssemHeaderHolder = headerHolderLazy.value as AssemHeaderHolder

}
