/*
 * Claims only NodeKindL nodes, passes their resolution to the resolver that BaseResolver.findNext
 * returns, and registers RuleEighteenMapper as the factory for NodeKindL.
 */
package app.ui

class RuleEighteen(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        // Any other node type makes filter return null.
        val y = input.takeIf { it is NodeKindL } ?: return null
        return y
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    /**
     * Each call builds a new RuleEighteenMapper from the two strings.
     */
    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(NodeKindL::class.java to { x: String, x1: String ->
        RuleEighteenMapper(x, x1) as ModuleFactory<*>
    })
}
