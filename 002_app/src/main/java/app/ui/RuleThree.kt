/*
 * Claims ComponentTypeFive nodes, shared with RuleFourteen, maps them to RuleThreeMapper, and
 * passes resolution to the resolver that BaseResolver.findNext returns.
 */
package app.ui

class RuleThree(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        val id = input.takeIf { it is ComponentTypeFive } ?: return null
        return id
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        // Produces no components of its own, so without a next resolver the list is empty.
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(ComponentTypeFive::class.java to { cu: String, co: String ->
        RuleThreeMapper(cu, co) as ModuleFactory<*>
    })
}
