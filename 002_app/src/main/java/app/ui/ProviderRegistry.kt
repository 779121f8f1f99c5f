/*
 * Maps async task store types to factories that produce AIGCTaskGateway instances. findProvider
 * builds a new gateway on each call from the first entry whose types contain the requested type,
 * and falls back to a new GenAiTaskServiceImpl when no entry matches.
 */
package app.ui

class ProviderRegistry {
    private val entries: MutableList<ProviderEntry> = mutableListOf()

    private val defaultFactory: () -> AIGCTaskGateway = { GenAiTaskServiceImpl() }

    init {
        // Each registration replaces an entry already present for the same store types.
        val genAiTypes = GenAiTaskServiceImpl().storeTypes
        entries.removeAll { it.types == genAiTypes }
        entries += ProviderEntry(
            types = genAiTypes,
            factory = { GenAiTaskServiceImpl() }
        )
        val secondaryTypes = SecondaryTaskServiceImpl().storeTypes
        entries.removeAll { it.types == secondaryTypes }
        entries += ProviderEntry(
            types = secondaryTypes,
            factory = { SecondaryTaskServiceImpl() }
        )
    }

    fun findProvider(type: AsyncTaskStoreType): AIGCTaskGateway {
        // Entries are searched in insertion order, so the GenAi entry wins when both type sets
        // contain the requested type.
        return entries.firstOrNull { it.types.contains(type) }?.factory?.invoke()
            ?: defaultFactory()
    }
}
