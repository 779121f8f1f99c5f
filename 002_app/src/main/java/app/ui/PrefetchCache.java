/*
 * Runs a per-service prefetch cache. Fetch and prefetch tasks get an identifier and a merged
 * config from the engine. cacheTask then admits each task into the shared pool, reuses a matching
 * finished result or running task, or rejects it with a negative finish code plus an engine
 * onRejected call. Pool entries are cut back by strict, loose and stale trims. These share
 * lastTrimTime as a throttle, and the strict and loose ones lower poolLimit after running. Trim
 * work is posted by the constructor, by cacheTask when the pool is full or over its limit, and by
 * trimStaleCache at startup.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrefetchCache<Input, Output extends CacheResult> {
    /**
     * One EmptyCacheResult instance shared by every cache.
     */
    public static final EmptyCacheResult EMPTY_RESULT = new EmptyCacheResult();
    public final CacheEngine<Input, Output> engine;
    /**
     * Keeps the limit as constructed, before trims lower poolLimit.
     */
    public final int initialPoolLimit;
    /**
     * Memoized store for the non-lazy path of getRepo; null until the first call.
     */
    public Keva repo;
    /**
     * The constructor always sets this to false; newConfig copies it into each fresh config.
     */
    public final boolean reuseEnabled;
    public final AtomicInteger runningCount;
    public final boolean persistent;
    public final String serviceName;
    public final long ttlMillis;
    public final long maxAgeMillis;
    public final CacheMode cachePolicy;
    public final boolean onlyOnce;
    /**
     * Mutable soft limit; zero or less turns off scheduled trims and sends cacheTask down its
     * unlimited-pool branches, and each strict or loose trim lowers it but never below 10.
     */
    public int poolLimit;
    public final int trimTarget;
    /**
     * Negative values route getRepo through lazyRepo.
     */
    public final int repoMode;
    /**
     * Non-null only when repoMode is negative.
     */
    public final LazyValue lazyRepo;
    /**
     * Starts at construction time; all three trim methods read and update it, so any trim also
     * postpones the others.
     */
    public final AtomicLong lastTrimTime;
    /**
     * Holds both running DslResponse tasks and finished PrefetchResult entries under their
     * CacheProbe; its size and capacity drive admission and trimming.
     */
    public final ResourceCache<Output> pool;

    /**
     * Each call returns a new config carrying this cache's persistence, reuse, TTL, max-age and
     * cache-mode defaults.
     */
    public final DslCallbackResult newConfig() {
        return new DslCallbackResult(persistent, reuseEnabled, ttlMillis, maxAgeMillis, cachePolicy);
    }

    /**
     * With a negative repoMode the lazily built store is returned; otherwise a store named
     * turtle_repo_rep_ plus serviceName is opened on first use and memoized in repo.
     */
    public final Keva getRepo() {
        if (repoMode < 0) {
            return (Keva) this.lazyRepo.getValue();
        }
        Keva keva = this.repo;
        if (keva == null) {
            keva = Keva.getRepo(StringBuilderUtils.toKey(StringBuilderUtils.obtain().append("turtle_repo_rep_").append(this.serviceName)));
            this.repo = keva;
        }
        return keva;
    }

    /**
     * Aggressive trim that runs at most once per 5 s and has StrictTrimTask scan the pool. It then
     * cuts poolLimit to a third and, when anything was removed or the pool held more than 5
     * entries, halves the pool capacity.
     */
    public final void trimStrict() throws JSONException {
        long startTime = System.currentTimeMillis();
        // The window is checked against lastTrimTime shared with the other trims, so a loose trim
        // 3 s ago also makes this return.
        if (startTime - this.lastTrimTime.get() < 5000L) {
            return;
        }
        // Stamped before the scan so calls arriving while it runs return early.
        this.lastTrimTime.set(startTime);
        int beforeSize = this.pool.size;
        // An empty pool skips the scan and every limit change but still resets the throttle.
        if (beforeSize == 0) {
            return;
        }
        this.pool.scan(new StrictTrimTask(startTime, this));
        long endTime = System.currentTimeMillis();
        int afterSize = this.pool.size;
        int trimmed = beforeSize - afterSize;
        int limit = this.poolLimit;
        int minCapacity = 10;
        if (limit > 0) {
            // Example: a limit of 45 drops to 15, while 25 gives 8 and is raised to the floor of
            // 10.
            int reduced = limit / 3;
            this.poolLimit = reduced < 10 ? 10 : reduced;
        }
        if (trimmed > 0 || beforeSize > 5) {
            ResourceCache<Output> resourceCache2 = this.pool;
            // Capacity halves with the same floor: 40 becomes 20, 16 becomes 10.
            int halved = resourceCache2.capacity / 2;
            resourceCache2.capacity = halved >= 10 ? halved : minCapacity;
            ThreadStrategyConfig.Companion.getClass();
            ThreadStrategyConfig threadStrategyConfig = ThreadStrategyHolder.current;
            // Reporting needs an installed ThreadStrategyConfig; app_life_time counts from its app
            // start, or from 0 if a second read finds none.
            if (threadStrategyConfig != null) {
                JSONObject put = new JSONObject().put("type", "strict").put("service", this.serviceName);
                JSONObject put2 = new JSONObject().put("duration", endTime - startTime);
                ThreadStrategyConfig threadStrategyConfig2 = ThreadStrategyHolder.current;
                threadStrategyConfig.report(put, put2.put("app_life_time", startTime - (threadStrategyConfig2 != null ? threadStrategyConfig2.getAppStartTime() : 0L)).put("before_size", beforeSize).put("after_size", afterSize).put("trim_size", trimmed));
            }
        }
    }

    /**
     * Gentler trim that runs at most once per 15 s and queues the pool's entries in ExpiryOrder
     * for the current time. When the pool has reached a positive poolLimit, or no limit is set, it
     * removes entries one by one. It stops once the count falls below the limit or an examined
     * entry scores 1000 or more.
     */
    public final void trimLoosely() throws JSONException {
        long startTime = System.currentTimeMillis();
        if (startTime - this.lastTrimTime.get() < 15000L) {
            return;
        }
        this.lastTrimTime.set(startTime);
        // Queue is sized to the current pool; ExpiryCollector fills it with probe and task pairs.
        ExpiryQueue expiryQueue = new ExpiryQueue<>(this.pool.size, new ExpiryOrder(startTime));
        this.pool.scan(new ExpiryCollector(expiryQueue));
        int count = expiryQueue.size;
        int limit = this.poolLimit;
        // Example: with poolLimit 25, twenty queued entries end the trim here, while thirty start
        // the loop.
        if (limit > 0 && count < limit) {
            return;
        }
        Pair pair = (Pair) expiryQueue.poll();
        while (pair != null) {
            CacheProbe first = (CacheProbe) pair.getFirst();
            CacheTask second = (CacheTask) pair.getSecond();
            Long lastAccess = second.meta.lastAccessTime;
            // Entries touched in the last 60 s are kept, and a missing access time counts as now,
            // so such entries are always kept.
            if (startTime - (lastAccess != null ? lastAccess.longValue() : startTime) < 60000L) {
                pair = (Pair) expiryQueue.poll();
                continue;
            }
            if (second instanceof DslResponse) {
                DslResponse dslResponse = (DslResponse) second;
                long now = System.currentTimeMillis();
                // Tasks that failed more than three times are left in place.
                if (dslResponse.meta.failCount > 3) {
                    pair = (Pair) expiryQueue.poll();
                    continue;
                }
                Long started = dslResponse.meta.startTime;
                // A task that started under 15 s ago and has not expired is kept; a missing start
                // time counts as just started.
                if (now - (started != null ? started.longValue() : now) < 15000L && dslResponse.isNotExpired()) {
                    pair = (Pair) expiryQueue.poll();
                    continue;
                }
                // Prefetch tasks are evicted outright; other tasks are released only when the
                // state check below passes and engine.tryReuse returns true.
                if (dslResponse.probe.isPrefetch) {
                    count--;
                    dslResponse.evict(ReleaseStrategy.MEMORY_PRESSURE);
                } else {
                    // A negative state never qualifies; for example, state 0xFA03 gives (0xFA03 &
                    // 0xff00) >> 8 = 250 and qualifies.
                    int state = dslResponse.attempts.state.get();
                    // the second byte of the state marks a task that may be released
                    if (state >= 0 && (state & 0xff00) >> 8 == 250 && this.engine.tryReuse(dslResponse)) {
                        count--;
                        dslResponse.release(ReleaseStrategy.MEMORY_PRESSURE);
                    }
                }
            } else if (second instanceof PrefetchResult && !second.isNotExpired()) {
                count--;
                this.pool.removeEntry(first, second, ReleaseStrategy.EXPIRED);
            }
            int currentLimit = this.poolLimit;
            // Kept entries skip this check; with poolLimit at 0 or less, only the score or an
            // empty queue ends the loop.
            if (currentLimit > 0 && count < currentLimit || second.computeScore(System.currentTimeMillis()) >= 1000) {
                break;
            }
            pair = (Pair) expiryQueue.poll();
        }
        long endTime = System.currentTimeMillis();
        int afterSize = this.pool.size;
        // before_size below reports this decremented tally, not the queue size at the start.
        int trimmed = count - afterSize;
        int currentLimit = this.poolLimit;
        if (currentLimit > 0) {
            // Limit shrinks to two thirds with a floor of 10: 25 becomes 16, and 12 becomes 8,
            // raised to 10.
            int reduced = currentLimit * 2 / 3;
            this.poolLimit = reduced < 10 ? 10 : reduced;
        }
        if (trimmed > 0 || count > 5) {
            ThreadStrategyConfig.Companion.getClass();
            ThreadStrategyConfig threadStrategyConfig = ThreadStrategyHolder.current;
            if (threadStrategyConfig != null) {
                JSONObject put = new JSONObject().put("type", "loosely").put("service", this.serviceName);
                JSONObject put2 = new JSONObject().put("duration", endTime - startTime);
                ThreadStrategyConfig threadStrategyConfig2 = ThreadStrategyHolder.current;
                threadStrategyConfig.report(put, put2.put("app_life_time", startTime - (threadStrategyConfig2 != null ? threadStrategyConfig2.getAppStartTime() : 0L)).put("before_size", count).put("after_size", afterSize).put("trim_size", trimmed));
            }
        }
    }

    /**
     * Admits a prepared task, rejecting it at once on a full pool, CPU stress or a destroyed
     * group. It then loops over probeOrInsert until the task is stored fresh, served from a cached
     * result, attached to a running task, or rejected as a duplicate. Each rejection calls
     * task.finish with a negative code and engine.onRejected with the reason. A freshly stored
     * task ends with state 1 and deliver.
     */
    public final void cacheTask(DslResponse<Output> task) {
        ResourceCache<Output> resourceCache = this.pool;
        // Checked before any work, so a full pool rejects cheaply; a trim is posted only when
        // poolLimit is positive.
        if (resourceCache.size >= resourceCache.capacity) {
            if (this.poolLimit > 0) {
                TaskScheduler.post(new PoolTrimTask(this));
            }
            TaskStats taskStats = task.probe.stats;
            if (taskStats != null) {
                taskStats.cancelled++;
            }
            task.finish(-6);
            PrefetchLogger.logger.log(new PoolFullLog());
            this.engine.onRejected(task, "cache pool already full");
            return;
        }
        long startTime = System.currentTimeMillis();
        // The callback moves from the task to the TaskRunnable built below, and task.callback
        // stays null from here on.
        Function1<? super Output, Unit> mCallback = task.callback;
        task.callback = null;
        CacheProbe probe = task.probe;
        DslCallbackResult config = probe.config;
        // Without a probe config there is no expiry for the pool insert, so the method stops
        // without finishing or rejecting the task.
        if (config == null) {
            return;
        }
        CacheIdentifier cacheIdentifier = probe.identifier;
        String identifierText = cacheIdentifier.toString();
        CpuMonitor cpuMonitor = CpuMonitorHolder.instance;
        // A missing CpuMonitor yields null, which is not STRESSFUL, so the task proceeds.
        if ((cpuMonitor != null ? cpuMonitor.level() : null) == CpuLevel.STRESSFUL) {
            TaskStats taskStats2 = task.probe.stats;
            if (taskStats2 != null) {
                taskStats2.cancelled++;
            }
            task.finish(-5);
            PrefetchLogger.logger.log(new StressLog(identifierText));
            this.engine.onRejected(task, "cpu is stressful");
            return;
        }
        DslBodyWrapper group = task.prefetchGroup();
        if (group != null) {
            // A destroyed group rejects with -4; a live one counts a group hit and is used later
            // for duplicate checks and the active-task map.
            if (group.destroyed) {
                task.finish(-4);
                PrefetchLogger.logger.log(new GroupDestroyedLog(identifierText));
                this.engine.onRejected(task, "prefetch group destroyed");
                return;
            }
            TaskStats taskStats3 = task.probe.stats;
            if (taskStats3 != null) {
                taskStats3.groupHits++;
            }
        } else {
            group = null;
        }
        PrefetchLogger.logger.log(new ExecutingEvent(identifierText));
        ValueHolder valueHolder = new ValueHolder<>();
        task.timeline.record(startTime, "executing");
        Operation<?> operation = task.operation;
        // An operation already on the task is kept; otherwise the engine is asked for one, with
        // null as the new loader.
        if (operation == null) {
            operation = this.engine.obtainLoader(cacheIdentifier, task, null);
        }
        task.operation = operation;
        // The loader gets the same ValueHolder this method fills below, so handlers set after this
        // line are visible through it.
        operation.loader = new TaskRunnable(task, config, probe, this, mCallback, valueHolder);
        task.timeline.mark("caching");
        while (true) {
            // Cleared each pass so a handler chosen for a discarded entry does not carry into the
            // next attempt.
            valueHolder.element = null;
            // Null means this task was inserted, SENTINEL means the pool is full, and anything
            // else is the entry already held for this probe.
            CacheTask<Output> cached = this.pool.probeOrInsert(probe, task, config.expiry, 0);
            if (cached == ResourceCache.SENTINEL) {
                if (this.poolLimit > 0) {
                    TaskScheduler.post(new PoolTrimTaskB(this));
                }
                TaskStats taskStats9 = task.probe.stats;
                if (taskStats9 != null) {
                    taskStats9.cancelled++;
                }
                task.finish(-6);
                PrefetchLogger.logger.log(new PoolFullRecordLog());
                this.engine.onRejected(task, "cache pool already full");
                return;
            }
            if (cached == null) {
                break;
            }
            // Reuse needs the config matched for the existing entry; without it the error is
            // logged and the method returns without finishing or rejecting the task.
            DslCallbackResult matchedConfig = probe.matchedConfig;
            if (matchedConfig == null) {
                ErrorLogger.logError(PrefetchLogger.logger, "PrefetchService", "prefetch", "cannot get matched config", null, null, 48);
                return;
            }
            if (cached instanceof PrefetchResult) {
                PrefetchResult prefetchResult = (PrefetchResult) cached;
                // A finished result is reused only while unexpired and either successful or
                // allowed by a non-strict config, and the operation must also accept it.
                if (prefetchResult.isNotExpired() && (prefetchResult.result.isSuccess() || !matchedConfig.strictSuccess)) {
                    valueHolder.element = new ExpiryCallback(new WeakReference(prefetchResult), matchedConfig, this);
                    Operation<?> operation2 = task.operation;
                    if (operation2 != null && operation2.matchesTask(prefetchResult.result)) {
                        task.probe.containerId = prefetchResult.probe.sourceId;
                        // reused = 1 marks a task served from a cached result; containerId takes
                        // the source id of the probe that produced it.
                        task.reused = 1;
                        return;
                    }
                }
                // Reached for expired results, failed results under strictSuccess, and results the
                // operation refuses: the entry is removed and the loop probes again.
                this.pool.removeEntry(probe, cached, ReleaseStrategy.EXPIRED);
                continue;
            }
            DslResponse dslResponse = (DslResponse) cached;
            if (group != null) {
                // Within a group, a running task from the same group, or this probe already in the
                // group's active map, makes the new task a duplicate (-2).
                if (dslResponse.probe.group() == group) {
                    TaskStats taskStats5 = task.probe.stats;
                    if (taskStats5 != null) {
                        taskStats5.duplicates++;
                    }
                    task.finish(-2);
                    this.engine.onRejected(task, "a same task already executing");
                    return;
                }
                ConcurrentHashMap activeTasks = group.active;
                if (activeTasks != null && activeTasks.containsKey(task.probe)) {
                    TaskStats taskStats6 = task.probe.stats;
                    if (taskStats6 != null) {
                        taskStats6.duplicates++;
                    }
                    task.finish(-2);
                    this.engine.onRejected(task, "a same task already executing");
                    return;
                }
            }
            CacheProbe cachedProbe = dslResponse.probe;
            AtomicBoolean atomicBoolean = cachedProbe.onceFlag;
            // For only-once entries, a set flag releases the old entry and retries; an unset flag,
            // per the rejection text not yet used, rejects the new task with -3.
            if (atomicBoolean != null) {
                if (atomicBoolean.get()) {
                    dslResponse.release(ReleaseStrategy.CONSUMED);
                    continue;
                }
                PrefetchLogger.logger.log(new OnlyOnceLog(identifierText));
                task.finish(-3);
                this.engine.onRejected(task, "cached request is only_once and not_used, rejected");
                return;
            }
            // With no positive limit, a running entry is not checked for expiry; identical
            // identifiers reject, otherwise a ReusableRecordTask handler is staged.
            if (this.poolLimit <= 0) {
                if (this.engine.isSameTask(cachedProbe.identifier, cacheIdentifier)) {
                    TaskStats taskStats7 = task.probe.stats;
                    if (taskStats7 != null) {
                        taskStats7.duplicates++;
                    }
                    task.finish(-2);
                    this.engine.onRejected(task, "a same task already executing");
                    return;
                }
                valueHolder.element = new ReusableRecordTask(matchedConfig, new WeakReference(dslResponse));
            } else {
                // With a positive limit, an expired running entry is released and the loop
                // retries.
                if (!dslResponse.isNotExpired()) {
                    dslResponse.release(ReleaseStrategy.EXPIRED);
                    PrefetchLogger.logger.log(new ExpiredLog(identifierText));
                    continue;
                }
                if (this.engine.isSameTask(dslResponse.probe.identifier, cacheIdentifier)) {
                    TaskStats taskStats8 = task.probe.stats;
                    if (taskStats8 != null) {
                        taskStats8.duplicates++;
                    }
                    task.finish(-2);
                    this.engine.onRejected(task, "a same task already executing");
                    return;
                }
                valueHolder.element = new ExpiredReuseTask(matchedConfig, new WeakReference(dslResponse));
            }
            ForestLogger logger = PrefetchLogger.logger;
            logger.log(new ReuseStartLog(identifierText));
            // reuseWith tries to attach this task to the running one; on success the method ends
            // without delivering.
            boolean reuseAccepted = dslResponse.reuseWith(task, false);
            logger.log(new ReuseLog(identifierText, reuseAccepted));
            if (reuseAccepted) {
                return;
            }
            // On refusal the reuse mark is cleared and, unless onlyOnce is set, the old entry is
            // released before the next probe.
            task.reused = null;
            if (!this.onlyOnce) {
                dslResponse.release(ReleaseStrategy.CANCELLED_REUSE_FAILED);
            }
        }
        // Only the first task per probe enters a live group's active map. A later one switches its
        // config to REMOVE_ON_CONSUME. If attempts.tryTransition(0) then succeeds, it removes its
        // own pool entry and is rejected as a duplicate; if not, it goes on to delivery.
        if (group != null && !group.destroyed) {
            ConcurrentHashMap activeTasks = group.active;
            if (activeTasks != null && activeTasks.putIfAbsent(task.probe, new WeakReference<>(task)) != null) {
                DslCallbackResult dslCallbackResult = task.probe.config;
                if (dslCallbackResult != null) {
                    dslCallbackResult.cacheMode = CacheMode.REMOVE_ON_CONSUME;
                }
                if (task.attempts.tryTransition(0)) {
                    task.timeline.finish();
                    task.cache.pool.removeEntry(task.probe, task, ReleaseStrategy.CANCELLED_RECORDED);
                    TaskStats taskStats4 = task.probe.stats;
                    if (taskStats4 != null) {
                        taskStats4.duplicates++;
                    }
                    task.finish(-2);
                    this.engine.onRejected(task, "a same task already executing");
                    return;
                }
            }
        }
        // A pool above a positive limit schedules a trim, but the task still runs.
        if (this.poolLimit > 0 && this.pool.size > this.poolLimit) {
            TaskScheduler.post(new PoolTrimTaskA(this));
        }
        valueHolder.element = null;
        // Only the unlimited pool stages a PrefetchRelease handler for the task itself; otherwise
        // the holder stays empty.
        if (this.poolLimit <= 0) {
            valueHolder.element = new PrefetchRelease(config, new WeakReference(task));
        }
        task.attempts.setState(1);
        task.deliver();
    }

    /**
     * Stale-entry trim with a 20 s window, in which compareAndSet on lastTrimTime lets only one of
     * several concurrent callers run the TrimStaleTask scan. When isStartup is true and poolLimit
     * is positive, the throttled, contended and completed paths each post a follow-up after 100 s.
     */
    public final void trimStaleCache(boolean isStartup) {
        Object lastTrim;
        try {
            // The read is wrapped in a success-or-failure result; a failure becomes null below and
            // is logged instead of thrown.
            lastTrim = this.lastTrimTime.get();
            Outcome.constructor_impl(lastTrim);
        } catch (Throwable e) {
            lastTrim = new ResultFailure(e);
            Outcome.constructor_impl(lastTrim);
        }
        Long l = (Long) (Outcome.isFailure_impl(lastTrim) ? null : lastTrim);
        if (l == null) {
            ErrorLogger.logError(PrefetchLogger.logger, "PrefetchService", "trimStaleCache", "cannot get timestamp", null, null, 48);
            return;
        }
        long lastTrimMillis = l.longValue();
        long now = System.currentTimeMillis();
        if (now - lastTrimMillis < 20000L) {
            if (isStartup && poolLimit > 0) {
                TaskScheduler.postDelayed(100000L, new TrimStaleRetryThree(this));
                return;
            }
            return;
        }
        // Losing the compare-and-set means another caller stamped a newer time first, so this one
        // skips the scan.
        if (!this.lastTrimTime.compareAndSet(lastTrimMillis, now)) {
            if (isStartup && poolLimit > 0) {
                TaskScheduler.postDelayed(100000L, new TrimStaleRetryOne(this));
                return;
            }
            return;
        }
        this.pool.scan(new TrimStaleTask(this));
        if (isStartup && poolLimit > 0) {
            TaskScheduler.postDelayed(100000L, new TrimStaleRetryTwo(this));
        }
    }

    /**
     * Builds, but does not start, a prefetch task and returns null when no identifier can be made.
     * It gets a prefetch identifier from the engine, lets the engine merge config, and keeps the
     * caller's logger on whichever config wins. It then creates the probe and response and
     * registers the task with the engine.
     */
    public final DslResponse<Output> newPrefetchTask(Input baseParams, String pageId, DslCallbackResult config, Function1<? super Output, Unit> callback) {
        DslCallbackResult effectiveConfig = config;
        long startTime = System.currentTimeMillis();
        ForestLogger logger = PrefetchLogger.logger;
        logger.record(new PrefetchStartEvent());
        CacheIdentifier identifier = this.engine.createIdentifier(baseParams, true);
        if (identifier == null) {
            logger.warn("PrefetchService", null, "prefetch", "failed to generate identifier");
            return null;
        }
        // config must be non-null here, unlike in createFetchTask; its logger is saved so a merged
        // config keeps it.
        DslLogger dslLogger = config.logger;
        DslCallbackResult mergedConfig = this.engine.mergeConfig(baseParams, identifier, config);
        if (mergedConfig != null) {
            effectiveConfig = mergedConfig;
        }
        effectiveConfig.logger = dslLogger;
        CacheProbe probe = new CacheProbe(true, pageId, effectiveConfig, identifier, this);
        // Prefetch tasks carry Long.MAX_VALUE where fetch tasks carry the caller's request id.
        DslResponse<Output> dslResponse = new DslResponse<>(Long.MAX_VALUE, callback, this, probe);
        dslResponse.timeline.record(startTime, "preparing");
        dslResponse.timeline.begin();
        this.engine.registerTask(identifier, dslResponse);
        RecentTasks.Companion.getClass();
        DebugConfig.Companion.getClass();
        // In debug mode the task is appended to a history trimmed to the newest 100 records; any
        // error there is caught and the task is still returned.
        if (DebugConfig.enabled) {
            try {
                TaskRecord record = new TaskRecord(dslResponse);
                RecentTasks.tasks.addLast(record);
                while (true) {
                    ArrayDeque<TaskRecord> arrayDeque = RecentTasks.tasks;
                    if (arrayDeque.size() <= 100) {
                        break;
                    }
                    arrayDeque.removeFirst();
                }
                Outcome.constructor_impl(Unit.INSTANCE);
                return dslResponse;
            } catch (Throwable th) {
                Outcome.constructor_impl(new ResultFailure(th));
            }
        }
        return dslResponse;
    }

    /**
     * Unchecked entry point that casts the input, builds the task and starts it with execute; null
     * means no identifier.
     */
    public final DslResponse prefetch(Object baseParams, String pageId, DslCallbackResult config, Function1 callback) {
        DslResponse<Output> prefetchTask = newPrefetchTask((Input) baseParams, pageId, config, callback);
        if (prefetchTask == null) {
            return null;
        }
        prefetchTask.execute();
        return prefetchTask;
    }

    /**
     * Same preparation as newPrefetchTask for a non-prefetch probe, except that config may be null
     * and the caller's requestId is kept.
     */
    public final DslResponse<Output> createFetchTask(Input input, String pageId, Long requestId, DslCallbackResult config, Function1<? super Output, Unit> callback) {
        DslCallbackResult effectiveConfig = config;
        ForestLogger logger = PrefetchLogger.logger;
        logger.record(new FetchStartEvent());
        long startTime = System.currentTimeMillis();
        CacheIdentifier identifier = this.engine.createIdentifier(input, false);
        DslLogger dslLogger = null;
        if (identifier == null) {
            logger.warn("PrefetchService", null, "createFetchTask", "failed to generate identifier");
            return null;
        }
        if (config != null) {
            dslLogger = config.logger;
        }
        // When the engine merges nothing, the caller's config, possibly null, is used as is; when
        // it merges, the saved logger, null without a config, is copied over.
        DslCallbackResult mergedConfig = this.engine.mergeConfig(input, identifier, config);
        if (mergedConfig == null) {
            if (config != null) {
                effectiveConfig.logger = dslLogger;
            }
        } else {
            effectiveConfig = mergedConfig;
            effectiveConfig.logger = dslLogger;
        }
        DslResponse<Output> dslResponse = new DslResponse<>(requestId, callback, this, new CacheProbe(false, pageId, effectiveConfig, identifier, this));
        dslResponse.timeline.record(startTime, "preparing");
        dslResponse.timeline.begin();
        this.engine.registerTask(identifier, dslResponse);
        return dslResponse;
    }

    /**
     * The bit with value 8 drops config to null; requestId is always null here.
     */
    public static DslResponse createFetchTask$default(PrefetchCache cache, CacheIdentifier identifier, String pageId, DslCallbackResult config, Function1 callback, int mask) {
        return cache.createFetchTask(identifier, pageId, null, (mask & 8) != 0 ? null : config, callback);
    }

    /**
     * Stores the settings, builds the pool from onlyOnce, trimTarget and the engine, and stamps
     * lastTrimTime with the construction time, so the first trim is throttled from then.
     */
    public PrefetchCache(String serviceName, boolean persistent, long ttlMillis, long maxAgeMillis, CacheMode cachePolicy, boolean onlyOnce, int poolLimit, int trimTarget, CacheEngine engine, int mask) {
        // bits of the mask select the default values of the trailing parameters
        if ((mask & 0x40) != 0) {
            // Example: DEFAULT_CACHE passes 576, which is 0x200 plus 0x40, so onlyOnce is forced
            // false while its poolLimit of 25 and trimTarget of 40 are kept.
            onlyOnce = false;
        }
        if ((mask & 0x80) != 0) {
            poolLimit = 35;
        }
        if ((mask & 0x100) != 0) {
            trimTarget = 80;
        }
        // Read once, so later changes to RepoConfig.mode do not affect this cache.
        int mode = this.repoMode = RepoConfig.mode;
        this.serviceName = serviceName;
        this.persistent = persistent;
        this.reuseEnabled = false;
        this.ttlMillis = ttlMillis;
        this.maxAgeMillis = maxAgeMillis;
        this.cachePolicy = cachePolicy;
        this.onlyOnce = onlyOnce;
        this.poolLimit = poolLimit;
        this.engine = engine;
        this.lazyRepo = mode < 0 ? LazyFactory.create(new RepoSupplier((PrefetchCache<Object, CacheResult>) (PrefetchCache) this)) : null;
        this.initialPoolLimit = this.poolLimit;
        this.trimTarget = trimTarget;
        this.runningCount = new AtomicInteger(0);
        this.pool = new ResourceCache<>(onlyOnce, trimTarget, engine);
        this.lastTrimTime = new AtomicLong(System.currentTimeMillis());
        // With a positive limit, a trim task is scheduled 100 s after construction.
        if (this.poolLimit > 0) {
            TaskScheduler.postDelayed(100000L, new ScheduledTrimTask((PrefetchCache<Object, CacheResult>) (PrefetchCache) this));
        }
    }

    public PrefetchCache() {
        throw null;
    }
}
