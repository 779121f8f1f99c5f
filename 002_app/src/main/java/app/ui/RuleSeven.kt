/*
 * Claims AddNoteStatementBO nodes, registers RuleSevenMapper as their factory, and hands
 * resolution to the resolver that BaseResolver.findNext returns for this rule.
 */
package app.ui

class RuleSeven(
    flag: String
) : BaseResolver(flag) {
    override fun filter(input: ModuleNode): ModuleNode? {
        val p = input.takeIf { it is AddNoteStatementBO } ?: return null
        return p
    }

    override fun resolve(context: ResolveContext, module: ModuleNode): List<ComponentModel> {
        // Builds nothing itself, so an absent next resolver yields an empty list.
        val next = BaseResolver.findNext(this, module) as ModuleResolver?
        return next?.resolve(context, module) ?: emptyList()
    }

    override fun getRendererMap(): Map<Class<*>, (String, String) -> ModuleFactory<*>> = mapOf(AddNoteStatementBO::class.java to { j: String, b: String ->
        RuleSevenMapper(j, b) as ModuleFactory<*>
    })
}
