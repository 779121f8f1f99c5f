/*
 * Builds the list of edit toolbar items for VideoToolPanel. It returns nothing when
 * AutoPickHelper2 blocks the model, and for non-image models it calls the base buildItems. For
 * image models it appends items in a fixed order. Many of these items are gated by draft
 * eligibility, share mode, and whether the edit came from the edit-photo flow. The factory's
 * model7 feeds the featured-video gate and the enabled state of the enhance item.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import kotlin.jvm.internal.AwS526S0100000_23_I1
import online.lihon.tiktok.R

class VideoToolPanel(
    owner: LifecycleOwner,
    diContainer: DiContainer,
    provider: AwS526S0100000_23_I1
) : ToolItemSource(owner, diContainer, provider) {

    override fun buildItems(): List<ToolItem> {
        if (AutoPickHelper2.isBlocked(model)) return kotlin.collections.emptyList()
        val items = arrayListOf<ToolItem>()

        if (!EditModelUtils.isImageMode(model)) {
            super.buildItems()
            return items
        }

        // Image mode
        val factory = itemFactory
        // The featured-video and live-photo items are skipped for edits that come from the
        // edit-photo flow; featured video also needs FeaturedVideoGate.
        if (!model.creativeModel.editPhotoModel.isFromEditPhoto) {
            if (FeaturedVideoGate.isEnabled(factory.model7)) {
                items += ToolItem(1900, -1, 2131828575, null, R.raw.icon_featured_video, null, false, R.attr.er, null, null, false, R.raw.icon_arrow_left_arrow_right_fill, 3944)
            }
            factory.addLivePhotoItem(items)
        }
        // The album item needs four things: draft eligibility, quaternarySetting off, not share
        // mode, and not from edit photo.
        if (CreativeDraftHelper.isDraftEligible(model) && !SettingsKeysD.quaternarySetting.value && !ShareModeCheck.isShareMode() && !model.creativeModel.editPhotoModel.isFromEditPhoto) {
            factory.addAlbumItem(items)
        }
        factory.addImageStackItem(items)
        EditToolbarItemFactory.addTextLatinItem(R.raw.icon_text_latin_thin, items, enabled = true)
        factory.addStickerItem(items)
        if (CreativeDraftHelper.isDraftEligible(model) && !ShareModeCheck.isShareMode() && !model.creativeModel.editPhotoModel.isFromEditPhoto) {
            factory.addItemIfNotBlocked(items)
        }
        EditToolbarItemFactory.addFilterItem(items)
        factory.addCropItem(R.raw.icon_crop, items, enabled = true)
        // Outside share mode and edit photo, exactly one of the photo or template items is added,
        // depending on draft eligibility.
        if (!ShareModeCheck.isShareMode() && !model.creativeModel.editPhotoModel.isFromEditPhoto) {
            if (CreativeDraftHelper.isDraftEligible(model)) {
                factory.addPhotoItem(items)
            } else {
                factory.addTemplateItem(items)
            }
        }
        // Photo enhance
        val showEnhance = AiLiveExclusionChecker.isActive() && ArrayUtils.indexOfAny(AiLiveExclusionChecker.currentState(), intArrayOf(2, 3)) >= 0 || AiLiveExclusionChecker.forced
        if (showEnhance) {
            val photoEnhanceIcon: Int? = R.raw.icon_photo_enhance
            // The enhance item's enabled flag comes from isEnabledFor(factory.model7); the control
            // item is added only together with it.
            items += ToolItem(9, -1, 2131834017, null, photoEnhanceIcon ?: R.raw.icon_camera_enhancephoto_fill, null, EditModelUtils.isEnabledFor(factory.model7), R.attr.er, null, null, false, 0, 7976)
            factory.addControlItem(R.raw.icon_control, items)
        }

        factory.addExpItem(R.raw.icon_exp_exp_01_icon_camera_plus, items, enabled = true)
        if (CreativeDraftHelper.isDraftEligible(model) && !ShareModeCheck.isShareMode() && !model.creativeModel.editPhotoModel.isFromEditPhoto) {
            factory.addVoiceItem(items)
            factory.addCaptionItem(items)
        }
        factory.addCutAndSpeakerItems(items)
        factory.addPublishItems(items, false)
        factory.addGearItem(items, AwS526S0100000_23_I1(this, 1563))
        // The share item needs an IM share panel instance; prepare() is called before
        // ShareFeatureGate is checked.
        val iMSharePanelApi = IMSharePanelApi.instance
        if (iMSharePanelApi != null) {
            iMSharePanelApi.prepare()
            if (ShareFeatureGate.isEnabled()) {
                factory.addSharePublishItem(items)
            }
        }
        return items
    }
}
