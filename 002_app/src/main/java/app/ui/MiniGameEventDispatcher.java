/*
 * Routes named JSON events to a mini-game client identified by a client key, buffering them until
 * that client's fragment is ready. enqueue emits at once when a target is already registered for
 * the key, and otherwise appends the event to a per-key pending list. markFragmentReady registers
 * the target, then removes that key's pending list and replays it in order. clearActiveTarget
 * drops the target, so later events for the key queue again. Both maps are static and concurrent,
 * so this state is shared across the process. emit pushes each event to an H5 view and to the
 * native runtime independently of each other.
 */
package app.ui;

import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class MiniGameEventDispatcher {
    /**
     * Events waiting per client key, in arrival order. A key's whole list is removed once its
     * fragment becomes ready.
     */
    public static final ConcurrentHashMap<String, List<PendingEvent>> pendingEvents = new ConcurrentHashMap<>();
    /**
     * Kit host and runtime per client key once its fragment is ready. A key present here makes
     * enqueue bypass the queue.
     */
    public static final ConcurrentHashMap<String, ActiveTarget> activeTargets = new ConcurrentHashMap<>();

    /**
     * A null or empty key is neither queued nor emitted; only a skip message is built.
     */
    public static void enqueue(String clientKey, String eventName, JSONObject payload) {
        if (clientKey != null) {
            if (clientKey.length() != 0) {
                // An existing target means the key's queue was already replayed, so the new event
                // goes straight out.
                ActiveTarget activeTarget = activeTargets.get(clientKey);
                if (activeTarget != null) {
                    int i = LogConfig.level;
                    StringBuilder sb = StringBuilderUtils.obtain();
                    sb.append("enqueue ");
                    sb.append(eventName);
                    sb.append(", active target exists → emit directly, clientKey=");
                    sb.append(clientKey);
                    StringBuilderUtils.release(sb);
                    emit(eventName, payload, activeTarget.kitHost, activeTarget.runtime);
                    return;
                }
                // The list is created lazily. putIfAbsent keeps a list another thread installed
                // first, so two callers racing on a new key both append to the same list.
                ConcurrentHashMap concurrentHashMap = pendingEvents;
                Object obj = concurrentHashMap.get(clientKey);
                if (obj == null) {
                    obj = new ArrayList();
                    List list = (List) concurrentHashMap.putIfAbsent(clientKey, obj);
                    if (list != null) {
                        obj = list;
                    }
                }
                List list2 = (List) obj;
                // ArrayList has no locking of its own, so appends are synchronized on the list
                // itself.
                synchronized (list2) {
                    list2.add(new PendingEvent(eventName, payload));
                }
                int i2 = LogConfig.level;
                StringBuilder sb2 = StringBuilderUtils.obtain();
                sb2.append("enqueue ");
                sb2.append(eventName);
                sb2.append(", clientKey=");
                sb2.append(clientKey);
                sb2.append(", queued=");
                sb2.append(list2.size());
                StringBuilderUtils.release(sb2);
                return;
            }
        }
        int i3 = LogConfig.level;
        StringBuilder sb3 = StringBuilderUtils.obtain();
        sb3.append("enqueue ");
        sb3.append(eventName);
        sb3.append(" skipped, clientKey empty");
        StringBuilderUtils.release(sb3);
    }

    public static void markFragmentReady(String clientKey, KitHost kitHost, IMiniGameRuntimeAPI runtime) {
        boolean sparkViewNonNull;
        if (clientKey != null) {
            if (clientKey.length() != 0) {
                // The target is stored before the queue is drained, so from this point on enqueue
                // calls for this key take the direct path.
                activeTargets.put(clientKey, new ActiveTarget(kitHost, runtime));
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("markFragmentReady, clientKey=");
                sb.append(clientKey);
                sb.append(", sparkViewNonNull=");
                // These flags only feed the log text. A null kitHost or runtime is still stored,
                // and emit then skips the missing channel.
                boolean runtimeNonNull = true;
                if (kitHost != null) {
                    sparkViewNonNull = true;
                } else {
                    sparkViewNonNull = false;
                }
                sb.append(sparkViewNonNull);
                sb.append(", runtimeNonNull=");
                if (runtime == null) {
                    runtimeNonNull = false;
                }
                sb.append(runtimeNonNull);
                StringBuilderUtils.release(sb);
                if (clientKey != null) {
                    if (clientKey.length() != 0) {
                        // remove takes the list out of the map in one step, so a second ready call
                        // for the same key finds nothing to replay.
                        List<PendingEvent> list = pendingEvents.remove(clientKey);
                        if (list == null) {
                            int i = LogConfig.level;
                            StringBuilder sb2 = StringBuilderUtils.obtain();
                            sb2.append("replayPendingEvents, no pending events for clientKey=");
                            sb2.append(clientKey);
                            StringBuilderUtils.release(sb2);
                            return;
                        }
                        StringBuilder sb3 = StringBuilderUtils.obtain();
                        sb3.append("replayPendingEvents, clientKey=");
                        sb3.append(clientKey);
                        sb3.append(", size=");
                        sb3.append(list.size());
                        sb3.append(", sparkViewNonNull=");
                        sb3.append(kitHost != null);
                        sb3.append(", runtimeNonNull=");
                        sb3.append(runtime != null);
                        StringBuilderUtils.release(sb3);
                        // Replays in enqueue order: events a then b queued before readiness are
                        // emitted a then b. Each event tries both channels.
                        for (PendingEvent pendingEvent : list) {
                            emit(pendingEvent.name, pendingEvent.payload, kitHost, runtime);
                        }
                        return;
                    }
                }
                int i2 = LogConfig.level;
                return;
            }
        }
        int i3 = LogConfig.level;
    }

    /**
     * Only the target is removed; any pending list is left alone. Later events for this key are
     * queued until markFragmentReady runs again.
     */
    public static void clearActiveTarget(String clientKey) {
        if (clientKey != null && clientKey.length() != 0) {
            if (activeTargets.remove(clientKey) != null) {
                int i = LogConfig.level;
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("clearActiveTarget, clientKey=");
                sb.append(clientKey);
                StringBuilderUtils.release(sb);
            }
        }
    }

    // Sends the event to the H5 view and to the native game runtime; failures on one channel do not stop the other.
    public static void emit(String eventName, JSONObject payload, KitHost kitHost, IMiniGameRuntimeAPI runtime) {
        // Set when either channel accepts the event; it decides whether the final dropped-event
        // message is built.
        boolean delivered = false;
        try {
            if (kitHost != null) {
                KitView kitView = kitHost.getKitView();
                if (kitView != null) {
                    kitView.sendEventByJSON(eventName, payload);
                    delivered = true;
                    int i = LogConfig.level;
                    StringBuilder sb = StringBuilderUtils.obtain();
                    sb.append("emit ");
                    sb.append(eventName);
                    sb.append(" -> sparkView.kitView.sendEventByJSON ok, payload=");
                    sb.append(payload);
                    StringBuilderUtils.release(sb);
                } else {
                    int i = LogConfig.level;
                    StringBuilder sb = StringBuilderUtils.obtain();
                    sb.append("emit ");
                    sb.append(eventName);
                    sb.append(", sparkView.getKitView() is null, skip H5 channel");
                    StringBuilderUtils.release(sb);
                }
            } else {
                int i = LogConfig.level;
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("emit ");
                sb.append(eventName);
                sb.append(", sparkView is null, skip H5 channel");
                StringBuilderUtils.release(sb);
            }
        } catch (Throwable th) {
            int i = LogConfig.level;
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("emit ");
            sb.append(eventName);
            sb.append(" sparkView failed: ");
            sb.append(th.getMessage());
            Logger4.error("minis-MinisUpdateEventManager", StringBuilderUtils.release(sb));
        }
        // This runs even when the H5 attempt threw, because that failure is caught above.
        try {
            if (runtime == null) {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("emit ");
                sb.append(eventName);
                sb.append(", runtime is null, skip native-game channel");
                StringBuilderUtils.release(sb);
            } else {
                runtime.emitJSAPIEvent(eventName, payload);
                delivered = true;
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("emit ");
                sb.append(eventName);
                sb.append(" -> runtime.emitJSAPIEvent ok, payload=");
                sb.append(payload);
                StringBuilderUtils.release(sb);
                // Returning here skips the dropped check, since the runtime took the event.
                return;
            }
        } catch (Throwable th) {
            int i = LogConfig.level;
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("emit ");
            sb.append(eventName);
            sb.append(" runtime failed: ");
            sb.append(th.getMessage());
            Logger4.error("minis-MinisUpdateEventManager", StringBuilderUtils.release(sb));
        }
        // Reached only when the runtime is null or failed. The event then counts as dropped only
        // if the H5 channel did not deliver it either.
        if (!delivered) {
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("emit ");
            sb.append(eventName);
            sb.append(", ⚠️ no channel delivered — event dropped, payload=");
            sb.append(payload);
            StringBuilderUtils.release(sb);
        }
    }
}
