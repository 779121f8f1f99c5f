/*
 * Groups four final references for a task page: an earlier level, an earlier rank, a first-rank
 * flag holder and a task-info payload.
 */
package com.bytedance.android.livesdk.revenue.level.api.fansclub.model;

import X._02u2;

import alrelin.api.fans.FansGetTaskInfoResponse;
import alrelin.api.fans.UserPopularityInfo;

import webcast.data.FansLevelInfo;

public final class FansClubTaskPageData {

    /**
     * The Java name says "last" while the tag says "old", and both name the same stored level.
     */
    @_02u2("old_level_info")
    public final FansLevelInfo lastLevelInfo;
    @_02u2("old_rank_info")
    public final UserPopularityInfo oldRankInfo;
    @_02u2("rank_first_info")
    public final RankFirstInfo rankFirstInfo;
    @_02u2("data")
    public final FansGetTaskInfoResponse.Data taskInfoData;

    /**
     * The constructor stores each argument as given without null checks, so any of the four fields
     * may be null.
     */
    public FansClubTaskPageData(FansLevelInfo fansLevelInfo, UserPopularityInfo userPopularityInfo, RankFirstInfo rankFirstInfo, FansGetTaskInfoResponse.Data data) {
        this.lastLevelInfo = fansLevelInfo;
        this.oldRankInfo = userPopularityInfo;
        this.rankFirstInfo = rankFirstInfo;
        this.taskInfoData = data;
    }
}
