/*
 * Keeps the player toolbar model in step with outside playback signals. Between onCreate and
 * onDestroy it observes an integer level on the LiveDataBus key key_mainViewModel and attaches a
 * callback to the editor's player, and onPause forces the paused state. Play-state changes swap
 * the play/pause icon and store the state, and seeks update the model's position.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import online.lihon.tiktok.R

class PlayerControlFragment(
    sceneHost: SceneHost,
    private val diContainer: DiContainer,
) : BasePanelPresenter2<ConsoleBarApi2, SlotUiBase, ToolbarModel, ToolbarCallbacks>(
    sceneHost,
    diContainer
),
    ConsoleBarApi2
{

    override fun createStateFactory(): () -> ToolbarModel = {
        ToolbarModel()
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun createActionFactory(): () -> ToolbarCallbacks {
        return {
            ToolbarCallbacks(eventHandler = {})
        }
    }

    override fun onCreate() {
        super.onCreate()
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java).observe(this, mainViewModelObserver)
        // onDestroy removes the same playerCallback instance, which is why it is held in a field
        // rather than created inline.
        getEditor()?.getPlayer()?.addCallback(playerCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java).removeObserver(mainViewModelObserver)
        getEditor()?.getPlayer()?.removeCallback(playerCallback)
    }

    override fun onPause() {
        super.onPause()
        setPlayState(PlayState.PAUSE)
    }

    override fun setPlayState(state: PlayState) {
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
        // Only an existing PLAY_PAUSE entry changes its icon; playState is stored either way.
        runAction { copy(buttonStates = updatedStates, playState = state) }
    }

    override fun seekTo(timeMs: Long) {
        runAction { copy(position = timeMs) }
        // hasProgress becomes true on the first positive seek, and nothing here resets it; seeking
        // to 0 leaves it as it was.
        if (timeMs > 0L) {
            runAction { copy(hasProgress = true) }
        }
    }

    override fun seekRelative(deltaMs: Long) {
        runAction { copy(position = position + deltaMs) }
    }

    private val playerCallback = PlayerCallback7(this)

    private val mainViewModelObserver =
        Observer<Int> { level ->
            when (level) {
                1 -> {
                    setPlayState(PlayState.PAUSE)
                }

                2 -> {
                    setPlayState(PlayState.PLAY)
                }
            }
        }
}
