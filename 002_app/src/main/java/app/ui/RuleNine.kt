/*
 * Claims WaistBannerBO nodes, maps that type to RuleNineMapper, and leaves resolution to the
 * resolver that BaseResolver.findNext returns.
 */
package app.ui

class RuleNine(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        val i = input.takeIf { it is WaistBannerBO } ?: return null
        return i
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        // With no next resolver the result is an empty list, not null.
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(WaistBannerBO::class.java to { j: String, g: String ->
        RuleNineMapper(j, g) as ModuleFactory<*>
    })
}
