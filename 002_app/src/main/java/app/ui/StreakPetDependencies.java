/*
 * Holder for two coroutine context parts given at construction. StreakPetDataSource builds its
 * scope from context.
 */
package app.ui;

public final class StreakPetDependencies {
    public final CoroutineContextHolder2 dataSource;
    public final CoroutineContextHolder2 context;

    public StreakPetDependencies(final CoroutineDispatcher2 dataSource, final CoroutineContext3 context) {
        this.dataSource = dataSource;
        this.context = context;
    }
}
