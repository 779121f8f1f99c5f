/*
 * Records a conversion on a routing SKU for the detector. The first time a SKU enters the
 * detector's active set, it marks the session as converted on the frequency limiter, adds the SKU
 * to the session stats, and logs and reports a lead-convert event carrying user, room, anchor,
 * tool type, guided flag and industry type. It then unregisters the interaction trigger. A SKU
 * already in the set only logs a duplicate skip, so repeated calls for it report once.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.servicerouting.ServiceRoutingDetector;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Records a conversion for a SKU once per session and reports it. */
public final class ConversionHandler extends LambdaBase implements Function1<RoutingSku, Unit> {
    /**
     * Shared detector whose active set, limiter, session stats, room and trigger are read and
     * changed on each call.
     */
    public final ServiceRoutingDetector detector;

    public ConversionHandler(ServiceRoutingDetector detector) {
        super(1);
        this.detector = detector;
    }

    @Override
    public final Unit invoke(RoutingSku routingSku) {
        ServiceRoutingDetector detector = this.detector;
        // Read once before the branch so the skip log and the conversion logs carry the same
        // guided value; kept as 1 or 0 for the int report parameter.
        int guided = detector.getBubbleController().guidedMode ? 1 : 0;
        // Set.add both checks and records: it returns false when the SKU is already present, which
        // selects the duplicate branch.
        if (!detector.activeSkus.add(routingSku)) {
            EventLogger13.log("conversion.skip", new Pair("reason", "duplicate"), new Pair("sku", routingSku), new Pair("is_guided", Boolean.valueOf(guided != 0)));
        } else {
            FrequencyController frequencyLimiter = detector.frequencyLimiter;
            frequencyLimiter.convertedInSession = true;
            EventLogger13.log("frequency.record_conversion", new Pair("room_id", frequencyLimiter.roomId));
            detector.getSessionStats().convertedSkus.add(routingSku);
            Room room = detector.room;
            String industryType = detector.industryType;
            EventLogger13.log("track.convert",
                    new Pair("event", "livesdk_service_tool_lead_convert"),
                    new Pair("room_id", room != null ? Long.valueOf(room.getId()) : null),
                    new Pair("sku", routingSku),
                    new Pair("is_guided", Boolean.valueOf(guided != 0)),
                    new Pair("industry_type", industryType));
            EventBuilder3 builder = EventFactory.create("livesdk_service_tool_lead_convert");
            builder.appendParam(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "user_id");
            // When there is no room, String.valueOf of the null Long sends the text "null" as
            // room_id.
            builder.appendParam(String.valueOf(room != null ? Long.valueOf(room.getId()) : null), "room_id");
            User owner;
            Long anchorId;
            // The anchor id falls back to null when the room or its owner is missing, and is then
            // reported as "null".
            if (room != null && (owner = room.getOwner()) != null) {
                anchorId = owner.getId();
            } else {
                anchorId = null;
            }
            builder.appendParam(String.valueOf(anchorId), "anchor_id");
            builder.appendParam(routingSku.getTrackingValue(), "tool_type");
            builder.appendParam(guided, "is_guided");
            builder.appendParam(industryType, "industry_type");
            builder.report();
            InteractionTrigger trigger = detector.interactionTrigger;
            // The trigger's own unregister logs a skip when it is not registered, so reaching this
            // after an earlier unregister only logs.
            if (trigger != null) {
                trigger.unregister();
            }
            EventLogger13.log("conversion", new Pair("sku", routingSku), new Pair("is_guided", Boolean.valueOf(guided != 0)));
        }
        return Unit.INSTANCE;
    }
}
