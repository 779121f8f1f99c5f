/*
 * Decides whether and how to run each executor dispatch for one room. dispatchExecutor filters by
 * role and drops versions that are not newer than the cached one for their key. It sends
 * acknowledgement and start reports when this is the host and the report policy asks for them. It
 * then reuses a cached persistent executor or builds one through the registered factory, and
 * schedules an ExecutorRunTask. The constructor sets up both IM routers with this manager, plus
 * the reporter, the version cache and the persistent executor map.
 */
package app.ui;

import com.bytedance.android.livesdk.executor.PlayExecutorFactory;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import webcast.data.multi_guest_play.ExecutorDispatch;
import webcast.data.multi_guest_play.ExecutorReportPolicy;

public final class RoomPlayExecutorManager {
    public static final int UNSET_ROLE = 0;
    public final DataChannel channel;
    public final long roomId;
    public final boolean isHost;

    /**
     * Creates the queue on the first call and stores it in executionQueue; later calls return the
     * same queue.
     */
    public final ExecutionQueue getExecutionQueue() {
        ExecutionQueue queue = this.executionQueue;
        if (queue == null) {
            queue = new ExecutionQueue();
            this.executionQueue = queue;
        }
        return queue;
    }

    public final ExecutorImRouter imRouter;

    public final ExecutorSeiImRouter seiRouter;

    public final ExecutorReporter reporter;
    public final VersionCache versionCache;
    /**
     * Holds executors for dispatches with persistenceType 2, keyed by executorUniqueKey and reused
     * for later versions of that key.
     */
    public final ConcurrentHashMap<String, RoomPlayExecutor> persistentExecutors;

    public boolean initialized;

    public ExecutionQueue executionQueue;

    /**
     * Exceptions from destroy are logged with the key and executor name and then swallowed, so a
     * caller tearing down several executors can carry on.
     */
    public static void destroyExecutor(String type, RoomPlayExecutor executor) {
        try {
            executor.destroy();
        } catch (Exception e) {
            Logger7.error("RoomPlayExecutorManager", StringBuilderUtils.release(StringBuilderUtils.obtain().append("destroy executor failed: key=").append(type).append(" name=").append(executor.getName())), e);
        }
    }

    public RoomPlayExecutorManager(DataChannel channelValue, long roomIdValue, boolean isHostValue) {
        this.channel = channelValue;
        this.roomId = roomIdValue;
        this.isHost = isHostValue;
        // Both routers receive this manager; the SEI router is given the room id as its lookup id.
        this.imRouter = new ExecutorImRouter(channelValue, this);
        this.seiRouter = new ExecutorSeiImRouter(roomIdValue, this);
        this.reporter = new ExecutorReporter();
        this.versionCache = new VersionCache();
        this.persistentExecutors = new ConcurrentHashMap<>();
    }

