/*
 * Claims ComponentTypeFive nodes, as RuleThree also does, defers their resolution to the next
 * resolver, and maps ComponentTypeFive to RuleFourteenMapper.
 */
package app.ui

class RuleFourteen(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        // For any other node, filter returns null.
        val d = input.takeIf { it is ComponentTypeFive } ?: return null
        return d
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    /**
     * The lambda passes both strings straight to the RuleFourteenMapper constructor.
     */
    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(ComponentTypeFive::class.java to { af: String, g: String ->
        RuleFourteenMapper(af, g) as ModuleFactory<*>
    })
}
