/*
 * Runs the given Runnable inside a coroutine launched in the shared app scope on the compute
 * dispatcher.
 */
package app.ui;

public final class CoroutineHelper2 {
    public static void runWithCoroutine(Runnable runnable) {
        CoroutineLauncher.launch(AppCoroutineScope.featureEnabledCache, Dispatchers2.compute, null, new CoroutineRunnableSuspendLambda(runnable, null), 2);
    }
}
