/*
 * Drives the favourite button in the recommended-feature bottom bar, on top of the collect-status
 * base assem. It finds the button view in its layout, styles it, and switches its variant, text
 * and bookmark icon between collected and not collected. The collected flag handed to the
 * favourite action comes from the page state first and from the detail response otherwise. Shown
 * and unshown events go to PoiTracker, and view creation logs a bottom-operate event built from
 * hierarchy data that is located under a fixed key.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.list.component.bottombar

import android.view.View
import X.AbilityLocator
import X.ActionButton2
import X.AssemDataLazy
import X.AssemDataLocator
import X.AssemFragmentHelper
import X.ButtonStyleHelper
import X.DarkModeChecker4
import X.HostFinder
import X.InitMode
import X.PoiBottomBarHierarchyData
import X.PoiCardInfo
import X.PoiCategoryFeatureState
import X.PoiInfoParser
import X.PoiMapModeLogger
import X.PoiTracker
import X.SlashAssemState
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseAssem
import java.util.LinkedHashMap
import online.lihon.tiktok.R

class PoiRecommendFeatureBottomBarFavAssem : PoiCollectStatusBaseAssem() {

    private val hierarchyDataLazy: AssemDataLazy<PoiBottomBarHierarchyData>
    private val collectViewLazy: Lazy<View>
    private val secondaryViewLazy: Lazy<View>?
    private val tertiaryViewLazy: Lazy<View>?

    init {
        val initMode = InitMode.level
        // Located by class and the key PoiRecommendFeatureBottomBarHierarchyData; onViewCreated
        // and getFavoriteArgs both read its recommendState.
        hierarchyDataLazy = AssemDataLazy(
            checkSupervisorPrepared(),
            AssemDataLocator(this, PoiBottomBarHierarchyData::class.java, "PoiRecommendFeatureBottomBarHierarchyData"),
        )
        // Resolved on first use, so rootView must exist before getCollectView is first called.
        collectViewLazy = lazy { rootView.findViewById<View>(R.id.qi1) }
        secondaryViewLazy = if (initMode < 0) lazy { rootView.findViewById<View>(R.id.qi1) } else null
        tertiaryViewLazy = if (initMode < 0) lazy { rootView.findViewById<View>(R.id.qi1) } else null
    }

    override fun getCollectView(): View = collectViewLazy.value

    /**
     * True logs a show event and false logs an unshow event; both use an empty map when the mob
     * params are null.
     */
    override fun dispatchFavorite(status: Boolean) {
        val mobParams = poiCollectState.aiLivePhotoApi
        if (status) {
            PoiTracker.logFavBtnShow(
                mobParams?.forceToMap() ?: LinkedHashMap(),
                PageFinder.via(AssemFragmentHelper.fragmentOf(this)),
                null,
                AbilityLocator.locate(this),
            )
            return
        }
        PoiTracker.logFavBtnUnshow(
            mobParams?.forceToMap() ?: LinkedHashMap(),
            PageFinder.via(AssemFragmentHelper.fragmentOf(this)),
            null,
            AbilityLocator.locate(this),
        )
    }

    override fun setCollectedUi(collectStatus: Boolean) {
        val favView: View = getCollectView()
        // If the view is not an ActionButton2, every call below is skipped and the button keeps
        // its current look.
        val favAca = (favView as? ActionButton2)
        val isDarkMode = DarkModeChecker4.isDarkMode()
        // Collected uses variant 1 and the filled bookmark, otherwise variant 0 and the outline
        // icon; each branch picks one of two strings by dark mode.
        if (collectStatus) {
            favAca?.setButtonVariant(1)
            favAca?.setText(rootView.context.getString(if (isDarkMode) 2131846028 else 2131846030))
            favAca?.setButtonStartIcon(R.raw.icon_bookmark_fill)
        } else {
            favAca?.setButtonVariant(0)
            favAca?.setText(rootView.context.getString(if (isDarkMode) 2131846027 else 2131846029))
            favAca?.setButtonStartIcon(R.raw.icon_bookmark)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val collectStatus = (SlashAssemState.of(this)?.value as PoiCategoryFeatureState?)?.collectStatus

        // Fields are passed as they stand: groupId takes initialEnterFrom and previousPage takes
        // enterMethod from the detail params.
        hierarchyDataLazy.value.recommendState.let {
            PoiMapModeLogger.logBottomOperate(
                pageId = "poi_recommend_feature",
                eventType = "bottom_operate_btn",
                collectStatus = collectStatus,
                groupId = it.poiDetailParams?.initialEnterFrom,
                enterMethod = it.poiDetailParams?.initialEnterMethod,
                enterFrom = it.poiDetailParams?.enterFrom,
                previousPage = it.poiDetailParams?.enterMethod,
                collectInfo = it.poiDetailResponse?.collectInfo,
                mFragment = AssemFragmentHelper.fragmentOf(this)?.let { fragment -> HostFinder.ofFragment(fragment, null) },
                pageFinder = PageFinder.via(rootView),
            )
        }
        (getCollectView() as? ActionButton2)?.let { ButtonStyleHelper.bindStyle(it) }
    }

    override fun getLayoutId(): Int = R.layout.ecd

    /**
     * The collected flag is parsed from the state's collectStatus when that status and its parse
     * result are non-null; otherwise it falls back to the response's isCollected, then to false.
     * For example, with no state and isCollected true, the flag is true.
     */
    override fun getFavoriteArgs(): PoiCardInfo {
        val stateValue = (SlashAssemState.of(this)?.value as PoiCategoryFeatureState?)
        val collectStatus = stateValue?.collectStatus
        val currentRecommendState = hierarchyDataLazy.value.recommendState
        return PoiCardInfo(
            collectStatus,
            currentRecommendState.poiDetailResponse?.name,
            currentRecommendState.poiDetailResponse?.address,
            collectStatus?.let {
                PoiInfoParser.parseCollected(it)
            } ?: (currentRecommendState.poiDetailResponse?.isCollected ?: false),
        )
    }
}
