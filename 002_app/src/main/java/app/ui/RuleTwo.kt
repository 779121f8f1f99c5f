/*
 * Claims ComponentTypeFour nodes, like RuleThirteen, maps them to RuleTwoMapper, and defers
 * resolution to the next resolver.
 */
package app.ui

class RuleTwo(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        val id = input.takeIf { it is ComponentTypeFour } ?: return null
        return id
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        // Returns the next resolver's list, or an empty list when none is found.
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(ComponentTypeFour::class.java to { t: String, s: String ->
        RuleTwoMapper(t, s) as ModuleFactory<*>
    })
}
