/*
 * Claims ComponentTypeOne nodes, passes them on to the next resolver for resolution, and maps
 * ComponentTypeOne to RuleOneMapper.
 */
package app.ui

class RuleOne(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        // Input of any other type makes filter return null.
        val locator = input.takeIf { it is ComponentTypeOne } ?: return null
        return locator
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    /**
     * Each lambda call constructs a fresh RuleOneMapper from its two strings.
     */
    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(ComponentTypeOne::class.java to { a: String, s: String ->
        RuleOneMapper(a, s) as ModuleFactory<*>
    })
}
