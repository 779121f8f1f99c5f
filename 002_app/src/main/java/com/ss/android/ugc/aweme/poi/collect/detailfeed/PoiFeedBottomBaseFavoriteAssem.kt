/*
 * Gives the feed bottom bar a base favorite button that reads two hierarchy view models: one for
 * collect data and one for the anchor POI. Tracking parameters start from the collect mob data and
 * take POI fields from the anchor info. Those parameters feed the favorite-status report and the
 * add or remove success events. The fields are filled in didUpdateConfig and onViewCreated, before
 * any click or report reads them. Subclasses supply the favorite view and setCollectedUi, and
 * collect changes are passed on to PoiFeedBottomAbility.
 */
package com.ss.android.ugc.aweme.poi.collect.detailfeed

import app.ui.AbilityLocator
import app.ui.AccountHelper
import app.ui.AssemBinder
import app.ui.AssemHost
import app.ui.AssemUtils
import app.ui.CollectHierarchy
import app.ui.CollectSource
import app.ui.CollectionUtils
import app.ui.HierarchyDataLazy
import app.ui.MapUtils
import app.ui.PoiAnchorHelper
import app.ui.PoiAnchorHierarchyData
import app.ui.PoiCardInfo
import app.ui.PoiInfoParser
import app.ui.PoiTracker
import app.ui.StringBuilderUtils
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import android.util.Log
import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseAssem
import online.lihon.tiktok.R

abstract class PoiFeedBottomBaseFavoriteAssem :  PoiCollectStatusBaseAssem() {

    /**
     * Also used as the log tag for button clicks.
     */
    final override val bottomBarTag: String = "feed_bottom_bar"

    /**
     * Stays null until didUpdateConfig or onViewCreated runs; until then the getters below fall
     * back to null or false.
     */
    var hierarchyData: CollectHierarchy? = null
    var anchorHierarchy: PoiAnchorHierarchyData? = null

