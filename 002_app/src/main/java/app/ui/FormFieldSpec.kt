/*
 * Holds the description of one form input: its ids, the text shown to the user, the input type,
 * where it is validated, an optional length limit and prefix, and its rules. needEncryption is
 * fixed to true. hashCode and toString are written by hand so that both include that fixed flag.
 */
package app.ui

data class FormFieldSpec(
    val elementId: String,
    val paramName: String,
    val sdkValidationElementId: String?,
    val isRequired: Boolean,
    val displayName: String,
    val placeholder: String?,
    val type: FieldType,
    val validationSource: ValidationSource,
    val maxLength: Int?,
    val prefix: String?,
    val rules: List<FormRule>
) {
    // Form fields are always sent encrypted.
    val needEncryption: Boolean = true

    /**
     * The hash starts from elementId and folds in each value in turn, multiplying by 31 at each
     * step, with 0 for any null. The generated equals ignores needEncryption because it is a body
     * property. Because it is always true, equal specs still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = elementId.hashCode()
        result = result * 31 + paramName.hashCode()
        result = result * 31 + (sdkValidationElementId?.hashCode() ?: 0)
        result = result * 31 + isRequired.hashCode()
        result = result * 31 + displayName.hashCode()
        result = result * 31 + (placeholder?.hashCode() ?: 0)
        result = result * 31 + type.hashCode()
        result = result * 31 + validationSource.hashCode()
        result = result * 31 + needEncryption.hashCode()
        result = result * 31 + (maxLength?.hashCode() ?: 0)
        result = result * 31 + (prefix?.hashCode() ?: 0)
        return result * 31 + rules.hashCode()
    }

    override fun toString(): String {
        // Prints under the PaymentMethodFormFieldSpec label and adds needEncryption after
        // validationSource.
        return "PaymentMethodFormFieldSpec(elementId=$elementId, paramName=$paramName, " +
            "sdkValidationElementId=$sdkValidationElementId, isRequired=$isRequired, displayName=$displayName, " +
            "placeholder=$placeholder, type=$type, validationSource=$validationSource, " +
            "needEncryption=$needEncryption, maxLength=$maxLength, prefix=$prefix, rules=$rules)"
    }
}
