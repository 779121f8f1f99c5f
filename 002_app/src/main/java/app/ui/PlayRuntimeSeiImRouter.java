/*
 * SEI-path counterpart of the direct router, keyed by a numeric id. A feature flag, read once at
 * construction, chooses how the message manager is resolved: through a lazy value or through a
 * cached service lookup. Construction then registers a snapshot listener and observes role changes
 * for audience replay.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.render.MultiGuestLayoutRenderV2;
import com.bytedance.android.message.IMessageService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import java.util.concurrent.ConcurrentHashMap;

import webcast.im.PlaySnapshotSyncMessage;

public final class PlayRuntimeSeiImRouter {

    public final long key;
    public final DataChannel channel;
    public final LazyValue lazyManager;
    public IMessageManager messageManager;
    public final ConcurrentHashMap<Integer, SeiSnapshotRenderer> sceneRenderers;
    public final ConcurrentHashMap<Integer, PlaySnapshotSyncMessage> snapshotCache;
    public final PlaySnapshotImListener listener;
    public final int flag;

    public PlayRuntimeSeiImRouter(long key, DataChannel channel) {
        this.flag = FeatureFlags.VALUE;
        this.key = key;
        this.channel = channel;
        // The lazy value exists only when the flag is negative. Otherwise it stays null, and
        // getMessageManager never reads it.
        this.lazyManager = flag < 0 ? LazyFactory.of(new MessageManagerSupplier(this)) : null;
        this.sceneRenderers = new ConcurrentHashMap<>();
        this.snapshotCache = new ConcurrentHashMap<>();
        this.listener = new PlaySnapshotImListener(this);

        // 注册 IM 消息监听
        IMessageManager manager = getMessageManager();
        if (manager != null) {
            manager.addMessageListener(MessageType.PLAY_SNAPSHOT_SYNC_MESSAGE.getIntType(), listener);
        }
        // This line logs registration even when no manager was found.
        LiveLogger.info("PlayRuntimeSeiImRouter", "registered SEI IM listener for PLAY_SNAPSHOT_SYNC_MESSAGE");

        // Requires a non-null channel, because the constructor dereferences it here without a
        // guard.
        channel.observe(MultiGuestLayoutRenderV2.RoleChannel.class, this, new AudienceReplayHandler(this));
    }

    public final IMessageManager getMessageManager() {
        if (flag < 0) {
            return (IMessageManager) lazyManager.getValue();
        }
        // With a non-negative flag, the first call looks the manager up and caches it. A null
        // result is looked up again on the next call.
        if (messageManager == null) {
            messageManager = ServiceLocator.get(IMessageService.class).get(key);
        }
        return messageManager;
    }
}
