/*
 * Clipper-side counterpart of the anchor detail page response. Data repeats the anchor name,
 * avatar, titles, join flag, reasons, switch, sign-in status and task object. It adds the
 * clipper's own name and avatar, a rank, an estimated reward, a vv count and the room ids it was
 * shared to.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

import webcast.data.LiveVideoClipCampaignTask;

public final class LiveVideoClipCampaignTaskDetailPageForClipperResponse {

    public static final class Data {

        @_02u2("anchor_avatar")
        public String anchorAvatar = "";

        /**
         * The opt-out flag defaults to false, so an unset value reads as not opted out.
         */
        @_02u2("anchor_has_opt_out")
        public boolean anchorHasOptOut;

        @_02u2("anchor_name")
        public String anchorName = "";

        @_02u2("block_reason")
        public List<String> blockReason = new ArrayList();

        @_02u2("cannot_join")
        public boolean cannotJoin;

        @_02u2("clipper_avatar")
        public String clipperAvatar = "";

        @_02u2("clipper_name")
        public String clipperName = "";

        @_02u2("estimated_reward")
        public long estimatedReward;

        @_02u2("has_contribute_video")
        public boolean hasContributeVideo;

        @_02u2("rank")
        public long rank;

        @_02u2("share_with_viewers_switch")
        public int shareWithViewersSwitch;

        /**
         * Room ids are boxed longs in a list that starts empty.
         */
        @_02u2("shared_room_id")
        public List<Long> sharedRoomId = new ArrayList();

        @_02u2("sign_in_status")
        public long signInStatus;

        @_02u2("sub_title")
        public String subTitle = "";

        /**
         * As on the anchor side, taskDetail is the only reference in Data that starts null.
         */
        @_02u2("task_detail")
        public LiveVideoClipCampaignTask taskDetail;

        @_02u2("title")
        public String title = "";

        @_02u2("vv")
        public long vv;
    }

    @_02u2("data")
    public Data data;
}
