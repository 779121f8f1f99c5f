/*
 * Holds one BFF item as a type plus key; the validator rebuilds each kept item in this shape.
 */
package app.ui

data class EcSimpleTabBffItemData(
    val type: EcSimpleTabItemType,
    val key: String,
)
