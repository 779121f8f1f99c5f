/*
 * Claims ElementKindP nodes, like RuleFour, and maps them to RuleSixteenMapper, while resolving is
 * passed to the next resolver.
 */
package app.ui

class RuleSixteen(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        val x = input.takeIf { it is ElementKindP } ?: return null
        return x
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        // Returns that resolver's list as is, or an empty list when findNext gives null.
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(ElementKindP::class.java to { a: String, s: String ->
        RuleSixteenMapper(a, s) as ModuleFactory<*>
    })
}
