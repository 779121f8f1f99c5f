/*
 * Function0 that builds a scope from a new job plus IoDispatcher's dispatcher, and records the
 * combined context on the LynxKitView before returning the scope.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Scope上下文提供器 - 创建协程Scope，并把上下文记录到 owner 上
 */
public final class ScopeContextProvider extends LambdaBase implements Function0 {
    
    public final LynxKitView owner;
    
    public ScopeContextProvider(LynxKitView owner) {
        super(0);
        this.owner = owner;
    }
    
    @Override
    public final Object invoke() {
        var job = Dispatchers.createJob();
        var dispatcher = Dispatchers2.DEFAULT;
        CoroutineContext context = CoroutineContextFactory.combine(job, IoDispatcher.INSTANCE.getDispatcher());
        // The context is stored before the scope is built, so owner.scopeContext matches the scope
        // just returned. Each later invoke overwrites it.
        owner.scopeContext = context;
        return CoroutineScopeFactory.create(context);
    }
}
