/*
 * Role observer for the direct router. When the role list resolves to anchor or guest, it
 * re-renders every cached snapshot message through the renderer registered for that message's play
 * scene, and logs each replay.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.PlaySnapshot;
import webcast.im.PlaySnapshotSyncMessage;

public final class RoleChangeReplayHandler extends LambdaBase implements Function1 {
    public final PlayRuntimeImRouter router;

    public RoleChangeReplayHandler(PlayRuntimeImRouter receiver) {
        super(1);
        this.router = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        List roles = (List) obj;
        // Any role other than ANCHOR or GUEST skips the replay entirely.
        if (ListHelper.getRole(roles) == LinkRole.ANCHOR || ListHelper.getRole(roles) == LinkRole.GUEST) {
            LiveLogger.info("PlayRuntimeImRouter", "role changed to anchor/guest, replaying direct IM cache");

            PlayRuntimeImRouter router = this.router;
            // Iteration over a ConcurrentHashMap is weakly consistent, so entries added during the
            // loop may or may not be replayed.
            for (Map.Entry<Integer, PlaySnapshotSyncMessage> entry : router.snapshots.entrySet()) {
                int playScene = entry.getKey();
                PlaySnapshotSyncMessage snapshotMessage = entry.getValue();
                SnapshotRenderer renderer = router.renderers.get(playScene);
                // Scenes cached without a registered renderer are skipped and not logged.
                if (renderer != null) {
                    renderer.render(snapshotMessage);
                    StringBuilder sb = StringBuilderPool.acquire();
                    sb.append("replayCache: playScene=");
                    sb.append(playScene);
                    sb.append(" stateVersion=");
                    PlaySnapshot snapshot = snapshotMessage.snapshot;
                    // A message without a snapshot logs a null version, for example "replayCache:
                    // playScene=3 stateVersion=null".
                    sb.append(snapshot != null ? Long.valueOf(snapshot.stateVersion) : null);
                    LiveLogger.info("PlayRuntimeImRouter", StringBuilderPool.release(sb));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
