/*
 * Detail page response for the anchor side of a clip campaign task. Data carries the anchor name
 * and avatar, title texts, a task object from another package and three long totals for
 * contributions.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveVideoClipCampaignTask;

public final class LiveVideoClipCampaignTaskDetailPageForAnchorResponse {

    public static final class Data {

        @_02u2("anchor_avatar")
        public String anchorAvatar = "";

        @_02u2("anchor_name")
        public String anchorName = "";

        /**
         * Reasons are a list of strings that starts empty; it sits next to the cannotJoin flag,
         * which is false by default.
         */
        @_02u2("block_reason")
        public List<String> blockReason = new ArrayList();

        @_02u2("cannot_join")
        public boolean cannotJoin;

        /**
         * The switch is an int rather than a boolean, so it can hold more than two states; it is
         * zero by default.
         */
        @_02u2("share_with_viewers_switch")
        public int shareWithViewersSwitch;

        /**
         * Sign-in status is a long, zero when unset.
         */
        @_02u2("sign_in_status")
        public long signInStatus;

        @_02u2("sub_title")
        public String subTitle = "";

        /**
         * taskDetail is the only reference field in Data that starts null.
         */
        @_02u2("task_detail")
        public LiveVideoClipCampaignTask taskDetail;

        @_02u2("title")
        public String title = "";

        @_02u2("total_contribute_user_cnt")
        public long totalContributeUserCnt;

        @_02u2("total_contribute_video_cnt")
        public long totalContributeVideoCnt;

        @_02u2("total_contribute_video_vv_cnt")
        public long totalContributeVideoVvCnt;
    }

    @_02u2("data")
    public Data data;
}
