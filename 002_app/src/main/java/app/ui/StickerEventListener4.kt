/*
 * Listens to sticker-editor events and acts mainly on text stickers that StickerValidator accepts
 * as AI captions, passing them on to the AiCaptionScene. Text edits reapply the caption text along
 * with a TTS model picked by the scene's shuffle index. Starting an edit hides the caption tag
 * sticker. Sticker gestures pause and resume the editor's sticker controller. The dirty flag is
 * raised at a sticker gesture's start and cleared at its end, and the general gesture callbacks
 * report it to the scene as 1 or 0. Additions and index changes reach the scene for any sticker,
 * while most other callbacks do nothing.
 */
package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

class StickerEventListener4(
    val scene: AiCaptionScene
) : StickerItem8 {
    /**
     * True from a sticker gesture's start until that gesture ends. It is set and cleared for every
     * sticker type, not only AI captions.
     */
    var dirty = false

    /**
     * Forwarded for every sticker, with no type or AI-caption check.
     */
    override fun onStickerAdded(model: StickerModel) {
        scene.onStickerAdded(model)
    }

    override fun onStickerTextEdited(model: StickerModel, overflow: Boolean) {
        val tag = model as? TextStickerModel ?: return
        if (!StickerValidator.isAiCaptionSticker(tag)) return
        // The TTS model chosen by the scene's shuffle index may be null, and it is passed on as a
        // nullable value.
        val seed = ListUtils2.getOrNull(scene.shuffleIndex, scene.shuffleTtsModels) as TTSModel?
        val item = model as TextStickerModel
        // The last argument is a callback that makes the scene refresh the AI caption after the
        // text is applied.
        scene.applyAICaptionText(item, item.getTextStr(), seed, { scene.refreshAICaption() })
    }

    override fun onStickerEditStarted(model: StickerModel) {
        val tag = model as? TextStickerModel ?: return
        if (!StickerValidator.isAiCaptionSticker(tag)) return
        // The tag sticker is hidden both in its model and in its view, and only when one is found.
        // Playback is paused either way.
        val caption = scene.findAICaptionTagSticker()
        if (caption != null) {
            caption.applyModelVisibility(caption.getStickerModel(), false)
            caption.setVisible(false)
        }
        // Does nothing if the editor or its sticker controller is missing.
        scene.getEditor()?.stickerController()?.pause()
    }

    override fun onStickerClicked(model: StickerModel) = Unit
    override fun onStickerDoubleClicked(model: StickerModel) = Unit
    override fun onStickerDeleted(model: StickerModel) = Unit
    override fun onStickerSelected(model: StickerModel) = Unit
    override fun onStickerSelectChanged(model: StickerModel, overflow: Boolean) = Unit
    override fun onStickersCleared() = Unit
    override fun onStickerMoved(model: StickerModel) = Unit
    override fun onStickerScaled(model: StickerModel) = Unit

    override fun onStickerTextChanged(model: StickerModel, reference: String) {
        val tag = model as? TextStickerModel ?: return
        if (!StickerValidator.isAiCaptionSticker(tag)) return
        // The reference string goes with the model so the scene can remove the matching caption
        // tag.
        scene.removeAICaptionTag(model, reference)
    }

    override fun onStickerRotated(model: StickerModel) = Unit
    override fun onStickerLayerChanged(model: StickerModel, index: Int) = Unit
    override fun onStickerTimeEdited(model: StickerModel) = Unit
    override fun onStickerCountChanged(index: Int) = Unit
    override fun onStickerCopied(model: StickerModel) = Unit
    override fun onPanelHeightChanged(index: Int) = Unit
    override fun onStickerPinned(model: StickerModel) = Unit
    override fun onKeyboardHeightChanged(index: Int) = Unit
    override fun onStickerTapped(model: StickerModel) = Unit
    override fun onStickerLongPressed(model: StickerModel) = Unit

    /**
     * Resumes playback only for AI-caption text stickers, but clears dirty for every sticker.
     */
    override fun onStickerGestureEnd(model: StickerModel) {
        val tag = model as? TextStickerModel
        if (tag != null && StickerValidator.isAiCaptionSticker(tag)) {
            scene.getEditor()?.stickerController()?.resume()
        }
        dirty = false
    }

    override fun onGestureEnd() {
        // Reports 1 while a sticker gesture has started and not yet ended, and 0 otherwise.
        // onGestureStart reports the same way.
        scene.onAICaptionTapped(if (dirty) 1 else 0)
    }

    override fun onStickerHidden(model: StickerModel) = Unit
    override fun onStickerShown(model: StickerModel) = Unit

    /**
     * The index is passed on as a removal.
     */
    override fun onStickerIndexChanged(index: Int) {
        scene.onStickerRemoved(index)
    }

    override fun onStickerTouched(model: StickerModel, event: MotionEvent) = Unit
    override fun onStickerFocused(model: StickerModel) = Unit
    override fun onStickerUnfocused(model: StickerModel) = Unit

    /**
     * The moved and scaled flags are ignored. Only the sticker type decides whether playback
     * pauses.
     */
    override fun onStickerGestureStart(model: StickerModel, moved: Boolean, scaled: Boolean) {
        val tag = model as? TextStickerModel
        if (tag != null && StickerValidator.isAiCaptionSticker(tag)) {
            scene.getEditor()?.stickerController()?.pause()
        }
        dirty = true
    }

    override fun onGestureStart() {
        scene.onAICaptionTapped(if (dirty) 1 else 0)
    }

    override fun onTrashStateChanged(index: Int) = Unit
    override fun onStickerLimitReached() = Unit
    override fun onStickerRestored(model: StickerModel) = Unit
    override fun onEditModeChanged(index: Int) = Unit
    /**
     * Subscribes to every sticker type; the type filtering happens inside the callbacks above.
     */
    override fun supportedStickerTypes(): Array<StickerType> = StickerType.values()
}
