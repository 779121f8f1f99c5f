package app.ui

import java.io.Serializable

data class PdpVariantState(
    val id: String,
    val title: String? = null,
    /**
     * Map option name (eg "Size") to selected label (eg "M").
     */
    val options: Map<String, String>,
    val availableForSale: Boolean,
    /** Variant-scoped image URLs. */
    val imageUrls: List<String> = emptyList(),
    /** Whether this variant is eligible for native checkout. */
    val eligibleForNativeCheckout: Boolean = false,
) : Serializable {
    /**
     * An empty selection matches any variant. Otherwise each selected pair must appear among the
     * options, ignoring case. Extra variant options do not block a match.
     */
    fun match(selected: Map<String, String>): Boolean {
        if (selected.isEmpty()) return true
        return selected.all { (type, value) ->
            options.any { (optType, optValue) ->
                optType.equals(type, ignoreCase = true) &&
                    optValue.equals(value, ignoreCase = true)
            }
        }
    }
}
