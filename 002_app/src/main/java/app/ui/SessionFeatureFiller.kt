/*
 * Copies static attributes of an event's aweme onto the item: ad and type, author, live state,
 * ecom flag, duration, ad ids and search history. The aweme comes from an AwemeEvent, an
 * AwemePlayEvent or a FeedItemEvent with a non-null aweme. Any other event is ignored. Later steps
 * overwrite earlier ones, so the order of the logId and isEcom writes decides their final values.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.isLive

/**
 * Fills in static info: author id, live info, ecom and ad flags, video duration, search info etc.
 */
object SessionFeatureFiller : FeatureHandler<EventContext> {

    override fun process(z: EventContext) {
        val item = z.item
        val event = z.event
        val aweme: Aweme = when (event) {
            is AwemeEvent -> event.aweme
            is AwemePlayEvent -> event.aweme
            is FeedItemEvent -> event.aweme ?: return
            else -> return
        }

        item.isAd = aweme.isAd
        item.awemeType = aweme.awemeType

        if (FeedConsumeConfig.enableAuthorId) {
            item.authorUid = aweme.authorUid
        } else {
            // When author ids are disabled, the field is cleared to null rather than left at a
            // previous value.
            item.authorUid = null
        }

        // Live info
        if (LiveSwitch.isEnabled()) {
            val liveRoom: LiveRoomStruct? = LiveRoomUtil.getLiveRoom(aweme)
            item.isLive = aweme.isLive()
            item.liveHotRefreshInfo = liveRoom?.hotReloadFeedParams
        }

        item.timestamp = System.currentTimeMillis()

        // An item is ecom if the anchor service says so or the raw ad's ecommerce info flags it. A
        // null raw ad or a null info counts as false.
        val isEcom = ServiceManager.get().getService(IECommerceAnchorService::class.java)
            .isEcomAweme(aweme) ||
            aweme.getAwemeRawAd()?.getEcommerceInfo()?.isEcom == true
        item.isEcom = isEcom

        if (FeedConsumeConfig.enableVideoDuration) {
            item.videoDuration = if (aweme.isPhotoMode()) {
                ComponentProvider.featureProvider.getPhotoDuration(aweme)
            } else {
                // A video with no duration info stores -1.
                aweme.video?.duration ?: -1
            }
        }

        if (SettingsManager.getBooleanValue("ec_feature_gating_add_ecom_item_logid", true) &&
            item.isEcom == true
        ) {
            item.logId = aweme.requestId
        }

        // 广告位：记录 logid
        if (AdFlagHolder.adFlag.value && aweme.isAd) {
            item.logId = AwemeAdUtils.getRawAd(aweme)?.reqId
            item.adId = AwemeAdUtils.getRawAd(aweme)?.adId
            item.creativeId = AwemeAdUtils.getRawAd(aweme)?.creativeId
        }

        // Search info
        if (SearchInfoSwitch.isEnabled()) {
            val searchInfoList = mutableListOf<PostSearchRecord>()
            aweme.postSearchInfoList?.forEach { info ->
                searchInfoList.add(PostSearchRecord(info.queryId, info.recalledQuery, info.recalledQuerySearchTS))
            }
            // An empty search list leaves any earlier searchInfoList in place.
            if (searchInfoList.isNotEmpty()) {
                item.searchInfoList = searchInfoList
            }
        }

        // This write is unconditional and comes last, so logId always ends as aweme.requestId,
        // whatever the ecom and ad branches above stored.
        item.logId = aweme.requestId

        // Anchor switch
        if (AnchorSwitch.flag.value) {
            // With the anchor switch on, any anchor of type 89 also makes the item ecom. A true
            // isEcom is never turned false here.
            val isEntAnchor = item.isEcom == true || aweme.anchors?.any { it.type == 89 } == true
            item.isEcom = isEntAnchor
        }
    }
}
