/*
 * Presents the change-color banner for a gift. shouldShow decides whether a color selector appears
 * and stores the request's gift and colors. createView reads those stored values, so it must run
 * after shouldShow, and it binds a GiftColorSelectorView with a merged color list and a selected
 * id. A PaletteCacheKey of color ids, gift id and selected id lets createView skip rebinding when
 * nothing changed, and clearPaletteKey forces the next rebind. The shared ColorSelectionState
 * carries the selected, recent and last choices between views.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.gift.model.GiftColorInfo
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import kotlin.jvm.internal.AwS617S0100000_22_I1
import online.lihon.tiktok.R

class GiftColorBanner(
    val containerView: View,
    val colorSelection: ColorSelectionState
) : BannerPresenterBase<GiftColorSelectorView> (
    itemView = containerView,
    bannerViewId = R.id.y19,
    xMarqueeBannerViewId = R.id.y18,
    clazz = GiftColorSelectorView::class.java
) {
    var gift: Gift? = null
    /**
     * The first value is the resolved color list; the second is the default color id used when
     * there is no recent or saved color.
     */
    var colorsAndDefault: Pair<List<GiftColorInfo>, Long> = Pair(emptyList(), 0L)
    var paletteKey: PaletteCacheKey? = null
    var lastColorId: Long = -1L
    @JvmField
    val bannerType: BannerType5 = BannerType5.CHANGE_COLOR


    override fun getBannerType() : BannerType5 {
        return bannerType
    }

    override fun shouldShow(request: BannerRequest): Boolean {
        val gift = request.gift
        val hasColorPicker = GiftColorUtils.hasColorPicker(gift?.colorPickerInfo)


        // For a gift without a color picker that has a panel banner in a VIDEO room, the selector
        // is hidden and all three selection fields are reset.
        if (!hasColorPicker && gift != null && gift.isPanelBannerGift().isTrue() && gift.giftPanelBanner != null &&
            request.room?.streamType == LiveMode.VIDEO) {
            colorSelection.selected = null
            colorSelection.recentColorId = null
            colorSelection.lastSelection = null
            return false
        }

        colorsAndDefault = GiftColorUtils.resolveColorSelection(request.colorSource)

        val colors = colorsAndDefault.first
        this.gift = gift
        // With one color or none and no picker there is nothing to choose, so the selection and
        // the palette key are reset.
        if (colors.size <= 1 && !hasColorPicker) {
            colorSelection.selected = null
            colorSelection.recentColorId = null
            colorSelection.lastSelection = null
            paletteKey = null
            return false
        }

        return true
    }

    /**
     * Leaves the choice among the stored selection, the pending recent id and the fallback to
     * GiftColorUtils.
     */
    fun resolveColorId(defaultColorId: Long): Long {
        return GiftColorUtils.resolveColorId(
            gift = this.gift,
            fallbackColorId = defaultColorId,
            preferredColorId = colorSelection.selected?.colorId,
            pendingColorId = colorSelection.recentColorId
        )
    }

    override fun createView(
        request: BannerRequest,
        bindInfo: BannerBindInfo,
        bindOptions: BannerBindOptions
    ): View? {
        val selectorView = getSelectorView() ?: return null

        val colorPickerInfo = gift?.colorPickerInfo
        val colors = colorsAndDefault.first
        val giftId = request.giftId

        selectorView.setPalette(request.palette)
        colorSelection.bindGift(giftId)

        // A cached key from another gift is dropped, so switching gifts always rebinds.
        val paletteCacheKey = paletteKey?.let { currentKey ->
            if (currentKey.giftId == giftId) currentKey else null
        }
        paletteKey = paletteCacheKey

        val isListView = GiftColorUtils.hasColorPicker(colorPickerInfo)

        // The saved id from prefs is looked up only when the gift has a color picker.
        val savedColor = if (isListView) {
            val savedColorId = GiftColorPrefs.prefs.value.getLong(giftId.toString(), -1L)
            GiftColorUtils.findSavedColor(savedColorId, colorPickerInfo, colors)
        } else {
            null
        }

        val recentColor = GiftColorUtils.findRecentColor(giftId, colorPickerInfo, colors)
        // A recent color takes precedence over the saved one when the lists are merged.
        val displayColors = when {
            recentColor != null -> GiftColorUtils.mergeColors(
                baseColors = colors,
                recentColorInfo = recentColor,
                selectedColor = colorSelection.selected
            )
            else -> GiftColorUtils.mergeColors(
                baseColors = colors,
                recentColorInfo = savedColor,
                selectedColor = colorSelection.selected
            )
        }

        // Example: with no recent color and saved id 7 the default is 7; with neither,
        // colorsAndDefault.second is used.
        val defaultColorId = recentColor?.colorId ?: savedColor?.colorId ?: colorsAndDefault.second
        val selectedColorId = resolveColorId(defaultColorId)

        val cacheKey = PaletteCacheKey(
            colorIds = displayColors.mapTo(ArrayList(displayColors.size)) { it.colorId },
            giftId = giftId,
            selectedColorId = selectedColorId
        )
        // Rebinds only when the new key is not equal to the kept one, and the new key is stored
        // either way.
        val shouldUpdatePalette = paletteCacheKey != cacheKey
        paletteKey = cacheKey

        if (shouldUpdatePalette) {
            val paletteState = ColorPaletteState(displayColors, selectedColorId, giftId)
            selectorView.bindColors(paletteState)
        }

        selectorView.setShowMoreButton(isListView)
        selectorView.selectListener = AwS617S0100000_22_I1(this, 2)

        // The more-colors listener receives defaultColorId, not the resolved selectedColorId.
        val moreClickListener = MoreColorsClickListener(
            disp = this,
            selectedColorId = defaultColorId,
            giftId = giftId,
            colors = colors,
            colorPickerInfo = colorPickerInfo,
            request = request
        )
        selectorView.setOnMoreClickListener(moreClickListener)

        return selectorView
    }


    override fun clearPaletteKey() {
        this.paletteKey = null

    }
}
