/*
 * Handles room data returned for a live author by storing the room id and room data on the aweme's
 * author, optionally merging in head params, and then posting a FrontierRoomStatusEvent with
 * isLive false. A null room data string leaves everything untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class AwemeRoomDataCallback extends LambdaBase implements Function1 {
    public final Aweme aweme;
    public final long roomId;
    public final boolean enableHeadParams;
    /**
     * Read when invoke runs, so an element set after construction is still used.
     */
    public final ObjectRef<Object> headParams;

    public AwemeRoomDataCallback(Aweme aweme, long roomId, boolean enableHeadParams, ObjectRef<Object> headParams) {
        super(1);
        this.aweme = aweme;
        this.roomId = roomId;
        this.enableHeadParams = enableHeadParams;
        this.headParams = headParams;
    }

    @Override
    public Object invoke(Object roomData) {
        String str = (String) roomData;
        if (str != null) {
            this.aweme.getAuthor().roomId = this.roomId;
            // Merging happens only when it is enabled and a head param exists. For data {"a":1},
            // the key ec_live_head_params is added with headParams.element, an existing non-null
            // value is kept, and data that fails to parse is stored as received.
            if (this.enableHeadParams && this.headParams.element != null && this.aweme.getAuthor() != null) {
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if (!jSONObject.has("ec_live_head_params") || jSONObject.isNull("ec_live_head_params")) {
                        jSONObject.put("ec_live_head_params", this.headParams.element);
                    }
                    this.aweme.getAuthor().roomData = ViewUtils.toJsonString(jSONObject);
                } catch (Exception unused) {
                    this.aweme.getAuthor().roomData = str;
                }
            } else {
                this.aweme.getAuthor().roomData = str;
            }
            FrontierRoomStatusEvent frontierRoomStatusEvent = new FrontierRoomStatusEvent();
            frontierRoomStatusEvent.aid = this.aweme.getAid();
            frontierRoomStatusEvent.anchorId = this.aweme.getAuthor().getUid();
            frontierRoomStatusEvent.isLive = false;
            EventBus4.post(frontierRoomStatusEvent);
        }
        return Unit.INSTANCE;
    }
}
