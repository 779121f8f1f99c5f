package app.ui

/**
 * Context for transforming the PDP list.
 *
 * @property firstScreenModuleFilterEnabled whether the module filter for first-screen rendering is enabled
 * @property transformDataProviders data providers keyed by class
 */
internal data class PdpListTransformContext(
    val firstScreenModuleFilterEnabled: Boolean = false,
    val transformDataProviders: Map<Class<*>, Any> = MapUtils2.createEmptyMap(),
)
