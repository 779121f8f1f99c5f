package com.bytedance.android.livesdk.revenue.level.impl.fansclub.model

import app.JsonField

/**
 * 未领取积分缓存数据类
 *
 * @property anchorId 主播ID
 * @property fansLevel 粉丝团等级
 * @property totalUnclaimedPoints 未领取的粉团积分总数
 * @property pointsExpireTimestamp 积分过期时间戳
 * @property cacheDate 缓存日期
 * @property timestamp 缓存时间戳
 */
data class UnclaimedPointsCache(
    @JsonField("anchor_id")
    val anchorId: Long,
    
    @JsonField("fans_level")
    val fansLevel: Int,
    
    @JsonField("total_unclaimed_points")
    val totalUnclaimedPoints: Long,
    
    @JsonField("points_expire_timestamp")
    val pointsExpireTimestamp: Long,
    
    @JsonField("cache_date")
    val cacheDate: String,
    
    @JsonField("timestamp")
    val timestamp: Long
) {
    /**
     * 无参构造函数，各字段取默认值
     */
    constructor() : this(
        anchorId = 0,
        fansLevel = 0,
        totalUnclaimedPoints = 0,
        pointsExpireTimestamp = 0,
        cacheDate = "",
        timestamp = 0
    )
}
