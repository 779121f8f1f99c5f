/*
 * Holds per-scene snapshot renderers and snapshot messages cached by play scene for direct IM
 * delivery. Construction creates the listener and registers it for play snapshot sync messages
 * with the channel's message manager when one is present. It also observes role changes so that
 * the cached snapshots can be replayed.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.render.MultiGuestLayoutRenderV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import java.util.concurrent.ConcurrentHashMap;

import webcast.im.PlaySnapshotSyncMessage;

public final class PlayRuntimeImRouter {

    public final DataChannel channel;
    public final PlayRuntimeImListener listener;
    public final ConcurrentHashMap<Integer, SnapshotRenderer> renderers;
    public final ConcurrentHashMap<Integer, PlaySnapshotSyncMessage> snapshots;

    public PlayRuntimeImRouter(DataChannel channel) {
        this.channel = channel;
        this.renderers = new ConcurrentHashMap<>();
        this.snapshots = new ConcurrentHashMap<>();
        this.listener = new PlayRuntimeImListener(this);

        // 注册 IM 消息监听
        IMessageManager messageManager = channel != null ? (IMessageManager) channel.get(MessageManagerData.class) : null;
        // A null channel or a missing manager only logs a warning, and the router then receives no
        // IM snapshots.
        if (messageManager != null) {
            messageManager.addMessageListener(MessageType.PLAY_SNAPSHOT_SYNC_MESSAGE.getIntType(), listener);
            LiveLogger.info("PlayRuntimeImRouter", "registered PLAY_SNAPSHOT_SYNC_MESSAGE listener");
        } else {
            LiveLogger.warn("PlayRuntimeImRouter", "dataChannel or MessageManagerData is null, IM listener not registered");
        }

        // 观察 RoleChannel，角色变化时回灌缓存
        if (channel != null) {
            // This is skipped for a null channel, so role-change replay never happens in that
            // case.
            channel.observe(MultiGuestLayoutRenderV2.RoleChannel.class, this, new RoleChangeReplayHandler(this));
        }
    }
}
