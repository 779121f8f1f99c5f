/*
 * Models a reply whose data carries the current cover as an ImageModel, the current title, a flag
 * for reusing the last tag, and imported Hashtag and GameTag records; every object field starts
 * null.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.GameTag;
import com.bytedance.android.livesdk.model.Hashtag;

public final class LiveInfoGetResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {

        @SerializedName("current_room_cover")
        public ImageModel currentRoomCover;

        @SerializedName("current_title")
        public String currentTitle = "";

        @SerializedName("use_last_live_tag_by_default")
        public boolean useLastLiveTagByDefault;

        @SerializedName("hashtag")
        public Hashtag hashtag;

        @SerializedName("game_tag")
        public GameTag gameTag;
    }
}
