/*
 * Turns a module node into list items for one key. resolveItems runs its guards, binds the
 * presenter for that key, and then hands a typed node to the subclass's resolveNode. The filter
 * passed in is held in a field only while resolveNode runs, so create, which picks a factory from
 * rendererMap by node class, sees that filter only during that call.
 */
package app.ui

abstract class BaseResolver<BO : ModuleNode>(private val key: String): ComponentSource {

    protected var filter: ((String) -> Boolean)? = null

    final override fun resolveItems(context: ResolveContext,
                              node: ModuleNode?,
                              onlyRender: ((String) -> Boolean)?,
                              filter: ((String) -> Boolean)?): List<GroupItem> {
        // When the render predicate rejects this key, the result is an empty list, before the node
        // is even checked.
        if (onlyRender != null && !onlyRender.invoke(key)) {
            return listOf()
        }

        if (node == null) {
            OspErrorLogger.reportError { IllegalArgumentException("Node is null for $key") }
            return listOf()
        }

        val typedNode = toNode(node)
        if (typedNode == null) {
            OspErrorLogger.reportError { IllegalArgumentException("node not cast to $this") }
            return listOf()
        }

        val presenter = context.presenters.find(key)
        presenter?.bind(node)

        this.filter = filter

        val items = resolveNode(context, typedNode)

        // The filter is cleared here, so a call to create made outside resolveItems applies no
        // filter.
        this.filter = null
        return items
    }

    abstract fun resolveNode(context: ResolveContext, node: BO): List<GroupItem>

    abstract fun rendererMap(): Map<Class<*>, (key: String, path: String) -> ModuleFactory<*>>

    fun create(node: ModuleNode): ModuleFactory<*>? {
        val path = node.name
        // Only an explicit false from the filter skips the node; a null filter lets every path
        // through.
        if (filter?.invoke(path) == false) return null

        filter.let {
            val builder = rendererMap()
            val factory = builder[node.javaClass]?.invoke(key, path)
            return if (factory is ModuleFactory<*>) factory else null
        }
    }

    abstract fun toNode(node: ModuleNode): BO?
}
