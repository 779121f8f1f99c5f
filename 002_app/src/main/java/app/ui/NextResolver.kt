/*
 * Resolves one typed node into list items. resolve stores the session, binds and refreshes the
 * presenter found for key and subKey, runs the prepare hook, and then asks the subclass to build
 * the items. Because prepare runs before buildItems, any state that prepare sets is ready when the
 * items are built.
 */
package app.ui

abstract class NextResolver<BO: ModuleNode>(private val key: String, private val subKey: String) :
    ModuleFactory<BO> {
    private var session: RenderSession? = null

    final override fun resolve(context: ResolveContext, node: BO): List<GroupItem> {
        session = context.session
        val presenter = context.container.find(key, subKey)

        val enabled = context.enabled

        presenter?.let {
            it.bind(node)
            if (enabled) {
                // When enabled, the presenter is refreshed here and again after the block, so it
                // refreshes twice.
                it.refresh()
                when (ModeHolder().mode) {
                    RenderMode.GROUP, RenderMode.ITEM, RenderMode.LIST, RenderMode.NONE -> Unit
                }
            }
            it.refresh()
        }

        prepare(context)

        val items = buildItems(context.context, node)

        // This only checks that a CheckoutMarker exists; the result is discarded, and a missing
        // marker is just reported.
        if (context.enabled) {
            context.source.find(CheckoutMarker::class.java) as? CheckoutMarker
                ?: OspErrorLogger.reportError { IllegalArgumentException("CheckoutMarker not found") }
        }

        return items
    }

    protected open fun prepare(context: ResolveContext) {}

    protected abstract fun buildItems(context: ModuleContext, node: BO): List<GroupItem>
}
