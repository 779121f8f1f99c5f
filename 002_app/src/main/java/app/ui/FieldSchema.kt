/*
 * Names a field, its expected Java class and its FieldPath; as a data class, equality compares all
 * three.
 */
package app.ui

data class FieldSchema(
    val name: String,
    val type: Class<*>,
    val path: FieldPath
)
