/*
 * Describes the request body for a real-time ad in the short drama inner feed, with each property
 * mapped by JsonName to a snake_case JSON key.
 */
package com.ss.android.ugc.aweme.series.innerfeed.realtimead

import helpers.JsonName

/**
 * Every field defaults to 0, an empty string or an empty list, so an instance can be built from
 * only the values at hand; several ad gaps, times, distances and counts come in pairs with a block
 * variant.
 */
internal data class ShortDramaInnerFeedAdRequest(
    @JsonName("current_episode") val currentEpisode: Int = 0,
    @JsonName("left_episodes") val leftEpisodes: Int = 0,
    @JsonName("enter_episode") val enterEpisode: Int = 0,
    @JsonName("enter_gid") val enterGid: Long = 0L,
    @JsonName("drama_traffic_source_type") val dramaTrafficSourceType: String = "",
    @JsonName("reward_minis_enter_from") val rewardMinisEnterFrom: String = "",
    @JsonName("reward_drama_name") val rewardDramaName: String = "",
    @JsonName("drama_collection_id") val dramaCollectionId: Long = 0L,
    @JsonName("reward_author_id") val rewardAuthorId: Long = 0L,
    @JsonName("drama_author_name") val dramaAuthorName: String = "",
    @JsonName("ad_time_gap") val adTimeGap: Int = 0,
    @JsonName("block_ad_time_gap") val blockAdTimeGap: Int = 0,
    @JsonName("total_ad_time") val totalAdTime: Int = 0,
    @JsonName("total_ad_block_time") val totalAdBlockTime: Int = 0,
    @JsonName("total_drama_time") val totalDramaTime: Int = 0,
    @JsonName("ad_distance") val adDistance: Int = 0,
    @JsonName("block_ad_distance") val blockAdDistance: Int = 0,
    @JsonName("drama_gid") val dramaGid: Long = 0L,
    @JsonName("next_drama_gid") val nextDramaGid: Long = 0L,
    @JsonName("ad_gap") val adGap: Int = 0,
    @JsonName("block_ad_gap") val blockAdGap: Int = 0,
    @JsonName("ads_num") val adsNum: Int = 0,
    @JsonName("block_ads_num") val blockAdsNum: Int = 0,
    @JsonName("item_list") val itemList: List<ShortDramaInnerFeedItem> = emptyList(),
)
