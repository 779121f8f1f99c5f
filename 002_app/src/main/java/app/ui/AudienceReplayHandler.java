/*
 * Takes the current list of link roles and, when the first role is neither anchor nor guest,
 * replays cached snapshots. It walks the owner router's snapshot cache and reapplies each cached
 * sync message to the renderer registered for the same play scene, logging the scene and the
 * snapshot's state version. It reads the owner's snapshotCache and sceneRenderers maps directly,
 * so it sees whatever those maps hold at call time.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.PlaySnapshot;
import webcast.im.PlaySnapshotSyncMessage;

public final class AudienceReplayHandler extends Lambda implements Function1 {
    public final PlayRuntimeSeiImRouter owner;

    public AudienceReplayHandler(PlayRuntimeSeiImRouter ownerValue) {
        super(1);
        this.owner = ownerValue;
    }

    @Override
    public Object invoke(Object seatRoles) {
        List<LinkRole> roles = (List<LinkRole>) seatRoles;
        // If firstOrNull yields null, that value passes both role checks below, so the replay
        // still runs.
        LinkRole localRole = ListUtils2.firstOrNull(roles);
        // Only a role other than anchor or guest replays the cached snapshots.
        if (localRole != LinkRole.ANCHOR) {
            if (localRole != LinkRole.GUEST) {
                Logger7.info("PlayRuntimeSeiImRouter", "role changed to audience, replaying SEI IM cache");
                for (Map.Entry<Integer, PlaySnapshotSyncMessage> entry : this.owner.snapshotCache.entrySet()) {
                    int playScene = entry.getKey();
                    PlaySnapshotSyncMessage msg = entry.getValue();
                    SceneRenderer renderer = this.owner.sceneRenderers.get(playScene);
                    // A scene with a cached message but no registered renderer is skipped without
                    // logging, and its cache entry stays in place.
                    if (renderer != null) {
                        renderer.applySnapshot(msg);
                        StringBuilder stateVersion = StringBuilderUtils.obtain()
                                .append("replayCache: playScene=")
                                .append(playScene)
                                .append(" stateVersion=");
                        PlaySnapshot snapshot = msg.snapshot;
                        // A message without a snapshot logs a null state version instead of
                        // failing.
                        Logger7.info("PlayRuntimeSeiImRouter", StringBuilderUtils.release(stateVersion.append(snapshot != null ? Long.valueOf(snapshot.stateVersion) : null)));
                    }

                }
            }
        }
        return Unit.INSTANCE;
    }
}
