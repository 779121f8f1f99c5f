/*
 * Claims OrderSummaryBO nodes, delegates their resolution onward, and maps OrderSummaryBO to
 * RuleFifteenMapper; RuleFive claims and maps the same node type.
 */
package app.ui

class RuleFifteen(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        val l = input.takeIf { it is OrderSummaryBO } ?: return null
        return l
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        // No components are built here, and a missing next resolver gives an empty list.
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(OrderSummaryBO::class.java to { p: String, m: String ->
        RuleFifteenMapper(p, m) as ModuleFactory<*>
    })
}
