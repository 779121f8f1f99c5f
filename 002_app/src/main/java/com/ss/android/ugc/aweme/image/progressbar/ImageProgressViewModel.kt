/*
 * Exposes the image progress bar's controls through ImageProgressApi. Each call either copies a
 * new ImagesProgressState through setState or setStateImmediate, or writes one of two LiveData
 * fields that observers read directly. Progress is written both ways at once: as a LiveData pair
 * and as the state's progress field. Values are wrapped in FlagWrapper, AiLiveDismissAction or
 * JediEvent before being stored.
 */
package com.ss.android.ugc.aweme.image.progressbar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.ui_component.LifecycleAwareViewModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import kotlin.Pair
import app.ui.AiLiveDismissAction
import app.ui.FlagWrapper
import app.ui.ImageProgressApi
import app.ui.JediEvent

class ImageProgressViewModel : LifecycleAwareViewModel<ImagesProgressState>(), ImageProgressApi {
    private val pausedState = MutableLiveData<Boolean>()
    private val progressLiveData = MutableLiveData<Pair<Int, Float>>()

    override fun createInitialState() = ImagesProgressState()

    override fun getPausedState(): LiveData<Boolean> = pausedState

    /**
     * Returns the mutable holder itself, so callers can also write progress without going through
     * updateProgress.
     */
    override fun getProgressLiveData(): MutableLiveData<Pair<Int, Float>> = progressLiveData

    override fun hide() = setState { copy(viewState = FlagWrapper(false)) }

    /**
     * Stores the same resume value as setResume(true).
     */
    override fun resume() = setState { copy(resume = AiLiveDismissAction(true)) }

    override fun show() = setState { copy(viewState = FlagWrapper(true)) }

    override fun markPaused() {
        pausedState.value = true
    }

    /**
     * Puts progress back to null, the value a fresh ImagesProgressState starts with.
     */
    override fun reset() = setStateImmediate { copy(progress = null) }

    override fun start() = setState { copy(animViewState = FlagWrapper(true)) }

    override fun changeLiveMode(mode: LivePhotoPreviewMode) = setStateImmediate {
        copy(liveModeChanged = JediEvent(mode))
    }

    override fun updateCount(count: Int) = setState {
        copy(updateCount = AiLiveDismissAction(count))
    }

    /**
     * For example, updateProgress(2, 0.5f) first sets Pair(2, 0.5f) on progressLiveData, which
     * must happen on the main thread, and then copies the same pair into state.
     */
    override fun updateProgress(index: Int, force: Float) {
        progressLiveData.value = Pair(index, force)
        setState { copy(progress = Pair(index, force)) }
    }

    override fun pause(force: Boolean) = setStateImmediate {
        copy(pause = FlagWrapper(force))
    }

    override fun setStopAutoPlay(stopAutoPlay: Boolean) = setState {
        copy(stopAutoPlay = AiLiveDismissAction(stopAutoPlay))
    }

    override fun setResume(value: Boolean) = setState {
        copy(resume = AiLiveDismissAction(value))
    }
}
