/*
 * Serializable state for a product page's return-policy section.
 */
package app.ui

import java.io.Serializable

data class PdpReturnSectionState(
    val title: String,
    val isFreeReturn: Boolean,
    val requirements: List<String>
) : Serializable
