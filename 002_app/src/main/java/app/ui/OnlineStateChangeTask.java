/*
 * Handles a seat's online state change as a deferred task. invoke logs the old and new states with
 * the seat's link-mic id. When RtcFlags is on, it records the state in the SpotStateStore or on
 * the seat's holder, depending on onlineStateOpt. Every layout item of the renderer is then told
 * the new state, whether or not the flag is on.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.render.MultiGuestLayoutRenderV2;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda: logs an online state change, updates the seat's state and
 * notifies the layout items.
 */
public final class OnlineStateChangeTask extends LambdaBase implements Function0 {

    public final ArchType archType;
    public final ConnectionState newState;
    public final ConnectionState oldState;
    public final LinkMicKey linkMicKey;
    public final SpotStateStore manager;
    public final MultiGuestLayoutRenderV2 layoutRenderer;

    public OnlineStateChangeTask(LinkMicKey linkMicKey, ArchType archType, ConnectionState oldState,
                                 ConnectionState newState, SpotStateStore manager,
                                 MultiGuestLayoutRenderV2 layoutRenderer) {
        super(0);
        this.linkMicKey = linkMicKey;
        this.archType = archType;
        this.oldState = oldState;
        this.newState = newState;
        this.manager = manager;
        this.layoutRenderer = layoutRenderer;
    }

    @Override
    public final Object invoke() {
        // This string id keys the store maps, the holder lookup and each item notification.
        String linkMicStr = LinkMicIdUtils.toId(linkMicKey);
        ChainBuilder.log("onOnlineStateChanged", StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("archType=").append(archType)
                .append(" linkMicId=").append(linkMicStr)
                .append(" old=").append(oldState)
                .append(" new=").append(newState)));
        if (RtcFlags.isEnabled()) {
            FeatureConfig3 config = FeatureConfig3.get();
            // With onlineStateOpt, the state goes to the store, which then refreshes the seat.
            // Without it, the holder's subject is updated directly, and a missing manager, holder
            // or subject skips the update silently.
            if (config.onlineStateOpt) {
                // Store the new online state and refresh this seat.
                manager.onlineStates.put(linkMicStr, newState);
                manager.refresh(linkMicStr);
            } else {
                // Push the online flag to the seat's holder.
                LinkMicManager2 lm = layoutRenderer.linkMicManager;
                if (lm != null) {
                    ChannelHolder4 holder = lm.getHolder(linkMicStr, true, false);
                    if (holder != null) {
                        ValueSubject<Boolean> onlineSubject = holder.onlineState;
                        if (onlineSubject != null) {
                            // Only NORMAL_STATE counts as online; every other state pushes false.
                            onlineSubject.onNext(newState == ConnectionState.NORMAL_STATE);
                        }
                    }
                }
            }
        }
        // Items are notified even when RtcFlags is off, and null entries are skipped.
        List<LayoutItem> items = ListUtils3.asList(layoutRenderer.items.values());
        ConnectionState state = newState;
        Iterator<LayoutItem> it = items.iterator();
        while (it.hasNext()) {
            LayoutItem item = it.next();
            if (item != null) {
                item.onStateChanged(linkMicStr, state);
            }
        }
        // Unit.INSTANCE satisfies Function0's return type; the task has no result.
        return Unit.INSTANCE;
    }
}
