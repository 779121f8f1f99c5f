/*
 * Claims SkuSelectionBo nodes and registers RuleElevenMapper as their factory, while resolution
 * itself is delegated to the resolver that BaseResolver.findNext returns.
 */
package app.ui

class RuleEleven(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        val p = input.takeIf { it is SkuSelectionBo } ?: return null
        return p
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        // When findNext gives null, the safe call falls through to an empty list.
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(SkuSelectionBo::class.java to { o: String, s: String ->
        RuleElevenMapper(o, s) as ModuleFactory<*>
    })
}
