/*
 * Handles a color pick in the gift color banner. It resolves the picked color against the saved
 * colors, stores the result as the banner's selection, rebinds the selector with the merged list,
 * posts a ColorSelectedEvent and logs the pick.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.GiftColorInfo
import com.bytedance.android.livesdk.model.Gift

class ColorSelectionHandler(
    val colors: List<GiftColorInfo>,
    val colorPickerInfo: Gift.ColorPickerInfo?,
    val banner: GiftColorBanner,
    val giftId: Long,
    val palette: BannerPalette
) : ColorSelectionListener {
    override fun onColorSelected(selected: GiftColorInfo) {
        val foundColor = GiftColorUtils.findSavedColor(
            targetColorId = selected.colorId,
            colorPickerInfo = colorPickerInfo,
            colors = colors
        )
        // A saved entry with the same id is preferred over the passed object.
        val selectedColor = foundColor ?: selected

        banner.colorSelection.selected = selectedColor
        // Clearing the key makes the banner's next createView rebind its colors instead of
        // treating the palette as unchanged.
        banner.clearPaletteKey()
        // The recent id per gift is read under the gift id string, and -1 is used when nothing is
        // stored.
        val recentColorId = GiftColorPrefs.prefs.value.getLong(giftId.toString(), -1L)

        val recentColorInfo = GiftColorUtils.findSavedColor(
            targetColorId = recentColorId,
            colorPickerInfo = colorPickerInfo,
            colors = colors
        )

        banner.findSelectorView()?.setPalette(palette)
        banner.findSelectorView()?.bindColors(
            ColorPaletteState(
                colors = GiftColorUtils.mergeColors(colors, recentColorInfo, banner.colorSelection.selected),
                selectedColorId = selectedColor.colorId!!,
                giftId = giftId
            )
        )
        val selectColorId = selectedColor.colorId
        EventBus
            .getInstance().post(ColorSelectedEvent(selectColorId, true))
        // The position is 1-based: a color at index 2 logs 3, and a color missing from the merged
        // list logs 1.
        val selectPosition = GiftColorUtils.mergeColors(colors, recentColorInfo, selectedColor)
            .indexOfFirst { it.colorId == selectedColor.colorId }
            .takeIf { it >= 0 }
            ?.plus(1)
            ?: 1

        val procedureId = GiftColorUtils.buildColorReasons(
            colorInfo = selectedColor,
            colorInfo2 = recentColorInfo,
            colorInfo3 = banner.colorSelection.selected
        )

        val selectedColorId = selectedColor.colorId
        ColorPickerLogger.log(
            selectPosition,
            procedureId,
            giftId,
            selectedColorId
        )
    }
}