    public final void dispatchExecutor(ExecutorDispatch dispatch, DispatchSource source) {
        String executorKey = dispatch.executorUniqueKey;
        long version = dispatch.executorDataVersion;
        int executorType = dispatch.executorType;
        // Any persistenceType other than 2 gets a fresh executor for each dispatch.
        boolean isPersistent = dispatch.persistenceType == 2;
        List<Integer> roles = dispatch.roles;
        // An empty role list lets every role run the dispatch. Otherwise the current role is 1 for
        // the host, 2 for a guest and 3 for anyone else. For example, a guest receiving roles [1]
        // is skipped and logged.
        if (!roles.isEmpty()) {
            boolean isHostLive = this.isHost;
            int role;
            if (isHostLive) {
                role = 1;
            } else if (CurrentUserHolder.isGuest()) {
                role = 2;
            } else {
                role = 3;
            }
            if (!roles.contains(role)) {
                Logger7.info("RoomPlayExecutorManager", StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("dispatch skipped (role mismatch): key=")
                        .append(executorKey)
                        .append(" currentRole=")
                        .append(role)
                        .append(" roles=")
                        .append(roles)
                        .append(" source=")
                        .append(source)));
                return;
            }
        }
        // Only a version newer than the last one seen for this key is executed.
        VersionCache cache = this.versionCache;
        // With no cached entry the threshold is -1, so version 0 runs on first arrival, while a
        // repeat or lower version is dropped. Because the cache is LRU-capped at 1000 keys, an
        // evicted key accepts old versions again.
        Long cached = cache.versions.get(executorKey);
        boolean shouldExecute;
        if (version <= (cached != null ? cached.longValue() : -1L)) {
            shouldExecute = false;
        } else {
            // The version is recorded before any executor is found, so a dispatch later dropped
            // for lack of a factory still blocks retries of that version.
            cache.versions.put(executorKey, version);
            shouldExecute = true;
        }
        if (!shouldExecute) {
            Logger7.info("RoomPlayExecutorManager", StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("dispatch skipped (stale): key=")
                    .append(executorKey)
                    .append(" version=")
                    .append(version)
                    .append(" source=")
                    .append(source)));
            return;
        }

        // The acknowledgement report (type 1, status 1) is sent after the version check and before
        // any executor is created.
        if (this.isHost) {
            ExecutorReportPolicy reportPolicy = dispatch.reportPolicy;
            if (reportPolicy != null && reportPolicy.needReportAck) {
                this.reporter.report(dispatch, 1, 1, null);
            }
        }

        RoomPlayExecutor executor = null;

        if (isPersistent) {
            // A cached executor is reused as it is; the factory runs only on the first dispatch
            // for the key.
            executor = this.persistentExecutors.get(executorKey);
            if (executor == null) {
                DataChannel context = this.channel;
                PlayExecutorFactory factory = (PlayExecutorFactory) ((Map) PlayExecutorRegistry.factories.getValue()).get(executorType);
                // Factories are looked up by executorType. A missing factory or a null result
                // drops the dispatch with a warning, and no start report is sent.
                RoomPlayExecutor newExecutor = factory != null ? factory.LIZIZ(context) : null;
                if (newExecutor == null) {
                    PlayExecutorFactory namedFactory = (PlayExecutorFactory) ((Map) PlayExecutorRegistry.factories.getValue()).get(executorType);
                    String safeName = namedFactory != null ? namedFactory.LIZ() : null;
                    Logger7.warn("RoomPlayExecutorManager", StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("no factory for executorType=")
                            .append(executorType)
                            .append(" (name=")
                            .append(safeName)
                            .append(") source=")
                            .append(source)
                            .append(", dropped")));
                    return;
                }
                // Only an executor that was actually created is cached.
                this.persistentExecutors.put(executorKey, newExecutor);
                executor = newExecutor;
                Logger7.info("RoomPlayExecutorManager", StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("persistent executor cached: key=")
                        .append(executorKey)
                        .append(" executor=")
                        .append(executor.getName())));
            }
        } else {
            // A non-persistent dispatch always gets a new executor from the factory, which is not
            // stored here.
            DataChannel context = this.channel;
            PlayExecutorFactory factory = (PlayExecutorFactory) ((Map) PlayExecutorRegistry.factories.getValue()).get(executorType);
            RoomPlayExecutor newExecutor = factory != null ? factory.LIZIZ(context) : null;
            if (newExecutor == null) {
                PlayExecutorFactory namedFactory = (PlayExecutorFactory) ((Map) PlayExecutorRegistry.factories.getValue()).get(executorType);
                String safeName = namedFactory != null ? namedFactory.LIZ() : null;
                Logger7.warn("RoomPlayExecutorManager", StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("no factory for executorType=")
                        .append(executorType)
                        .append(" (name=")
                        .append(safeName)
                        .append(") source=")
                        .append(source)
                        .append(", dropped")));
                return;
            }
            executor = newExecutor;
        }

        // The start report (type 2, status 2) is sent only once an executor is in hand.
        if (this.isHost) {
            ExecutorReportPolicy reportPolicy = dispatch.reportPolicy;
            if (reportPolicy != null && reportPolicy.needReportStart) {
                this.reporter.report(dispatch, 2, 2, null);
            }
        }

        Logger7.info("RoomPlayExecutorManager", StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("dispatch executing: key=")
                .append(executorKey)
                .append(" version=")
                .append(version)
                .append(" executor=")
                .append(executor.getName())
                .append(" source=")
                .append(source)));

        // Execution itself is deferred: the task carries the version, this manager, the executor,
        // the key, the dispatch and the persistence flag to ExecutorScheduler.
        ExecutorScheduler.schedule(new ExecutorRunTask(version, this, executor, executorKey, dispatch, isPersistent));
    }
}
