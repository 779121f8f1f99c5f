/*
 * Claims ElementKindP nodes, a type RuleSixteen also claims, and registers RuleFourMapper for that
 * type while deferring resolution to the next resolver.
 */
package app.ui

class RuleFour(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        val in_ = input.takeIf { it is ElementKindP } ?: return null
        return in_
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        // Returns the next resolver's list unchanged, or an empty list if there is none.
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(ElementKindP::class.java to { r: String, i: String ->
        RuleFourMapper(r, i) as ModuleFactory<*>
    })
}
