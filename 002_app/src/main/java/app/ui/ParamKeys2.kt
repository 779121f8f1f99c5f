package app.ui

import kotlin.jvm.internal.AFwS207S0000000_33_I1

object ParamKeys2 : BaseParamKeys() {
    val roomId: EventKey = EventKeyFactory.stringKey("room_id")
    val preciseAds: EventKey = EventKeyFactory.intKey("precise_ads")
    val isCi: EventKey = EventKeyFactory.intKey("is_ci")
    val isImage: EventKey = EventKeyFactory.stringKey("is_image")
    val productId: EventKey = EventKeyFactory.stringKey("product_id")
    val originalRank: EventKey = EventKeyFactory.intKey("original_rank")
    val actualRank: EventKey = EventKeyFactory.intKey("actual_rank")
    val allKeys: Array<AdLogParam<*, *>> = arrayOf(
        roomId,
        isCi,
        preciseAds,
        isImage,
        roomId,
        productId,
        originalRank,
        actualRank
    )
    val isDirectLive: EventKey = EventKeyFactory.stringKey("is_direct_live")
    val isUnmute: EventKey = EventKeyFactory.intKey("is_unmute")
    val enterFrom: EventKey = EventKeyFactory.stringKey("enter_from")
    val enterMethod: EventKey = EventKeyFactory.stringKey("enter_method")
    val hasAnchor: EventKey = EventKeyFactory.stringKey("has_anchor")
    val isInner: EventKey = EventKeyFactory.intKey("is_inner")
    val innerGPos: EventKey = EventKeyFactory.intKey("inner_g_pos")
    val isFirst: EventKey = EventKeyFactory.stringKey("is_first")
    val playOrder: EventKey = EventKeyFactory.intKey("play_order", AFwS207S0000000_33_I1.`get$arr$`(53))
    val isClick: EventKey = EventKeyFactory.intKey("is_click")
    val adDuration: EventKey = EventKeyFactory.longKey("duration", AFwS207S0000000_33_I1.`get$arr$`(50))
    val cardDuration: EventKey = EventKeyFactory.longKey("duration", AFwS207S0000000_33_I1.`get$arr$`(51))
    val shownPlayOrder: EventKey = EventKeyFactory.intKey("play_order", AFwS207S0000000_33_I1.`get$arr$`(52))
    val videoLength: EventKey = EventKeyFactory.longKey("video_length")
    val isFollow: EventKey = EventKeyFactory.intKey("is_follow")

    init {
        // Created but not kept as a field.
        EventKeyFactory.intKey("have_profile_page")
    }

    val duration: EventKey = EventKeyFactory.longKey("duration")
    val imageCount: EventKey = EventKeyFactory.intKey("image_cnt")
    val imageLocation: EventKey = EventKeyFactory.intKey("image_location")
    val imageId: EventKey = EventKeyFactory.stringKey("image_id")
    val imageShowCount: EventKey = EventKeyFactory.intKey("image_show_count")
    val imageDuration: EventKey = EventKeyFactory.longKey("image_duration")
    val itemId: EventKey = EventKeyFactory.stringKey("item_id")
    val contentType: EventKey = EventKeyFactory.stringKey("content_type")
    val beforeItemId: EventKey = EventKeyFactory.stringKey("before_item_id")
    val beforeContentType: EventKey = EventKeyFactory.stringKey("before_content_type")
    val beforeRoomId: EventKey = EventKeyFactory.stringKey("before_room_id")
    val afterItemId: EventKey = EventKeyFactory.stringKey("after_item_id")
    val afterContentType: EventKey = EventKeyFactory.stringKey("after_content_type")
    val afterRoomId: EventKey = EventKeyFactory.stringKey("after_room_id")
    val itemDuration: EventKey = EventKeyFactory.stringKey("duration")
    val adPosition: EventKey = EventKeyFactory.intKey("ad_position")
    val isReshow: EventKey = EventKeyFactory.intKey("is_reshow")
    val rank: EventKey = EventKeyFactory.stringKey("rank")
    val isDrag: EventKey = EventKeyFactory.stringKey("is_drag")
    val isProduct: EventKey = EventKeyFactory.intKey("is_product")
    val brandZone: EventKey = EventKeyFactory.longKey("brand_zone")
    val bshVideoId: EventKey = EventKeyFactory.stringKey("bsh_video_id", AFwS207S0000000_33_I1.`get$arr$`(49))
    val clickInfo: EventKey = EventKeyFactory.stringKey("click_info")
    val amsUniqueId: EventKey = EventKeyFactory.stringKey("ams_unique_id")
    val chargeType: EventKey = EventKeyFactory.longKey("charge_type")
    val anchorId: EventKey = EventKeyFactory.stringKey("anchor_id")
    val sessionInfo: EventKey = EventKeyFactory.stringKey("session_info")
    val bshCardArea: EventKey = EventKeyFactory.stringKey("bsh_card_area", AFwS207S0000000_33_I1.`get$arr$`(48))
    val slotDuration: EventKey = EventKeyFactory.longKey("duration")
    val slotId: EventKey = EventKeyFactory.stringKey("slot_id")
    val realMount: EventKey = EventKeyFactory.stringKey("real_mount")
    val componentType: EventKey = EventKeyFactory.stringKey("component_type")
    val lynxSsrStatus: EventKey = EventKeyFactory.intKey("lynx_ssr_status")
    val creativeRank: EventKey = EventKeyFactory.intKey("creative_rank")
    val actionType: EventKey = EventKeyFactory.stringKey("action_type")
    val brandName: EventKey = EventKeyFactory.stringKey("brand_name")
    val sellingPointType: EventKey = EventKeyFactory.intKey("selling_point_type")
    val needLoadPromotion: EventKey = EventKeyFactory.intKey("need_load_promotion")
    val originalText: EventKey = EventKeyFactory.stringKey("original_text")
    val optSellingPointText: EventKey = EventKeyFactory.stringKey("opt_selling_point_text")
    val optSellingPointStatus: EventKey = EventKeyFactory.intKey("opt_selling_point_status")
    val promotionSellingPointType: EventKey = EventKeyFactory.intKey("promotion_selling_point_type")
    val index: EventKey = EventKeyFactory.intKey("index")
    val url: EventKey = EventKeyFactory.stringKey("url")
    val expectClickDelayTime: EventKey = EventKeyFactory.longKey("expect_click_delay_time")
}
