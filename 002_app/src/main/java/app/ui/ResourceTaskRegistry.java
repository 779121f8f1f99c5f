/*
 * Process-wide registry of decoration sessions keyed by group id and then by task id, with a
 * parallel map of cancel functions for pending timeouts. registerTimeout schedules a release after
 * 15 seconds on a shared handler and stores the returned cancel function. cancelCallback and
 * removeTask undo one entry, while cancelAll cancels and releases a whole group. Lookups reject
 * non-positive ids, and the report methods forward resource results to the matching session while
 * swallowing errors, so callers on render or fetch paths are never interrupted.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceTaskRegistry {
    /**
     * Outer key is the group id and inner key the task id; callers in this document pass the room
     * id and the board id.
     */
    public static final ConcurrentHashMap<Long, ConcurrentHashMap<Long, ActiveDecorationSession>> activeTasks = new ConcurrentHashMap<>();
    /**
     * Uses the same keys as activeTasks; each value cancels the pending timeout for that task.
     */
    public static final ConcurrentHashMap<Long, ConcurrentHashMap<Long, Function0<Unit>>> cancelCallbacks = new ConcurrentHashMap<>();
    public static final CurrentTimeMillisSupplier currentTimeMillis = new CurrentTimeMillisSupplier();
    /**
     * Delay in milliseconds before registerTimeout's release runs: 15000 is 15 seconds.
     */
    public static final long timeoutMillis = 15000L;
    public static final AudienceBoardReportFunction taskExecutor = new AudienceBoardReportFunction(AudienceBoardReporter.INSTANCE);
    public static final DelayedTaskScheduler timeoutScheduler = new DelayedTaskScheduler();
    /**
     * Handler created on first use and shared by all delayed tasks.
     */
    public static final LazyValue handlerLazy = LazyFactory.lazy(new BpeaHandlerFactory());

    /**
     * Timeouts are cancelled before sessions are released, and each group map is removed before it
     * is walked, so later registrations for this group go into a new map. A throw from any
     * callback skips the remaining callbacks and every release.
     */
    public static final void cancelAll(long groupId) {
        try {
            ConcurrentHashMap innerMap = (ConcurrentHashMap) cancelCallbacks.remove(groupId);
            if (innerMap != null) {
                Iterable values = innerMap.values();
                if (values != null) {
                    Iterable iterable = values;
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Function0 callback = (Function0) iterator.next();
                        callback.invoke();
                    }
                }
            }
            ConcurrentHashMap groupMap = (ConcurrentHashMap) activeTasks.remove(groupId);
            if (groupMap != null) {
                Iterator groupIterator = groupMap.values().iterator();
                while (groupIterator.hasNext()) {
                    ActiveDecorationSession session = (ActiveDecorationSession) groupIterator.next();
                    session.release();
                }
            }
        } catch (Throwable releaseError) {
        }
    }

    public static void registerTimeout(long groupId, long taskId) {
        // Cancelling first means registering the same task again replaces its timer instead of
        // adding a second one.
        cancelCallback(groupId, taskId);
        Object cancel = timeoutScheduler.invoke(timeoutMillis, new ReleaseRoomTaskFunction(groupId, taskId));
        ConcurrentHashMap taskMap = (ConcurrentHashMap) cancelCallbacks.get(groupId);
        if (taskMap == null) {
            ConcurrentHashMap newMap = new ConcurrentHashMap();
            // If another thread put in a map first, putIfAbsent returns it and that map is used,
            // so no entry is lost.
            ConcurrentHashMap insertedMap = (ConcurrentHashMap) cancelCallbacks.putIfAbsent(groupId, newMap);
            if (insertedMap != null) {
                newMap = insertedMap;
            }
            taskMap = newMap;
        }
        taskMap.put(taskId, cancel);
    }

    /**
     * The cancel function is removed before it runs, so each registration is cancelled at most
     * once; a group map left empty is then dropped.
     */
    public static void cancelCallback(long groupId, long taskId) {
        Map taskMap = (ConcurrentHashMap) cancelCallbacks.get(groupId);
        if (taskMap != null) {
            Function0 cancel = (Function0) taskMap.remove(taskId);
            if (cancel != null) {
                cancel.invoke();
            }
        }
        Map map = (ConcurrentHashMap) cancelCallbacks.get(groupId);
        if (map != null && map.isEmpty()) {
            cancelCallbacks.remove(groupId);
        }
    }

    /**
     * Zero or negative ids return null without touching the maps.
     */
    public static ActiveDecorationSession getTask(long groupId, long taskId) {
        ConcurrentHashMap groupMap;
        if (groupId <= 0 || taskId <= 0 || (groupMap = (ConcurrentHashMap) activeTasks.get(groupId)) == null) {
            return null;
        }
        return (ActiveDecorationSession) groupMap.get(taskId);
    }

    /**
     * Cancels the task's timeout and drops its session without calling release, then drops the
     * group map if it became empty.
     */
    public static final void removeTask(long groupId, long boardId) {
        try {
            ResourceTaskRegistry.cancelCallback(groupId, boardId);
            ConcurrentHashMap map = (ConcurrentHashMap)ResourceTaskRegistry.activeTasks.get(groupId);
            if (map != null) {
                map.remove(boardId);
            }
            map = (ConcurrentHashMap)ResourceTaskRegistry.activeTasks.get(groupId);
            if (map != null && map.isEmpty()) {
                ResourceTaskRegistry.activeTasks.remove(groupId);
            }
        }
        catch (Throwable throwable) {
        }
    }

    /**
     * Forwards a loaded resource to the session; a missing session or any error is ignored.
     */
    public static final void reportSuccess(long groupId, long boardId, long itemId, ImageKind kind, long duration, Integer code, String fontName) {
        try {
            ActiveDecorationSession activeDecorationSession = ResourceTaskRegistry.getTask(groupId, boardId);
            if (activeDecorationSession != null) {
                activeDecorationSession.onResourceLoaded(itemId, kind, fontName, code);
            }
        }
        catch (Throwable throwable) {
        }
    }

    /**
     * Forwards a failed resource with its code and message to the session; a missing session or
     * any error is ignored.
     */
    public static final void reportFail(long groupId, long boardId, long itemId, ImageKind kind, int code, String message, String fontName) {
        try {
            ActiveDecorationSession activeDecorationSession = ResourceTaskRegistry.getTask(groupId, boardId);
            if (activeDecorationSession != null) {
                activeDecorationSession.onResourceFailed(itemId, kind, fontName, code, message);
            }
        }
        catch (Throwable throwable) {
        }
    }

    /**
     * Scans the group's sessions and returns the first whose itemStates contain the item id,
     * reading each under its lock; ConcurrentHashMap gives no iteration order, so if several hold
     * the id, any one may be returned.
     */
    public static ActiveDecorationSession findTaskByKey(long groupId, long itemId) {
        if (groupId > 0L && itemId > 0L) {
            ConcurrentHashMap groupMap = (ConcurrentHashMap)ResourceTaskRegistry.activeTasks.get(groupId);
            if (groupMap != null) {
                Iterable taskIterator = groupMap.values();
                if (taskIterator != null) {
                    Iterator iterator = taskIterator.iterator();
                    while (iterator.hasNext()) {
                        Object ele = iterator.next();
                        ActiveDecorationSession activeDecorationSession = (ActiveDecorationSession)ele;
                        boolean hasTaskId = false;
                        synchronized (activeDecorationSession.lock) {
                            hasTaskId = activeDecorationSession.itemStates.containsKey(itemId);
                        }
                        if (!hasTaskId) continue;
                        return (ActiveDecorationSession)ele;
                    }
                }
            }
        }
        return null;
    }

}
