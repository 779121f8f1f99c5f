/*
 * Claims ExtraFeeHintBO nodes, shared with RuleSix, registers RuleTenMapper for that type, and
 * delegates resolution to the resolver that BaseResolver.findNext returns.
 */
package app.ui

class RuleTen(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        val p = input.takeIf { it is ExtraFeeHintBO } ?: return null
        return p
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        // A missing next resolver means an empty list.
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(ExtraFeeHintBO::class.java to { b: String, v: String ->
        RuleTenMapper(b, v) as ModuleFactory<*>
    })
}
