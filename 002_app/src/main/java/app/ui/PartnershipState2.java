/*
 * Mutable partnership state for one room. It holds the room id, drops, user, partnership and
 * tournament info, and raw game-task JSON keyed by task id, all starting empty.
 */
package app.ui;

import com.bytedance.android.livesdk.game.model.UserInfo;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import webcast.api.partnership.AudienceRoomInfoResponse;

public final class PartnershipState2 {

    /**
     * Shared instance that the error handler passes to callbacks when the room-info request fails.
     */
    public static final PartnershipState2 EMPTY = new PartnershipState2(null);
    public long roomId = 0;
    public AudienceRoomInfoResponse.DropsInfo dropsInfo = null;
    public UserInfo userInfo = null;
    public Map<String, JsonObject> briefGameTasks = new LinkedHashMap<>();
    public AudienceRoomInfoResponse.PartnershipInfo partnershipInfo = null;
    public AudienceRoomInfoResponse.EsportsBriefTournamentInfo esportsTournamentInfo = null;

    public PartnershipState2() {
        this(null);
    }

    /**
     * The argument is ignored; the field initializers set every value.
     */
    public PartnershipState2(Object defaultMarker) {
    }
}
