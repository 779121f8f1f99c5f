/*
 * Serializable description section: text, selling points and the about-product sheet state.
 */
package app.ui

import java.io.Serializable

data class PdpDescriptionState(
    val description: String?,
    val keySellingPoints: List<KeySellingPoint>,
    val aboutProductState: SheetState
) : Serializable
