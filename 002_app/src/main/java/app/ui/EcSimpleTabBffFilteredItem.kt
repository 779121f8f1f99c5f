/*
 * Records one BFF item dropped during validation, with its type value, key and reason code.
 */
package app.ui

data class EcSimpleTabBffFilteredItem(
    val type: String, val key: String, val reason: String
)
