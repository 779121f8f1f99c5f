/*
 * Handles a seat's RTC connection state change as a deferred task. invoke logs the change with the
 * seat's link-mic id. When RtcFlags is on, it either records the state in the SpotStateStore and
 * refreshes the seat, or, without onlineStateOpt, marks the seat offline on disconnect. Unlike the
 * online-state task, it never notifies layout items.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.render.MultiGuestLayoutRenderV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda: logs an RTC connection state change and updates the seat's state.
 */
public final class RtcConnectionStateTask extends LambdaBase implements Function0 {

    public final ArchType archType;
    public final ConnectionStatus oldState;
    public final ConnectionStatus newState;
    public final LinkMicKey linkMicKey;
    public final SpotStateStore linkMicManager;
    public final MultiGuestLayoutRenderV2 layoutRenderer;

    /**
     * The parameter order differs from OnlineStateChangeTask's constructor: here the store comes
     * first and the key third.
     */
    public RtcConnectionStateTask(SpotStateStore linkMicManager, ArchType archType, LinkMicKey linkMicKey,
                                  ConnectionStatus oldState, ConnectionStatus newState,
                                  MultiGuestLayoutRenderV2 layoutRenderer) {
        super(0);
        this.linkMicManager = linkMicManager;
        this.archType = archType;
        this.linkMicKey = linkMicKey;
        this.oldState = oldState;
        this.newState = newState;
        this.layoutRenderer = layoutRenderer;
    }

    @Override
    public final Object invoke() {
        // This string id keys both the store map and the holder lookup.
        String linkMicStr = LinkMicIdUtils.toId(linkMicKey);
        ChainBuilder.log("onRtcConnectionStateChange", StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("archType=").append(archType)
                .append(" linkMicId=").append(linkMicStr)
                .append(" old=").append(oldState)
                .append(" new=").append(newState)));
        if (RtcFlags.isEnabled()) {
            FeatureConfig3 config = FeatureConfig3.get();
            // Without onlineStateOpt, only DISCONNECT has an effect; any other new state leaves
            // the holder untouched, and nothing here reports the seat back online.
            if (config.onlineStateOpt) {
                // Store the new RTC state and refresh this seat.
                linkMicManager.rtcStates.put(linkMicStr, newState);
                linkMicManager.refresh(linkMicStr);
            } else if (newState == ConnectionStatus.DISCONNECT) {
                // On disconnect, mark the seat offline.
                LinkMicManager2 manager = layoutRenderer.linkMicManager;
                if (manager != null) {
                    ChannelHolder4 holder = manager.getHolder(linkMicStr, true, false);
                    if (holder != null) {
                        ValueSubject<Boolean> onlineSubject = holder.onlineState;
                        if (onlineSubject != null) {
                            // A missing manager, holder or subject skips this update silently.
                            onlineSubject.onNext(false);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
