/*
 * Supplies a bottom anchor for search video results that have key moments. It is a singleton
 * protocol that tells the host the anchor's view id, type, display mode and container assem class.
 * isMatch decides which items get the anchor. It needs a KeyframeCaptureArg service, rejects ads,
 * packed-up not-interested items and items that show a shop-mix anchor in search, and requires key
 * moments plus a thumbnail. The same lazily fetched service also drives the container assem, so
 * both use one instance.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors

import app.ui.ActualReceiver
import app.ui.AnchorParamsHelper
import app.ui.AnchorType
import app.ui.AwemeDisplayUtils
import app.ui.BottomAnchorType
import app.ui.BusinessServiceManager
import app.ui.CardContent
import app.ui.DisplayMode
import app.ui.KeyframeCaptureArg
import app.ui.MatchContext
import app.ui.ViewSizeUtils
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocal.ISearchVideoBottomAnchorProtocol
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptContainerAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import kotlin.reflect.KClass
import online.lihon.tiktok.R

/**
 * @description: 搜索场景关键帧优化
 */
object ISearchVideoKeyFrameOptProtocol: ISearchVideoBottomAnchorProtocol {
    /**
     * Fetched once, on first access, and read by both isMatch and SearchKeyframeOptContainerAssem;
     * if it is null, no item matches and the container adds no child.
     */
    val keyFrameLazy: Lazy<KeyframeCaptureArg?> = lazy {
        BusinessServiceManager.getService(KeyframeCaptureArg::class.java, false)
    }
    override fun getViewIds(): List<Int> {
        return listOf(R.id.iq2)
    }

    override fun setupView(view: View, anchorRemoveAction: () -> Unit) {

    }

    override fun unbindView(view: View) {

    }

    /**
     * Example: an item with 2 moments and a last big thumb holding one image URL returns true. One
     * moment, a missing keyMomentList (counted as 0) or an empty imgUrls list returns false.
     */
    override fun isMatch(data: SearchMixFeed?, aweme: Aweme?, matchContext: MatchContext): Boolean {
        data ?: return false
        aweme ?: return false
        keyFrameLazy.value ?: return false
        if (AwemeDisplayUtils.isPackUpNotInterestItem(aweme) || aweme.isAd) {
            return false
        }
        // A null anchor list passes this check; only a shop-mix anchor flagged showInSearchResult
        // rejects the item.
        if (aweme.anchors?.any { it.type == AnchorType.ANCHOR_SHOP_MIX.TYPE && it.showInSearchResult } == true) {
            return false
        }
        // 自带关键帧
        return (data.searchAwemeInfo?.keyMomentList?.moments?.size ?: 0) >= 2 &&
            aweme.video?.bigThumbs?.lastOrNull()?.let { it.imgUrls.isNotEmpty() } == true
    }

    override fun getViewWidth(view: View): Int {
        // Returns 0 when R.id.iq2 is absent from the given view.
        return view.findViewById<View>(R.id.iq2)?.let { ViewSizeUtils.getWidth(it) } ?: 0
    }

    override fun getAnchorParams(aweme: Aweme?, data: CardContent): Map<String, String> {
        return AnchorParamsHelper.getSearchByCommonAnchors()
    }

    override fun getBottomAnchorType(aweme: Aweme?): BottomAnchorType {
        return BottomAnchorType.KEY_FRAME_OPT
    }

    override fun getDisplayMode(): DisplayMode {
        return DisplayMode.DEFAULT
    }

    override fun getAssemClass(): KClass<out ReusedUIContentAssem<out ActualReceiver>> {
        return SearchKeyframeOptContainerAssem::class
    }

    override fun getExtraData(aweme: Aweme?, data: SearchMixFeed): Any? {
        return null
    }
}
