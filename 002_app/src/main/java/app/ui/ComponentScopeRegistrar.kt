/*
 * Registers a TaskScheduler7 factory under the SceneContext key with a null scope. It then creates
 * a single ComponentScope2 over the host's scope registry and registers a factory that returns
 * that same instance for every lookup, ignoring both arguments. The caller's block runs last, on
 * that instance.
 */
package app.ui

object ComponentScopeRegistrar {
    @JvmStatic
    fun registerScope(registry: ComponentRegistry3, provider: ModuleKey, block: ComponentScope2.() -> Unit) {
        log("register component ${TaskScheduler7::class.java.name} api ${SceneContext::class.java.name}")
        val holder = ComponentHolder()
        registry.host.registerComponent(
            null, LoadMode.IMMEDIATE, null,
            SceneContext::class.java, TaskScheduler7::class.java
        ) {
            TaskScheduler7(holder, registry, provider)
        }
        val scope = ComponentScope2(registry.host.scopeRegistry)
        registry.host.scopeRegistry.registerFor(ComponentScope2::class.java, null) { _, _ -> scope }
        scope.block()
    }
}
