/*
 * Creates one static scope at class load from a fresh job and Dispatchers2.DEFAULT, shared by
 * every reader of scope.
 */
package app.ui;

// 静态持有的协程 Scope
public final class GlobalScopeHolder {
    
    public static final CoroutineScope2 scope;

    static {
        Object o = GlobalScopeHolder.scope;
        scope = CoroutineScopeFactory.create(
            CoroutineContextFactory.combine(Dispatchers.createJob(), Dispatchers2.DEFAULT)
        );
    }
}
