package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import online.lihon.tiktok.R

class ImageToolPanel(
    owner: LifecycleOwner,
    diContainer: DiContainer,
    provider: AwS526S0100000_23_I1
) : ToolItemSource(owner, diContainer, provider) {

    override val items: List<ToolItem>
        get() = buildItems()

    override fun buildItems(): List<ToolItem> {
        val factory = itemFactory
        val items = arrayListOf<ToolItem>()

        // Gear
        factory.addGearItem(items, AFwS144S0000000_23_I1.`get$arr$`(742))
        // Text
        EditToolbarItemFactory.addTextLatinItem(null, items, enabled = false)
        // Sticker
        factory.addStickerItem(items)
        // Music
        factory.addMusicItem(items)
        // Color collage (special condition)
        if (PublishParamsFactory.supportsColorCollage(factory.model7) && EditModelUtils.isImageMode(factory.model7) && ColorCollageSettings.colorCollageSetting.value == 1) {
            items += ToolItem(31, -1, 2131828594, null, R.raw.icon_color_collage, null, false, 0, null, null, false, 0, 8168)
        }
        factory.addColorCollageItem(items)
        // Filter
        EditToolbarItemFactory.addFilterItem(items)
        // Crop
        factory.addCropItem(null, items, enabled = false)
        // Share publish
        if (!EditModelUtils.isVideoMode(model)) {
            val iMSharePanelApi = IMSharePanelApi.instance
            if (iMSharePanelApi != null) {
                iMSharePanelApi.prepare()
                if (ShareFeatureGate.isEnabled()) {
                    factory.addSharePublishItem(items)
                }
            }
        } else {
            factory.addSharePublishItem(items)
        }
        // Publish items
        factory.addPublishItems(items, false)
        return items
    }
}
