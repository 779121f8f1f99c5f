/*
 * Shared base for text sticker presenters that keeps a TextStickerModel in a lazily created state
 * holder and writes render, alpha, visibility and highlight changes into that holder or the base
 * model store. Font text stickers lose dragging and mirroring on top of whatever the base class
 * allows. During an ongoing range change, the range is widened to the editor's full length.
 * Subclasses supply editing, view posting and binding.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

internal abstract class AbsTextStickerPresenter(
    context: Context,
    private val model: TextStickerModel,
    editorContext: StickerCallbacks3,
    lifecycleOwner: LifecycleOwner,
    stickerHost: AbilityProvider4,
) : BaseStickerView3(context, model.baseStickerModel, editorContext, lifecycleOwner, stickerHost) {

    abstract override val lifecycleOwner: LifecycleOwner

    abstract fun enableEditing()

    abstract fun postToView()

    abstract fun bindPresenter()

    /**
     * Resolved once from the host during construction; the editor session and playback helper
     * below are read from it immediately, so this property must stay declared above them.
     */
    val editService: EditService2 = stickerHost.getAbility(EditService2::class)

    val editorSession: EditorSessionHolder? = editService.getEditorSession()

    val playbackHelper: PlaybackHelper2 = editService.getPlaybackHelper()

    override val isDraggable: Boolean
        get() = super.isDraggable && !StickerUtils2.isFontTextSticker(models.state)

    override val isMirrored: Boolean
        get() = super.isMirrored && !StickerUtils2.isFontTextSticker(models.state)

    override val stickerModel: StickerModel
        get() = models.state

    /**
     * For a sticker with TTS this is the TTS audio track duration, or null if the TTS model itself
     * is null; without TTS it is always null.
     */
    override val defaultZ: Int?
        get() = if (StickerUtils2.hasTts(models.state)) {
            models.state.ttsModel?.audioTrackDuration
        } else {
            null
        }

    override fun renderModel(model: BaseStickerModel) {
        models.update({ copy(baseStickerModel = model) }, true)
    }

    override fun setAlpha(alpha: Float) {
        baseModels().update({ copy(alpha = alpha) }, true)
    }

    /**
     * Visibility is written both to the base model store and to the base model nested inside the
     * text model, so both state sources agree before the base class applies it.
     */
    override fun setVisible(visible: Boolean) {
        baseModels().update({ copy(visible = visible) }, true)
        models.update({ copy(baseStickerModel = baseStickerModel.copy(visible = visible)) }, true)
        super.setVisible(visible)
    }

    override fun onAlphaChanged(highlightState: HighlightState2, alpha: Float) {
        baseModels().update({ copy(highlightState = highlightState) }, true)
    }

    override fun onScaleChanged(fromScale: Float, toScale: Float, changeType: RangeChangeType) {
        // While dragging, the range is clamped to the whole timeline of the edited video
        val maxTargetEnd = editorSession?.getNleEditor()?.model?.maxTargetEnd ?: 0L
        // The end is divided by 1000, so a max target end of 15000000 gives 15000. With no session
        // or a zero end this is 0, and the caller's own range is passed through unchanged.
        val maxEndTime = maxTargetEnd / 1000
        if (changeType == RangeChangeType.ON_GOING && maxEndTime > 0L) {
            super.onScaleChanged(0f, maxEndTime.toFloat(), changeType)
        } else {
            super.onScaleChanged(fromScale, toScale, changeType)
        }
    }

    override fun observeStateOnStart() {
        super.observeStateOnStart()
        // Each change of the TTS model, observed while the owner is at least STARTED, triggers a
        // time range recomputation.
        models.liveState(TextStickerModel::ttsModel).LJIIIZ(
            lifecycleOwner, Lifecycle.State.STARTED
        ) { onTimeRangeChange() }
    }

    val models: StateHolder<TextStickerModel> get() = modelsLazy.value

    private val modelsLazy = lazy {
        StickerModelStateFactory.create(model)
    }
}
