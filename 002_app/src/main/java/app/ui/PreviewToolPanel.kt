package app.ui

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import online.lihon.tiktok.R

class PreviewToolPanel(
    owner: LifecycleOwner,
    diContainer: DiContainer,
    provider: () -> Bundle
) : ToolItemSource(owner, diContainer, provider) {

    override fun buildItems(): List<ToolItem> {
        if (!EditModelUtils.isImageMode(model)) return emptyList()
        val items = arrayListOf<ToolItem>()
        val factory = itemFactory

        if (model.creativeModel.imageEditModel.enterFromImagePublishPreview) {
            factory.addAiVoiceItem(items)
        }

        factory.addImageStackItem(items)
        EditToolbarItemFactory.addTextLatinItem(R.raw.icon_text_latin_thin, items, enabled = true)
        factory.addStickerItem(items)
        EditToolbarItemFactory.addFilterItem(items)
        factory.addCropItem(R.raw.icon_crop, items, enabled = true)
        factory.addGearItem(items, AFwS144S0000000_23_I1.`get$arr$`(739))

        val sizeBefore = items.size
        factory.addSharePublishItem(items)

        // Publish items only when no share item was added
        if (items.size == sizeBefore) {
            factory.addPublishItems(items, true)
        }

        factory.addLivePhotoPreviewItem(items)
        return items
    }
}
