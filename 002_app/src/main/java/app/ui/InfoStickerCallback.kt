/*
 * Keeps the publish edit model's info sticker model in step with sticker events, using
 * editor.stickerByKey to link each StickerItem6 to the model entry built for it. Inline captions
 * are ignored by every handler except onAllStickersRemoved. Refresh, update and removal are
 * skipped while text edit mode is true.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel

/**
 * 信息贴纸回调，同步到内部数据
 */
class InfoStickerCallback(val editor: EditAutoSaveDraftComponent) : StickerCallback2 {

    override fun onStickerRefreshed(sticker: StickerItem6) {
        // A null text edit mode counts as off, and a sticker with no mapped entry still triggers a
        // save.
        if (editor.getEditStickerApi4().textEditMode().value != true && !sticker.isInlineCaption()) {
            editor.stickerByKey[sticker]?.let { stickerModel ->
                editor.getPublishEditModel5().infoStickerModel?.removeSticker(stickerModel)
                editor.getPublishEditModel5().infoStickerModel?.addSticker(stickerModel)
            }

            editor.requestSave(false)
        }
    }

    override fun onStickerUpdated(sticker: StickerItem6) {
        if (editor.getEditStickerApi4().textEditMode().value != true && !sticker.isInlineCaption()) {
            editor.stickerByKey[sticker]?.run {
                // Overwrites extra with the sticker's current data, serialized through the shared
                // Gson instance.
                extra = GsonProtectorUtils.toJson(ServiceLocator5.get().gson, sticker.data)
            }

            editor.requestSave(false)
        }
    }

    override fun onStickerRemoved(sticker: StickerItem6) {
        if (editor.getEditStickerApi4().textEditMode().value != true && !sticker.isInlineCaption()) {
            // An unmapped sticker is ignored here and no save is requested.
            editor.stickerByKey[sticker]?.let { stickerModel ->
                editor.getPublishEditModel5().infoStickerModel?.removeSticker(stickerModel)
                editor.stickerByKey.remove(sticker)
                editor.requestSave(false)
            }
        }
    }

    override fun onStickerAdded(sticker: StickerItem6) {
        if (!sticker.isInlineCaption()) {
            editor.run {
                // The info sticker model is created on demand from the draft directory whenever
                // hasInfoStickers() is false.
                if (!getPublishEditModel5().hasInfoStickers()) {
                    getPublishEditModel5().infoStickerModel =
                        InfoStickerModel(
                            ServiceLocator5.get().draftService().pathAdapter.draftDir(
                                getPublishEditModel5()
                            )
                        )
                }
                prepareDraft()

                val stickerModel = CaptionItemFactory.create(sticker.buildStickerData(), 0)
                // The mapping is stored so that later refresh, update and remove events for this
                // sticker can find its entry.
                stickerByKey[sticker] = stickerModel
                editor.getPublishEditModel5().infoStickerModel?.addSticker(stickerModel)

                editor.requestSave(false)
            }
        }
    }

    override fun onAllStickersRemoved() {
        // Only mapped entries are taken out of the model, and there is no text edit mode or inline
        // caption check here.
        editor.stickerByKey.entries.forEach { entry ->
            editor.getPublishEditModel5().infoStickerModel?.removeSticker(entry.value)
        }
        editor.stickerByKey.clear()
        editor.requestSave(false)
    }
}
