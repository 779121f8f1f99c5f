/*
 * Function0 that builds a brand-new scope on every invoke, from a fresh job and
 * Dispatchers2.DEFAULT. Callers never receive a shared instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * DefaultScopeProvider 默认作用域提供者
 * 返回默认的协程作用域
 */
public final class DefaultScopeProvider extends LambdaBase implements Function0 {
    
    public DefaultScopeProvider() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        var job = Dispatchers.createJob();
        return CoroutineScopeFactory.create(
            CoroutineContextFactory.combine(job, Dispatchers2.DEFAULT)
        );
    }
}
