/*
 * Claims ExtraFeeHintBO nodes, as RuleTen also does, maps that type to RuleSixMapper, and
 * delegates resolution to the next resolver.
 */
package app.ui

class RuleSix(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        // Any other node type makes filter return null.
        val i = input.takeIf { it is ExtraFeeHintBO } ?: return null
        return i
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    /**
     * Each call creates a new RuleSixMapper from the two strings.
     */
    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(ExtraFeeHintBO::class.java to { c: String, o: String ->
        RuleSixMapper(c, o) as ModuleFactory<*>
    })
}
