/*
 * Logs and reports one routing component event. reportRoutingComponent writes a local log entry
 * with the decision fields and the whole snapshot. It then builds a
 * livesdk_service_sku_routing_component event with user, room and anchor ids, the tracking values
 * of SKU, trigger source and strategy, both scores, decision branch, user segment, tie-break
 * reason and the seven session counters, and reports it.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Pair;

/* Logs and reports a routing component event together with the interaction snapshot. */
public final class RoutingComponentReporter {
    public static final int DEFAULT_VALUE = 0;

    /**
     * routingDecision and interactionSnapshot are dereferenced without checks, so both must be
     * non-null; room may be null.
     */
    public static void reportRoutingComponent(Room room, String str, RoutingDecision routingDecision, String str2, InteractionSnapshot interactionSnapshot) {
        Long anchorId = null;
        Long roomId = room != null ? Long.valueOf(room.getId()) : null;
        EventLogger13.log("track.component",
                new Pair("event", "livesdk_service_sku_routing_component"),
                new Pair("room_id", roomId),
                new Pair("action", str),
                new Pair("sku", routingDecision.sku),
                new Pair("strategy", routingDecision.strategy),
                new Pair("routing_score", routingDecision.routingScore),
                new Pair("trigger_source", routingDecision.triggerSource),
                new Pair("trigger_score", routingDecision.triggerScore),
                new Pair("industry_type", str2),
                new Pair("snapshot", interactionSnapshot));
        EventBuilder3 builder = EventFactory.create("livesdk_service_sku_routing_component");
        builder.appendParam(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "user_id");
        // With no room, room_id and anchor_id are both sent as the text "null", since
        // String.valueOf of a null object returns that.
        builder.appendParam(String.valueOf(room != null ? Long.valueOf(room.getId()) : null), "room_id");
        // anchorId stays null when the room or its owner is absent.
        if (room != null) {
            User owner = room.getOwner();
            if (owner != null) {
                anchorId = Long.valueOf(owner.getId());
            }
        }
        builder.appendParam(String.valueOf(anchorId), "anchor_id");
        builder.appendParam(str, "action_type");
        builder.appendParam(routingDecision.sku.getTrackingValue(), "tool_type");
        builder.appendParam(routingDecision.triggerSource.getTrackingValue(), "model_type");
        builder.appendParam(routingDecision.strategy.getTrackingValue(), "routing_strategy");
        // Scores use the float overload and counters the int overload; the session_* names match
        // the keys InteractionSnapshotParser reads.
        builder.appendFloatParam(routingDecision.routingScore, "routing_score");
        builder.appendFloatParam(routingDecision.triggerScore, "trigger_model_score");
        builder.appendParam(str2, "industry_type");
        builder.appendParam(routingDecision.decisionBranch, "decision_branch");
        builder.appendParam(routingDecision.userSegment, "user_segment");
        builder.appendParam(routingDecision.tieBreakReason, "tie_break_reason");
        builder.appendParam(interactionSnapshot.commentCount, "session_comment_cnt");
        builder.appendParam(interactionSnapshot.watchDuration, "session_watch_duration");
        builder.appendParam(interactionSnapshot.hostProfileClickCount, "session_host_profile_picture_click_cnt");
        builder.appendParam(interactionSnapshot.shareCount, "session_share_cnt");
        builder.appendParam(interactionSnapshot.followAnchorCount, "session_follow_anchor_cnt");
        builder.appendParam(interactionSnapshot.likeCount, "session_like_cnt");
        builder.appendParam(interactionSnapshot.sendGiftCount, "session_send_gift_cnt");
        builder.report();
    }
}
