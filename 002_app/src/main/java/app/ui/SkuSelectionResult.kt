/*
 * Pairs a map of selected options with a selected variant id that may be null. toString labels it
 * Result.
 */
package app.ui

data class SkuSelectionResult(
    val selectedOptions: Map<String, String>,
    val selectedVariantId: String?
) {
    override fun toString(): String =
        "Result(selectedOptions=$selectedOptions, selectedVariantId=$selectedVariantId)"
}
