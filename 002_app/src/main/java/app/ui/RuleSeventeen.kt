/*
 * Claims ComponentTypeNine nodes, the same type RuleEight claims, and maps that type to
 * RuleSeventeenMapper while deferring resolution to the next resolver.
 */
package app.ui

class RuleSeventeen(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        val w = input.takeIf { it is ComponentTypeNine } ?: return null
        return w
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        // The safe call turns a null next resolver into an empty list.
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(ComponentTypeNine::class.java to { ed: String, c: String ->
        RuleSeventeenMapper(ed, c) as ModuleFactory<*>
    })
}
