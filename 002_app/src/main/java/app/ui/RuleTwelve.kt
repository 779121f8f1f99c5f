/*
 * Claims FreeGiftBO nodes, registers RuleTwelveMapper for them, and delegates resolution to the
 * resolver that findNext returns.
 */
package app.ui

class RuleTwelve(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        val v = input.takeIf { it is FreeGiftBO } ?: return null
        return v
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        // A null next resolver turns into an empty list.
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(FreeGiftBO::class.java to { x: String, s: String ->
        RuleTwelveMapper(x, s) as ModuleFactory<*>
    })
}
