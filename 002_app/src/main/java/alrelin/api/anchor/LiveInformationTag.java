/*
 * Tag combining an int type, a long like count and a nested rank object that starts null.
 */
package alrelin.api.anchor;

import X._02u2;

public final class LiveInformationTag {

    @_02u2("anchor_live_pro_type")
    public int anchorLiveProType;

    @_02u2("like_cnt")
    public long likeCnt;

    @_02u2("live_information_rank")
    public LiveInformationRank liveInformationRank;
}
