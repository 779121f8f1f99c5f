/*
 * Holds playback toolbar state for the crop screen: the play state, the play/pause icon and the
 * playback position, each changed by copying the model inside runAction. Its callbacks drop every
 * event, and nleApi is resolved from the container with a null default.
 */
package app.ui

import base.BaseComponent
import online.lihon.tiktok.R

class CropToolbarPresenter(
    sceneHost: SceneHost,
    private val diContainer: DiContainer,
    val editor: EditorContext,
) : BaseComponent<CropContract, SlotUiBase, ToolbarModel, ToolbarCallbacks>(sceneHost),
    DiContainerOwner,
    CropContract
{

    override fun getDiContainer(): DiContainer = diContainer

    override fun createStateFactory(): () -> ToolbarModel = {
        ToolbarModel()
    }

    val nleApi: NleCropApi? by DiInjection.inject(getDiContainer(), NleCropApi::class.java, null)

    override fun createActionFactory(): () -> ToolbarCallbacks {
        return {
            ToolbarCallbacks(
                eventHandler = {}
            )
        }
    }

    override fun setPlayState(state: PlayState) {
        // Only an existing PLAY_PAUSE entry changes its icon; playState is stored either way.
        val updatedStates = model.buttonStates.toMutableMap().apply {
            val playPauseButton = this[ToolbarCommand.PLAY_PAUSE]
            if (playPauseButton != null) {
                this[ToolbarCommand.PLAY_PAUSE] = playPauseButton.copy(
                    iconRes = when (state) {
                        PlayState.PLAY -> R.raw.icon_pause_fill
                        else -> R.raw.icon_play_fill
                    }
                )
            }
        }
        runAction { copy(buttonStates = updatedStates, playState = state) }
    }

    override fun seekTo(timeMs: Long) {
        runAction { copy(position = timeMs) }
    }

    override fun seekRelative(deltaMs: Long) {
        // Adds the delta to the current model position; for example, position 1000 with delta -300
        // gives 700, with no clamping to zero or to the duration.
        runAction { copy(position = position + deltaMs) }
    }
}
