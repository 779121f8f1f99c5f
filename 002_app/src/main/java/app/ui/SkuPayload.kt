/*
 * Serializable SKU selection: a session id, the chosen options kept in insertion order, an
 * optional variant id and a changed flag.
 */
package app.ui

import java.io.Serializable
import java.util.LinkedHashMap

internal data class SkuPayload(
    val sessionId: String,
    val selectedSkuOptions: LinkedHashMap<String, String>,
    val selectedVariantId: String?,
    val changed: Boolean,
) : Serializable
