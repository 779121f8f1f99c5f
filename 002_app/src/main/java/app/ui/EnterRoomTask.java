/*
 * Switches the coordinator to a newly entered room when run. If that room is already active it
 * only logs. Otherwise it caches the outgoing room's collector frame when none is cached yet and
 * flushes the outgoing session. It then builds a fresh SessionState9 from the coordinator's store,
 * buffer, schema map, executor, clock, score store and listener. That state is seeded with the
 * host's snapshot, the baseline and the type-0 profile, and is published through activeSession and
 * activeRoomId.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnterRoomTask extends LambdaBase implements Function0{
    public final SessionCoordinator coordinator;
    public final long roomId;
    public  final long hostId;
    public EnterRoomTask(SessionCoordinator p0, long p1, long p2){
        super(0);
        coordinator = p0;
        roomId = p1;
        hostId = p2;
    }
    public final Object invoke(){
        final SessionCoordinator rm = coordinator;
        if (rm.activeSession != null && rm.activeRoomId == roomId) {
            RoomLogger.log("coordinator", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("onEnterRoom skipped: room=").append(roomId).append(" already active")));
            return Unit.INSTANCE;
        }
        // This must run while activeRoomId still names the outgoing room, because cacheFrame
        // stores a frame only when its argument equals activeRoomId.
        if (rm.activeSession != null && !rm.roomStateCache.containsKey(rm.activeRoomId)) {
            rm.cacheFrame(rm.activeRoomId);
        }
        // Persists the outgoing session before it is replaced; when there is no active session
        // state, flush does nothing.
        coordinator.flush();
        final SessionCoordinator coordinator = this.coordinator;
        final SessionState9 rl = new SessionState9(coordinator.store, coordinator.buffer, coordinator.schemaByName,coordinator.executor, coordinator.clock, coordinator.scoreStore,coordinator.listener);
        final ProfileRecord loadSnapshot = coordinator.store.loadSnapshot(hostId);
        final ProfileRecord loadBaseline = coordinator.store.loadBaseline();
        final ProfileRecord loadProfileByType = coordinator.store.loadProfileByType(0);
        // The clock reading becomes the session start time, which flush subtracts from the current
        // time to get watch time.
        rl.session = new RoomSession(roomId,hostId, rl.sink.now(), loadSnapshot,loadBaseline,loadProfileByType);
        RoomLogger.log("session", StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("session.onEnterRoom: room=").append(roomId).append(" host=").append(hostId).append(" creatorSnapshot=").append(loadSnapshot != null).append(" baselineSnapshot=").append(loadBaseline != null).append(" industry=").append(0).append(" industrySnapshot=").append(loadProfileByType != null)));
        coordinator.activeSession = rl;
        coordinator.activeRoomId = roomId;
        String msg ="onEnterRoom: room=" +roomId+" host="+ hostId+" session opened";
        final DeferredLog w = new DeferredLog("coordinator", msg);
        try {
            w.invoke();
        } catch (Throwable e) {
            // logging failures are ignored
        }
        return Unit.INSTANCE;
    }
}
