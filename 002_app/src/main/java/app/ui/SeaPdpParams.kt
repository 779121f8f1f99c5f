/*
 * Builds a card model whose params map comes from one of two sources picked by mode. A negative
 * mode uses a settings map computed lazily on first read. Any other mode uses extraParams, which
 * is created empty on first read.
 */
package app.ui

class SeaPdpParams(
    c: AbilityHost,
    data: PdpEmptyComponent,
    cardState: CardCallback4,
) : CardModel2<PdpEmptyComponent>(c, data, cardState) {
    var extraParams: MutableMap<String, Any?>? = null
    var hasOverride: Boolean = false
    val mode = FeatureFlags.modeFlags
    val params: Map<String, Any?>
        get() {
            return if (mode < 0) {
                // lazyParams is non-null exactly when mode is negative, because both are decided
                // from the same mode value.
                lazyParams!!.value
            } else {
                // The created map is stored back into extraParams, so later reads return the same
                // instance.
                extraParams ?: mutableMapOf<String, Any?>().also { extraParams = it }
            }
        }
    val lazyParams = if (mode < 0) {
        lazy { SettingLoader.computeParamsMap { pdpSettingsStatus() } }
    } else null

}
