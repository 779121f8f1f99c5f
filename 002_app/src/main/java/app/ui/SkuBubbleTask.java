/*
 * Runnable that posts a toolbar tip bubble for a routed SKU. It checks in turn the frequency
 * controller, the room, the localized copy and the data channel. Each failed check logs
 * bubble.post.skip with its reason and stops. On success it logs bubble.post, builds a ToolbarTip
 * whose callbacks are bound to the decision, limiter and room, and hands it to the data channel.
 */
package app.ui;

import com.bytedance.android.live.ToolbarTipEvent;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;

import online.lihon.tiktok.R;

public final class SkuBubbleTask implements Runnable {
    public final RoutingLimiter manager;
    public final RoutingDecision decision;

    public SkuBubbleTask(RoutingLimiter routingLimiter, RoutingDecision routingDecision) {
        this.manager = routingLimiter;
        this.decision = routingDecision;
    }

    public final void showBubble() {
        if (manager.frequencyController.canShow(decision.sku)) {
            RoutingLimiter routingLimiter = manager;
            RoutingDecision routingDecision = decision;
            Room room = routingLimiter.room;
            if (room == null) {
                EventLogger13.log("bubble.post.skip", new Pair[]{new Pair<>("reason", "room_null"), new Pair<>("sku", routingDecision.sku)});
                return;
            }
            String copy;
            // The switch mapping yields 1 or 2 for the two supported SKU kinds; any other kind
            // throws UnmatchedBranchException out of showBubble.
            switch (SkuTypeSwitchMap2.$EnumSwitchMapping$0[routingDecision.sku.ordinal()]) {
                case 1:
                    copy = ResourceUtils.getString(2131854810);
                    break;
                case 2:
                    copy = ResourceUtils.getString(2131854811);
                    break;
                default:
                    throw new UnmatchedBranchException();
            }
            // Only a null string is skipped; an empty copy is still posted and logged with
            // copy_ready false.
            if (copy == null) {
                EventLogger13.log("bubble.post.skip", new Pair[]{new Pair<>("reason", "copy_missing"), new Pair<>("sku", routingDecision.sku)});
                return;
            }
            DataChannel dataChannel = routingLimiter.dataChannel;
            if (dataChannel == null) {
                EventLogger13.log("bubble.post.skip", new Pair[]{new Pair<>("reason", "data_channel_null"), new Pair<>("sku", routingDecision.sku)});
                return;
            }
            int iconRes;
            // This uses the same mapping as the copy lookup, so case 1 pairs its text with the
            // paper-plane icon and case 2 with the pen-on-form icon.
            switch (SkuTypeSwitchMap2.$EnumSwitchMapping$0[routingDecision.sku.ordinal()]) {
                case 1:
                    iconRes = R.raw.icon_paperplane_fill;
                    break;
                case 2:
                    iconRes = R.raw.icon_pen_on_form_fill;
                    break;
                default:
                    throw new UnmatchedBranchException();
            }

            EventLogger13.log("bubble.post", new Pair[]{new Pair<>("sku", routingDecision.sku), new Pair<>("room_id", room.getId()), new Pair<>("anchor_component", Integer.valueOf(routingLimiter.anchorComponent)), new Pair<>("copy_ready", Boolean.valueOf(copy.length() > 0)), new Pair<>("icon_res", Integer.valueOf(iconRes))});
            ToolbarTipBuilder builder = new ToolbarTipBuilder();
            // build throws IllegalArgumentException when anchorComponent is -1, and that exception
            // then reaches run's filter.
            builder.componentType = routingLimiter.anchorComponent;
            builder.text = copy;
            // The fixed 5000 ms satisfies build's positive-duration check.
            builder.durationMillis = 5000L;
            builder.iconRes = iconRes;
            builder.persistent = true;
            builder.enabled = false;
            builder.onPrimaryClick = new BubbleSkuCallback(routingDecision, routingLimiter, room);
            builder.onSecondaryClick = new BubbleInfoCallback(routingDecision, routingLimiter, room);
            builder.onEvent = new BubbleDismissCallback(routingDecision, routingLimiter, room);
            ToolbarTip event = builder.build();
            // The built tip is passed to dataChannel.wI0 together with the ToolbarTipEvent class.
            dataChannel.wI0(ToolbarTipEvent.class, event);
            return;
        }
        // Reached only when canShow rejects the SKU.
        EventLogger13.log("bubble.post.skip", new Pair[]{new Pair<>("reason", "frequency_blocked"), new Pair<>("sku", decision.sku)});
    }

    /**
     * Wraps showBubble in trace markers. Throwables accepted by ExceptionFilter.isIgnorable are
     * swallowed and others are rethrown, so end runs only when showBubble returns or its throwable
     * is swallowed.
     */
    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("SkuRoutingBubbleManager@6574.showBubble$1");
        try {
            showBubble();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SkuRoutingBubbleManager@6574.showBubble$1");
    }
}
