/*
 * Hosts the POI collect bar inside a fragment, keeping the POI's identity, collect state and
 * tracking data across recreation. onSaveInstanceState writes each field to the bundle under a
 * fixed key, and onCreate reads the same keys back. onCreateView builds an empty FrameLayout with
 * a generated id and registers the fragment as that view's lifecycle, view-model and saved-state
 * owner. onViewCreated then installs a PoiCollectBarAssem into that FrameLayout, so it relies on
 * onCreateView having returned a non-null view.
 */
package com.ss.android.ugc.aweme.poi.collect.detailfeed

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AssemInstaller
import app.ui.CollectSource
import app.ui.FeatureFlags
import app.ui.PoiDetailParams
import app.ui.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiGeneralCommonParams
import java.io.Serializable
import online.lihon.tiktok.R

class PoiCollectBarFragment : BaseFragment() {
    /**
     * Used only when lazyFieldMode is zero or positive, and filled on the first read of
     * fragmentViewId.
     */
    var cachedViewId: Int? = null
    val lazyFieldMode: Int = FeatureFlags.LAZY_FIELD_MODE
    /**
     * Created only for a negative mode, so the non-null assertion in fragmentViewId is reached
     * only when this delegate exists.
     */
    val viewIdLazy: Lazy<Int>? = if (lazyFieldMode < 0) lazy { View.generateViewId() } else null

    // A negative lazy-field mode reads the id from the lazy delegate; otherwise it is cached in a field.
    val fragmentViewId: Int
        get() {
            if (lazyFieldMode < 0) {
                return viewIdLazy!!.value
            }
            var viewId = cachedViewId
            // The first read generates the id and stores it, so later reads, such as a second
            // onCreateView, give the same id.
            if (viewId == null) {
                viewId = View.generateViewId()
                cachedViewId = viewId
            }
            return viewId
        }

    var poiId: String? = null
    var poiName: String = ""
    var isCollected: Boolean = false
    var poiAddress: String? = null
    var collectMobData: CollectSource? = null
    var detailParams: PoiDetailParams? = null
    var postBottomBarStyle: Int = 0
    var videoFrom: String? = null
    var poiSessionId: String? = null
    var poiEnterFrom: String? = null
    var adClickId: String? = null
    var privacyAuthStatusQueryRequired: Boolean? = null
    var sourceProductIds: List<String>? = null
    var sourceMerchantIds: List<String>? = null
    var commonMobParams: PoiGeneralCommonParams? = null
    var routerParams: Map<String, String>? = null
    var generalTrackParams: Map<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is null on a first creation, so every field keeps its default or any value
        // set before this call.
        savedInstanceState?.run {
            // A key that is absent leaves the field alone, so poiName stays "" unless a saved name
            // exists.
            getString("poi_id")?.let { poiId = it }
            getString("poi_name")?.let { poiName = it }
            // getBoolean gives false when the key is absent.
            isCollected = getBoolean("is_collected")
            getString("poi_address")?.let { poiAddress = it }
            // A hard cast, so a value of another type under this key throws ClassCastException.
            getSerializable("poi_collect_mo_data")?.let { collectMobData = it as CollectSource }
            getSerializable("poi_detail_params")?.let {
                detailParams = (it as PoiDetailParams)
            }
            postBottomBarStyle = getInt("post_bottom_bar_style", 0)
            getString("video_from")?.let { videoFrom = it }
            getString("poi_session_id")?.let { poiSessionId = it }
            getString("poi_enter_from")?.let { poiEnterFrom = it }
            getString("ad_click_id")?.let { adClickId = it }
            // Always restored as a non-null Boolean; a null value before the save comes back as
            // false, because the save writes "== true".
            privacyAuthStatusQueryRequired =
                getBoolean("privacy_auth_status_query_required", false)
            getStringArrayList("source_product_ids")?.let { sourceProductIds = it }
            getStringArrayList("source_merchant_ids")?.let { sourceMerchantIds = it }
            getSerializable("common_mob_params")?.let { commonMobParams = it as PoiGeneralCommonParams }
            getSerializable("poi_router_params")?.let {
                // The safe cast only checks that the value is a Map; the key and value types are
                // not checked at runtime.
                routerParams = it as? Map<String, String>
            }
            getSerializable("poi_general_track_params")?.let {
                generalTrackParams = it as? Map<String, String>
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a context, as when the fragment is detached, no view is built and null is
        // returned.
        val assemView: View? = context?.let { context ->
            FrameLayout(context).apply {
                id = fragmentViewId
            }
        }

        // Any exception thrown while attaching the owners is caught, and the FrameLayout is still
        // returned.
        runCatching {
            if (assemView != null) {
                // Registers these owners on the view so that views under it can find the
                // lifecycle, view-model store and saved-state registry by walking up the view
                // tree.
                ViewTreeLifecycleOwner.set(assemView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(assemView, this)
                assemView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                // The safe cast passes null when the activity is not an ActivityHost.
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }

        return assemView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ViewUtils.putString("poi_id", poiId, outState)
        ViewUtils.putString("poi_name", poiName, outState)
        outState.putBoolean("is_collected", isCollected)
        ViewUtils.putString("poi_address", poiAddress, outState)
        ViewUtils.putSerializable(outState, "poi_collect_mo_data", collectMobData)
        ViewUtils.putSerializable(outState, "poi_detail_params", detailParams)
        outState.putInt("post_bottom_bar_style", postBottomBarStyle)
        ViewUtils.putString("video_from", videoFrom, outState)
        ViewUtils.putString("poi_session_id", poiSessionId, outState)
        ViewUtils.putString("poi_enter_from", poiEnterFrom, outState)
        ViewUtils.putString("ad_click_id", adClickId, outState)
        // A null value is saved as false.
        outState.putBoolean("privacy_auth_status_query_required", privacyAuthStatusQueryRequired == true)
        // A list that is not an ArrayList becomes null here. Lists restored through
        // getStringArrayList are ArrayLists, so they round-trip.
        ViewUtils.putStringArrayList(outState, "source_product_ids", sourceProductIds as? ArrayList<String>)
        ViewUtils.putStringArrayList(outState, "source_merchant_ids", sourceMerchantIds as? ArrayList<String>)
        ViewUtils.putSerializable(outState, "common_mob_params", commonMobParams)
        // A map that is not Serializable becomes null here.
        ViewUtils.putSerializable(outState, "poi_router_params", routerParams as? Serializable)
        ViewUtils.putSerializable(outState, "poi_general_track_params", generalTrackParams as? Serializable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory casts this.view to ViewGroup, which throws if onCreateView returned null.
        AssemInstaller.install(this, false, null, {
            PoiCollectBarAssem(it, this, this.view as ViewGroup) {}
        }, 3)
    }

    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGEwJykgLCHELIOSwnZiEpPS46JCMpLCt9GColCiA/JCAvPQ0yOgM+KCg+LSs4"
    }
}
