package app.ui

import java.io.Serializable

/**
 * Serializable, so every field must stay serializable.
 */
data class PdpSkuOptionValueState(
    val value: String,
    val availableForSale: Boolean,
    /**
     * If false, this value is invalid in combination with the other option selection.
     *
     * Treated as true when unknown or for shippable.
     */
    val exists: Boolean = true,
) : Serializable
