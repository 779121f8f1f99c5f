package com.ss.android.ugc.aweme.poi.claim.view

import Y.ACListenerS152S0100000_25_I1
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.click.TrackedClickListener
import clickguard.ClickGuardWrapper
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.claim.vm.PoiClaimPoiListViewModel
import common.AbilityConfig
import common.AbilityLocator
import common.ActivityResolver
import common.AppContextHolder
import common.AppDispatchers
import common.AssemEventBinder
import common.AssemOwner
import common.AssemScopeProvider
import common.AssemScopes
import common.AssemViewModelFactory
import common.ClaimEntryView
import common.ClaimMapLoadEvent
import common.ClaimMapMarkerEvent
import common.CoroutineLauncher
import common.DebugFlags
import common.DeferredRelease
import common.FragmentHostProvider
import common.ImageRequestBuilder
import common.ImageScaleType
import common.LazyFactory
import app.ui.MapController
import common.MarkerBitmapCache
import common.MarkerGenerator
import common.MarkerLoadCallback
import common.PoiClaimListState
import common.PoiMapLoadBlock
import common.StateFactory
import common.StringBuilderUtils
import common.SubjectFactory
import common.ViewInjector
import common.ViewModelDelegate
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import online.lihon.tiktok.R

class PoiClaimMapAssem : UIContentAssem() {

    val abilityFlag: Int = AbilityConfig.mode

    val abilityLazy = if (abilityFlag < 0)
        LazyFactory.create(AwS528S0100000_25_I1(this, 224)) else null

    val poiListViewModelLazy =
        ViewModelDelegate(
            PoiClaimPoiListViewModel::class,
            AFwS147S0000000_25_I1.`get$arr$`(100),
            StateFactory(),
            AssemViewModelFactory.hostProvider(this),
            AssemScopeProvider.of(this),
            AFwS194S0000000_25_I1.`get$arr$`(147),
            AwS528S0100000_25_I1(this as AssemOwner, 225),
            FragmentHostProvider(this, true, true),
            DeferredRelease(this)
        )

    val mapConfig = SubjectFactory.create()

    var isMapReady: Boolean = false
    var mapContainer: ClaimEntryView? = null
    var mapFragment: Fragment? = null
    var mapHelper: MapController? = null
    var fragmentAbility: IPoiClaimFragmentAbility? = null
    var mapKey: String? = null

    fun getFragmentAbility(): IPoiClaimFragmentAbility? {
        // A negative flag resolves the ability lazily; otherwise it is looked up once and cached.
        if (abilityFlag < 0) {
            return abilityLazy!!.value as IPoiClaimFragmentAbility?
        }
        var result = fragmentAbility
        if (result == null) {
            result = AbilityLocator.find(
                AbilityLocator.hostOf(this),
                IPoiClaimFragmentAbility::class.java,
                null
            )
            fragmentAbility = result
        }
        return result
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Find mapContainer
        mapContainer = view.findViewById(R.id.ru1)

        // Bind click listener if mapContainer exists
        mapContainer?.let { container ->
            val listener: View.OnClickListener = ACListenerS152S0100000_25_I1(this, 123)
            val trackedListener: View.OnClickListener = if (DebugFlags.enabled) {
                ClickGuardWrapper(listener)
            } else {
                listener
            }
            val finalListener = TrackedClickListener(trackedListener)

            if (AppContextHolder.appContext.isOffline()) {
                ViewInjector.injectViewListener(container)
            }
            container.setOnClickListener(finalListener)
        }

        // Get fragment ability
        mapFragment = getFragmentAbility()?.getHostFragment()

        // Check if fragment already in map container
        val contextForCheck = getContext_2()
        val existingFragment = contextForCheck?.let { ctx ->
            val activity = ActivityResolver.resolve(ctx as android.content.Context)
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                fragmentManager?.findFragmentById(R.id.ru1)
            } else null
        }

        // If not present, add via FragmentTransaction
        if (existingFragment == null) {
            val hostFragment = mapFragment
            if (hostFragment != null) {
                val ctx = getContext_2()
                if (ctx != null) {
                    val activity = ActivityResolver.resolve(ctx as android.content.Context)
                    if (activity != null) {
                        val fragmentManager = activity.supportFragmentManager
                        if (fragmentManager != null) {
                            val transaction = fragmentManager.beginTransaction()
                            if (transaction != null) {
                                transaction.replace(R.id.ru1, hostFragment)
                                transaction.commit()
                            }
                        }
                    }
                }
            }
        }

        getFragmentAbility()?.bindCallback(AwS559S0100000_25_I1(this, 647))

        AssemEventBinder.bind(this, poiListViewModelLazy.value as AssemViewModel<*>,
            ClaimMapMarkerEvent, AssemScopes.main(), AwS580S0100000_15_I1(this, 177), 4)

        AssemEventBinder.bind(this, poiListViewModelLazy.value as AssemViewModel<*>,
            ClaimMapLoadEvent, AssemScopes.main(), AwS580S0100000_15_I1(this, 178), 4)

        // No POI in the list state yet: start the loading coroutine
        val hasPoiData = ((poiListViewModelLazy.value as AssemViewModel<*>).getState_2() as PoiClaimListState).poiData != null
        if (!hasPoiData) {
            CoroutineLauncher.launch(lifecycleScope, AppDispatchers.main, null,
                PoiMapLoadBlock(this, null), 2)
        }
    }

    fun addMarker(poiData: PoiData) {
        val ctx = getContext_2() ?: return
        val poiName = poiData.name

        StringBuilderUtils.log(StringBuilderUtils.obtain()
            .append("addMarker poi name=")
            .append(poiName))

        val markerGenerator = MarkerGenerator(ctx)
        val callback = AwS559S0100000_25_I1(this, 125)

        val imgUrl = poiData.poiTitleImg
        if (imgUrl != null && imgUrl.isNotEmpty()) {
            StringBuilderUtils.log(StringBuilderUtils.obtain()
                .append("updateData imgUrl=")
                .append(imgUrl)
                .append(", generator hashCode=")
                .append(markerGenerator.hashCode()))

            // Check bitmap cache
            val cachedBitmap = MarkerBitmapCache.get(imgUrl)
            val cachedDrawable = cachedBitmap?.get()

            if (cachedDrawable != null) {
                markerGenerator.drawWithBitmap(poiData, cachedDrawable, callback)
            } else {
                // Load image
                val imageRequest = ImageRequestBuilder("poi_claim", "poi_claim_map_marker", null)
                    .load(imgUrl)
                imageRequest.options.bitmapConfig = Bitmap.Config.RGB_565
                val iconSize = markerGenerator.iconSize
                imageRequest.resize(iconSize, iconSize)
                imageRequest.options.scaleType = ImageScaleType.CENTER_CROP
                imageRequest.into(MarkerLoadCallback(markerGenerator, imgUrl, poiData, callback))
            }
        } else {
            markerGenerator.drawDefault(poiData, callback)
        }
    }
}
