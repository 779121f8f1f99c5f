/*
 * Immutable frequency-control settings for a Lemon8 feed banner, filled from JSON by the @JsonKey
 * names; the no-argument constructor supplies defaults and the three-argument one sets every
 * field.
 */
package com.ss.android.ugc.aweme.lemon.banner;

import helpers.JsonKey;

/**
 * Feed 横幅 Lemon8 频控参数
 */
public final class FeedBannerLemon8FreqParams {
    // 一天内的最大次数
    @JsonKey("one_day_max_cnt")
    public final int oneDayMaxCnt;
    // 一个周期内未点击的次数
    @JsonKey("one_circle_unclick_cnt")
    public final int oneCircleUnclickCnt;
    // 周期间隔
    @JsonKey("circle_interval")
    public final int circleInterval;

    public FeedBannerLemon8FreqParams() {
        // Defaults: 3 per day, 7 unclicked per cycle, and a cycle interval of 7.
        this(3, 7, 7);
    }

    public FeedBannerLemon8FreqParams(int oneDayMaxCnt, int oneCircleUnclickCnt, int circleInterval) {
        this.oneDayMaxCnt = oneDayMaxCnt;
        this.oneCircleUnclickCnt = oneCircleUnclickCnt;
        this.circleInterval = circleInterval;
    }
}
