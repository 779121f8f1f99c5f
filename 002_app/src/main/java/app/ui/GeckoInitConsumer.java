/*
 * Consumer that, when handed true, launches a GeckoInitBlock on a coroutine scope belonging to the
 * GeckoGlobalInitTask; false does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.requesttask.idle.GeckoGlobalInitTask;

/**
 * 回调：收到 true 时在协程作用域中启动 Gecko 初始化
 */
public final class GeckoInitConsumer<T> implements Consumer2 {
    
    public final GeckoGlobalInitTask task;
    
    public GeckoInitConsumer(GeckoGlobalInitTask task) {
        this.task = task;
    }
    
    @Override
    public final void accept(Object resourceReady) {
        TraceLogger.begin("GeckoGlobalInitTask@32bd.doInBackground$background$1");
        
        // The argument is cast and unboxed, so a null or non-Boolean value throws.
        if ((Boolean) resourceReady) {
            var owner = task;
            BaseScope scope;
            // A negative mode takes the task's lazyScope. Otherwise the task's scope field is
            // used; on first need it is created with a new job and Dispatchers2.IO and stored
            // back, so later calls reuse it.
            if (owner.mode < 0) {
                scope = (BaseScope) owner.lazyScope.getValue();
            } else {
                // 首次使用时创建并缓存作用域
                scope = owner.scope;
                if (scope == null) {
                    CoroutineScope2 created = CoroutineScopeFactory.create(CoroutineContextFactory.combine(Dispatchers.createJob(), Dispatchers2.IO));
                    scope = created;
                    owner.scope = created;
                }
            }
            CoroutineLauncher.launch(scope, null, null, new GeckoInitBlock(null), 3);
        }
        TraceLogger.end("GeckoGlobalInitTask@32bd.doInBackground$background$1");
    }
}
