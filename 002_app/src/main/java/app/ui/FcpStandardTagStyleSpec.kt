/*
 * Built by TagStyleApplier from a resolved model. Null fields leave the target style unchanged,
 * and colors stay per-placement until a location picks one.
 */
package app.ui

data class FcpStandardTagStyleSpec(
    val tagHeightDp: Int? = null,
    val tagTextSizeSp: String? = null,
    val tagMarginStartDp: Int? = null,
    val tagMarginEndDp: Int? = null,
    val tagCornerRadiusDp: Int? = null,
    val backgroundColor: FcpStandardTagBackgroundColor? = null,
    val textColor: FcpStandardTagTextColor? = null,
) {
    /**
     * Prints itself as FcpStandardTagStyleABSpec and labels the colors tagBackgroundColor and
     * tagTextColor, so log output differs from the real class and property names.
     */
    override fun toString(): String =
        "FcpStandardTagStyleABSpec(tagHeightDp=$tagHeightDp, tagTextSizeSp=$tagTextSizeSp, " +
            "tagMarginStartDp=$tagMarginStartDp, tagMarginEndDp=$tagMarginEndDp, " +
            "tagCornerRadiusDp=$tagCornerRadiusDp, tagBackgroundColor=$backgroundColor, tagTextColor=$textColor)"
}
