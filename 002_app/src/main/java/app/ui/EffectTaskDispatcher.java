/*
 * Turns each effect request into a task and queues it on the repository's executor. Each method
 * makes a fresh request id and stores the caller's callback under that id in the repository's
 * callback manager. It then builds a task, in most methods choosing between a cache-reading and a
 * network variant by a boolean flag, and submits it. Nothing is returned, so callers hear back
 * only through the callback keyed by that id. If the repository has no executor, the task is built
 * but never submitted.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.Map;

import effecttasks.FetchEffectListCacheTask;

public final class EffectTaskDispatcher {
    /**
     * Shared with every task built here; it supplies the callback manager and the executor, and is
     * passed into each task.
     */
    public final EffectConfigModel repository;

    public EffectTaskDispatcher(EffectConfigModel effectListRepository) {
        this.repository = effectListRepository;
    }

    /**
     * With z true the cache task is built; otherwise the network task is built, and only that task
     * receives str3 and the map. A null callback is skipped, so nothing is registered for that
     * request id.
     */
    public final void fetchCategoryEffect(String str, String str2, int i, int i2, int i3, String str3, boolean z, int i4, Map map, EffectCallback effectCallback) {
        String requestId = RequestIdGenerator.newRequestId();
        if (effectCallback != null) {
            this.repository.callbackManager.register(requestId, effectCallback);
        }
        EffectTask fetchCategoryEffectCacheTask = z ? new FetchCategoryEffectCacheTask(this.repository, str, requestId, str2, i, i2, i3, i4) : new FetchCategoryEffectNetTask(this.repository, str, requestId, str2, i, i2, i3, str3, i4, map);
        TaskExecutor taskExecutor = this.repository.taskExecutor;
        if (taskExecutor != null) {
            taskExecutor.submit(fetchCategoryEffectCacheTask);
        }
    }

    /**
     * The one entry point with no cache-or-network choice: it always builds a FetchEffectTask for
     * the given string.
     */
    public final void fetchEffect(String str, EffectCallback effectCallback) {
        String requestId = RequestIdGenerator.newRequestId();
        if (effectCallback != null) {
            this.repository.callbackManager.register(requestId, effectCallback);
        }
        FetchEffectTask fetchEffectTask = new FetchEffectTask(this.repository, str, requestId);
        TaskExecutor taskExecutor = this.repository.taskExecutor;
        if (taskExecutor != null) {
            taskExecutor.submit(fetchEffectTask);
        }
    }

    public final void fetchEffectList(String str, boolean z, Map map, EffectCallback effectCallback) {
        // tracked keeps the result of enter, so exit runs only after an enter that returned true
        // and the pair stays balanced.
        boolean tracked = MethodIDManager.enter(202056);
        String requestId = RequestIdGenerator.newRequestId();
        this.repository.callbackManager.register(requestId, effectCallback);
        EffectTask fetchEffectListCacheTask = z ? new FetchEffectListCacheTask(this.repository, str, requestId) : new FetchEffectListNetTask(this.repository, str, requestId, map);
        TaskExecutor taskExecutor = this.repository.taskExecutor;
        if (taskExecutor != null) {
            taskExecutor.submit(fetchEffectListCacheTask);
        }
        if (tracked) {
            MethodIDManager.exit();
        }
    }

    public final void fetchEffectListLazy(String str, boolean z, Map map, EffectCallback effectCallback) {
        String requestId = RequestIdGenerator.newRequestId();
        this.repository.callbackManager.register(requestId, effectCallback);
        // z picks FetchEffectLazyTask; otherwise the lazy network variant is built, which also
        // takes the map.
        EffectTask fetchEffectLazyTask = z ? new FetchEffectLazyTask(this.repository, str, requestId) : new FetchEffectListNetTaskForLazy(this.repository, str, requestId, map);
        TaskExecutor taskExecutor = this.repository.taskExecutor;
        if (taskExecutor != null) {
            taskExecutor.submit(fetchEffectLazyTask);
        }
    }

    public final void fetchPanelInfo(String str, boolean z, String str3, int i, int i2, boolean z2, int i3, Map map, EffectCallback effectCallback) {
        EffectTask fetchPanelInfoTask;
        String requestId = RequestIdGenerator.newRequestId();
        if (effectCallback != null) {
            this.repository.callbackManager.register(requestId, effectCallback);
        }
        // Here z is passed through to both tasks unchanged; z2 is what chooses cache over network,
        // and each branch logs its choice first.
        if (z2) {
            EffectLogger.info("EffectListRepository", "fetchPanelInfo FetchPanelInfoCacheTask");
            fetchPanelInfoTask = new FetchPanelInfoCacheTask(this.repository, str, requestId, z, str3, i, i2, i3);
        } else {
            EffectLogger.info("EffectListRepository", "fetchPanelInfo FetchPanelInfoTask");
            fetchPanelInfoTask = new FetchPanelInfoTask(this.repository, str, requestId, z, str3, i, i2, i3, map);
        }
        TaskExecutor taskExecutor = this.repository.taskExecutor;
        if (taskExecutor != null) {
            taskExecutor.submit(fetchPanelInfoTask);
        }
    }
}
