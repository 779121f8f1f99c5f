/*
 * OpenEvent subtype that holds only the schema string to open.
 */
package app.ui

data class OpenSchema(
    val schema: String
) : OpenEvent()
