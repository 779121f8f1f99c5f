/*
 * Claims ComponentTypeFour nodes, as RuleTwo does, maps that type to RuleThirteenMapper, and
 * defers resolution to the next resolver.
 */
package app.ui

class RuleThirteen(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        // For any other node type, filter returns null.
        val q = input.takeIf { it is ComponentTypeFour } ?: return null
        return q
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    /**
     * The lambda hands both strings straight to RuleThirteenMapper.
     */
    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(ComponentTypeFour::class.java to { n: String, d: String ->
        RuleThirteenMapper(n, d) as ModuleFactory<*>
    })
}
