/*
 * Serializable shape of one section entry in a play item. Defaults let missing JSON fields decode
 * to empty text, preset colours and default nested objects.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
internal data class HangoutSectionItem(
    val id: String = "",
    val itemType: String = "",
    val priority: Int = 0,
    val title: String = "",
    val validTimeRange: HangoutValidTimeRange = HangoutValidTimeRange(),
    val titleColor: String = "#FFFFFF",
    val btnTitle: String = "",
    val btnTitleColor: String = "#FFFFFF",
    val btnBgColor: String = "#FFFFFF21",
    val btnImg: ImageStyle = ImageStyle(),
    val icon: ImageStyle = ImageStyle(),
    val bgImg: ImageStyle = ImageStyle(),
    val bgColor: String = "",
    val action: HangoutActionState = HangoutActionState(),
)
