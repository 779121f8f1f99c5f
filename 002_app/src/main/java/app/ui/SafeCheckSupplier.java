package app.ui;

// Evaluates ActivityTaskScheduler.isLaunchBlocked(...) for the application
// context; any exception makes it report true.
public final class SafeCheckSupplier implements ValueSupplier {

    @Override
    public final Object get() {
        try {
            return ActivityTaskScheduler.isLaunchBlocked(AppContextHolder.context.getApplicationContext());
        } catch (Throwable th) {
            // Any Throwable, errors included, yields TRUE instead of propagating to the caller.
            return Boolean.TRUE;
        }
    }
}
