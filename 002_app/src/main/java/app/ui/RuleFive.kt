/*
 * Claims OrderSummaryBO nodes, like RuleFifteen, and maps that type to RuleFiveMapper, while
 * resolving is handed to the resolver BaseResolver.findNext returns.
 */
package app.ui

class RuleFive(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        // For other node types takeIf gives null, which ends filter early with null.
        val obj = input.takeIf { it is OrderSummaryBO } ?: return null
        return obj
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(OrderSummaryBO::class.java to { c: String, a: String ->
        RuleFiveMapper(c, a) as ModuleFactory<*>
    })
}
