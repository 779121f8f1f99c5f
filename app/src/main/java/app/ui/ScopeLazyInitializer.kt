package app.ui

/** Creates the scope that runs model work on the shared pool, on first access. */
class ScopeLazyInitializer : () -> TaskScope {
    override fun invoke(): TaskScope =
        CoroutineScopeFactory.create(ContextCombiner.combine(SupervisorJobFactory.create(), DispatcherProvider.pool))
}
