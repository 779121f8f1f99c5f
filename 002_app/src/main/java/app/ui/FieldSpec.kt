/*
 * Pairs a FieldSchema with an optional value; the secondary constructor builds the schema from its
 * name, type and path.
 */
package app.ui

data class FieldSpec(
    val schema: FieldSchema,
    val value: FieldValue?
) {
    constructor(name: String, type: Class<*>, path: FieldPath, value: FieldValue?) :
        this(FieldSchema(name, type, path), value)
}
