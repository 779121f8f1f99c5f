/*
 * Accepts only ComponentTypeTen nodes, passes resolution on to the next resolver, and registers
 * chipThirtyEight as the factory that renders that node class.
 */
package app.ui

class InstanceFilterTen(name: String) : BaseResolver(name) {
    override fun filter(node: ModuleNode): ModuleNode? {
        return node as? ComponentTypeTen
    }

    override fun resolve(context: ResolveContext, node: ModuleNode): List<ModuleNode> {
        // If findNext returns null the result is empty; any non-null result that is not a
        // NextResolver fails this cast.
        val next = findNext(node) as NextResolver?
        return next?.resolve(context, node) ?: emptyList()
    }

    override fun rendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> {
        return mapOf<Class<*>, (String, String) -> ModuleFactory<*>>(
            ComponentTypeTen::class.java to ::chipThirtyEight,
        )
    }
}
