/*
 * Same four fields as FeatureItem2 without @DrawableRes, and toString also prints FeatureItem.
 */
package app.ui

data class FeatureItemData(
    val iconRes: Int,
    val text: String,
    val useGradient: Boolean,
    val gradientText: String?
) {
    override fun toString(): String =
        "FeatureItem(iconRes=$iconRes, text=$text, useGradient=$useGradient, gradientText=$gradientText)"
}
