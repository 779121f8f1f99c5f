/*
 * Adds task bindings to a scheduler's preload context at runtime. A class that is already bound is
 * rejected.
 */
package app.ui

class TaskRegistrar(private val scheduler: TaskScheduler7) : TaskRegistrarBase() {
    override fun register(clazz: Class<*>, moduleKey: ModuleKey?, creator: (DiContainer) -> Any) {
        val duplicate = scheduler.preloadTaskContext.bindings.any { taskBinding ->
            taskBinding.serviceClass == clazz
        }
        if (duplicate) {
            throw DuplicateTaskException("duplicate already contain $clazz in runtime task registration")
        }
        // creator runs now, at registration, using the scheduler's container. The cast throws
        // ClassCastException if it returns anything other than a PreloadTask11.
        scheduler.preloadTaskContext.bindings.add(
            ServiceBinding(
                clazz,
                moduleKey,
                creator.invoke(scheduler.diContainer) as PreloadTask11
            )
        )
    }
}
