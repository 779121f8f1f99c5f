/*
 * Reports a benefit_watermark module event for the controller's room through EcAnalytics, together
 * with the controller's track extras, log params and watermark view.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WaterMarkModuleReporter extends LambdaBase implements Function0<Unit> {
    public final WaterMarkController controller;

    public WaterMarkModuleReporter(WaterMarkController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Unit invoke() {
        Room room = controller.room;
        Long ownerUserId = room != null ? Long.valueOf(room.getOwnerUserId()) : null;
        // Without a room the owner id becomes the string "null", while the room id below falls
        // back to an empty string.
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
        // Fires on every invoke; nothing here prevents repeat reports.
        EcAnalytics.reportModuleEvent(ownerId, roomId, "benefit_watermark", extras, logParams, view, null, null);
        return Unit.INSTANCE;
    }
}
