/*
 * Response listing contributing users: data holds userList, a list of UserInfo entries that starts
 * empty.
 */
package alrelin.api.anchor;

import X._02u2;

import java.util.ArrayList;
import java.util.List;

public final class LiveVideoClipCampaignContributeAnchorListResponse {

    public static final class Data {

        /**
         * UserInfo keeps the user id and related task id as longs, zero when unset, and the
         * secondary id, avatar, name and unique id as strings that default to empty.
         */
        public static final class UserInfo {

            @_02u2("relate_task_id")
            public long relateTaskId;

            @_02u2("sec_user_id")
            public String secUserId = "";

            @_02u2("user_avatar")
            public String userAvatar = "";

            @_02u2("user_id")
            public long userId;

            @_02u2("user_name")
            public String userName = "";

            @_02u2("user_uniq_id")
            public String userUniqId = "";
        }

        @_02u2("user_list")
        public List<UserInfo> userList = new ArrayList();
    }

    @_02u2("data")
    public Data data;
}
