package app.ui

object DiversionHostNames {

    val EMPTY: List<String> = emptyList()

    val hostNamesLazy: LazyVisibleValue<List<String>> = LazyFactory.createCurrent {
        val settings: InjectHostInfoExperiment? = SettingsManager.instance().getValueSafely(InjectHostInfoExperiment.INSTANCE)
        // Both a missing setting and null hostNames give an empty list.
        settings?.hostNames ?: listOf()
    }

    /** Configured host names, trimmed; falls back to [EMPTY] when none are configured. */
    val HOST_NAMES: Set<String>
        get() {
            val hosts: List<String> = hostNamesLazy.value.ifEmpty { EMPTY }
            // Trimming happens before toSet, so " a" and "a" merge into one host.
            return hosts.map { it.trim() }.toSet()
        }
}