    final override fun didUpdateConfig(newConfig: AssemBinder<out AssemHost>) {
        super.didUpdateConfig(newConfig)

        hierarchyData = HierarchyDataLazy(
            checkSupervisorPrepared(),
            ViewModelFactory(this, CollectHierarchy::class.java, "PoiCollectHierarchyData")
        ).value as CollectHierarchy?
        anchorHierarchy = HierarchyDataLazy(
            checkSupervisorPrepared(),
            ViewModelFactory(this, PoiAnchorHierarchyData::class.java, "PoiAnchorHierarchyData")
        ).value as PoiAnchorHierarchyData?
        val poiInfo = anchorHierarchy?.poiInfo
        // Builds the debug message; the result is not used.
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("didUpdateConfig poi id:").append(poiInfo?.poiId)
                .append(", isCollected:").append(poiInfo?.isCollected)
        )
        // Reports before updating the UI. With null hierarchy data, the report omits is_favourite
        // and the UI shows the uncollected state.
        reportFavoriteStatus(hierarchyData?.isCollected)
        setCollectedUi(hierarchyData?.isCollected == true)
    }

    override fun onViewCreated(view: View) {
        // Both fields are filled before super.onViewCreated runs, so any override here that is
        // called during it already sees them.
        hierarchyData = getHierarchyData()
        anchorHierarchy = HierarchyDataLazy(
            checkSupervisorPrepared(),
            ViewModelFactory(this, PoiAnchorHierarchyData::class.java, "PoiAnchorHierarchyData")
        ).value as PoiAnchorHierarchyData?
        val poiInfo = anchorHierarchy?.poiInfo
        // Builds the debug message; the result is not used.
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("onViewCreated poi id:").append(poiInfo?.poiId)
                .append(", isCollected:").append(poiInfo?.isCollected)
        )
        super.onViewCreated(view)
        val contentView = getContentView()
        // The click handler reads hierarchyData at click time, so it logs the current state rather
        // than the state at setup.
        ViewUtils.setOnClickListener(View.OnClickListener {
            Log.i(bottomBarTag, "OnCollectClick isCollected:${hierarchyData?.isCollected}")
            collectAction()
        }, contentView)
        reportFavoriteStatus(hierarchyData?.isCollected)
    }

    override fun getLayoutId(): Int {
        return R.layout.e79
    }

    final override fun getFavoriteArgs(): PoiCardInfo {
        // Prefers the parser's state for this POI id. Example: the lookup gives null and the
        // hierarchy says true, so the result is true; if both are null, the card gets false.
        var isCollected =
            hierarchyData?.poiId?.let { PoiInfoParser.isCollectedNullable(it) }
        if (hierarchyData == null || hierarchyData?.poiId == null || isCollected == null) {
            isCollected = hierarchyData?.isCollected
        }
        return PoiCardInfo(
            hierarchyData?.poiId,
            hierarchyData?.poiName,
            hierarchyData?.poiAddress,
            isCollected == true
        )
    }

    final override fun dispatchFavorite(isCollect: Boolean) {
        // Null parameters mean no event is sent at all.
        val params = buildCollectParams()?.forceToMap()
        params?.let {
            // The enter method and current_page are added only to a non-empty map, while the event
            // is still sent for an empty one.
            if (CollectionUtils.isNotEmpty(it)) {
                // Reads getHierarchyData() again here instead of the cached field.
                MapUtils.putSafely(
                    it,
                    "poi_detail_enter_method",
                    getHierarchyData().detailParams?.getEnterMethod()
                )
                it["current_page"] = "post_inner_page"
            }
            // A false isCollect sends the add event, and a true one sends the remove event.
            if (!isCollect) {
                PoiTracker.sendAddFavoriteSuccessEvent(
                    it, PageFinder.via(AssemUtils.getHostFragment(this)), null, null
                )
            } else {
                PoiTracker.sendRemoveFavoriteSuccessEvent(
                    it, PageFinder.via(AssemUtils.getHostFragment(this)), null, null
                )
            }
        }
    }

    final override fun onCollectChanged(isCollected: Boolean) {
        // Does nothing when no PoiFeedBottomAbility is registered for the owner, and passes "" for
        // a missing POI id.
        AbilityLocator.getAbility(
            AbilityLocator.getOwner(this),
            PoiFeedBottomAbility::class.java,
            null
        )?.bindPoiStatus(
            hierarchyData?.poiId ?: "",
            isCollected
        )
    }

    final override fun getExtraParams(): HashMap<String, String>? {
        // Null when no PoiFeedBottomAbility is found.
        return AbilityLocator.getAbility(
            AbilityLocator.getOwner(this),
            PoiFeedBottomAbility::class.java,
            null
        )?.getEventParams()
    }

    fun buildCollectParams(): CollectSource? {
        val mobData = hierarchyData?.collectMobData

        val anchorPoiMobData = anchorHierarchy?.mobParams
        val poiInfo = anchorHierarchy?.poiInfo
        val poiId = poiInfo?.getPoiId()
        val poiInfoSource = poiInfo?.poiInfoSource
        val poiCityCode = poiInfo?.poiCityCode
        val poiRegionCode = poiInfo?.poiRegionCode
        var author = poiInfo?.let { PoiAnchorHelper.getCollectAuthor(it) }
        var maskId = poiInfo?.let { PoiAnchorHelper.getCollectMaskId(it) }
        var collectInfo = poiInfo?.collectInfo
        var anchorAuthorId = anchorPoiMobData?.authorId

        // Null whenever hierarchyData or its collect mob data is null. The named fields are always
        // overwritten, so a missing anchor sets them to null even if the mob data held values.
        var params = mobData?.copy(
            poiId = poiId,
            poiSource = poiInfoSource,
            poiCityId = poiCityCode,
            poiRegionCode = poiRegionCode,
            aigcPoiTagInfo = collectInfo,
            collectAuthor = author,
            collectMaskId = maskId,
            authorId = anchorAuthorId
        )
        return params
    }

    fun reportFavoriteStatus(isCollected: Boolean?) {
        // Returns without reporting when there are no collect parameters; a null map from
        // forceToMap throws on the assertion below.
        val mobParams = buildCollectParams() ?: return
        val params: HashMap<String, String> = LinkedHashMap()
        params.putAll(mobParams.forceToMap()!!)
        val loginParams = if (AccountHelper.INSTANCE.isLogin()) {
            "1"
        } else {
            "0"
        }
        params.put("is_login", loginParams)
        // A null state leaves is_favourite out; true gives "1" and false gives "0".
        if (isCollected != null) {
            params["is_favourite"] = if (!isCollected) {
                "0"
            } else {
                "1"
            }
        }

        // Written after putAll, so these two values replace any values for the same keys that came
        // from the mob parameters.
        params["current_page"] = "post_inner_page"
        params["enter_method"] = "click_button_video"

        val page = (PageFinder.via(AssemUtils.getHostFragment(this)))
        PoiTracker.sendFavoriteStatusEvent(page, params)
    }
}
