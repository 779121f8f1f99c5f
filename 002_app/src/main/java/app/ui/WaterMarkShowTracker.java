/*
 * Tracks a livesdk_tiktokec_module_show event for the benefit watermark on the live page. It
 * builds base params from the owner id, room id, track extras and log params, then adds page and
 * module names and the view's params, and sends them through LiveEventTracker.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WaterMarkShowTracker extends LambdaBase implements Function0<Unit> {
    public final WaterMarkController controller;

    public WaterMarkShowTracker(WaterMarkController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Unit invoke() {
        Room room = controller.room;
        Long ownerUserId = room != null ? Long.valueOf(room.getOwnerUserId()) : null;
        // Without a room the owner id is "null" and the room id is empty, as in the module
        // reporter.
        String ownerId = String.valueOf(ownerUserId);
        room = controller.room;
        String roomId;
        if (room != null) {
            roomId = room.getIdStr();
        } else {
            roomId = null;
        }

        if (roomId == null) {
            roomId = "";
        }

        Map extras = controller.trackExtras;
        Map<String, String> logParams = controller.getLogParams();
        EcWaterMarkView view = controller.waterMarkView;
        Map params = EcAnalytics.buildBaseParams(ownerId, roomId, extras, logParams);
        // These puts come after buildBaseParams, so they overwrite any base entries with the same
        // keys.
        params.put("page_name", "live");
        params.put("module_name", "benefit_watermark");
        EcAnalytics.appendViewParams("benefit_watermark", view, params);
        LiveEventTracker.track("livesdk_tiktokec_module_show", params);
        return Unit.INSTANCE;
    }
}
