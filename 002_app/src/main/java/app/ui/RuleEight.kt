/*
 * Resolver rule for ComponentTypeNine nodes: filter claims them, resolution is handed to the
 * resolver that BaseResolver.findNext returns, and ComponentTypeNine is mapped to RuleEightMapper.
 */
package app.ui

class RuleEight(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        val n = input.takeIf { it is ComponentTypeNine } ?: return null
        return n
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        // Builds no components itself, so with no next resolver the result is an empty list.
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(ComponentTypeNine::class.java to { u: String, t: String ->
        RuleEightMapper(u, t) as ModuleFactory<*>
    })
}
