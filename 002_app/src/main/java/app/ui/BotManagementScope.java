/*
 * Shared coroutine scope on the main dispatcher with a supervisor job.
 */
package app.ui;

public final class BotManagementScope {
    public static final CoroutineScope2 SCOPE = CoroutineScopeFactory.create(ContextCombiner.combine(SupervisorJobFactory.create(), Dispatchers.MAIN));
}
