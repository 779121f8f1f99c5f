/*
 * Connects a sticker-editing screen's playback controls to the StickerEditor owned by the host
 * scene. Most PlaybackController2 methods fetch the editor from the host on each call and act on
 * it directly: pausing, hooks, looping, seeking and layout. resetPlayback, prepare, show,
 * setProgressRange, showStickerDetail and updateTransform instead publish a new one-shot value
 * into the view state for observers to act on. host starts null, so setHost must run before any
 * method that goes through getHost()!!. getEditor either caches the editor or resolves it lazily,
 * depending on the sign of lazyMode.
 */
package com.ss.android.ugc.aweme.ftc.components.sticker.info

import app.ui.FeatureFlags52
import app.ui.InfoStickerEditScene
import app.ui.LayoutRunnable
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils5
import app.ui.NleModelExtractor
import app.ui.PlaybackController2
import app.ui.PlaybackRepo
import app.ui.PlaybackUpdate
import app.ui.StickerEditor
import app.ui.StickerItem9
import app.ui.TimeRangeHelper
import app.ui.UiStateEmpty
import androidx.lifecycle.MutableLiveData
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ui_component.LifecycleAwareViewModel
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel

class FTCEditInfoStickerViewModel : LifecycleAwareViewModel<FTCEditInfoStickerState>(), PlaybackController2 {

    companion object {
        const val MAX_STICKER_COUNT = 8
    }

    /**
     * Filled by the first getEditor call when lazyMode is not negative; later calls return it
     * without asking the host again, even if setHost swaps the host afterwards.
     */
    @JvmField
    var cachedEditor: StickerEditor? = null

    @JvmField
    var host: InfoStickerEditScene? = null

    // A negative mode resolves the editor through the lazy value instead of the cached field
    @JvmField
    var lazyMode: Int = FeatureFlags52.mode

    /**
     * Depends on lazyMode being set first, which holds because Kotlin runs property initializers
     * in declaration order. The lambda reads the host only when the value is first requested, so
     * setHost has to come before that first read, not before construction.
     */
    @JvmField
    var editorLazy: LazyValue? =
        if (lazyMode < 0) LazyFactory.create { getHost()!!.getStickerEditor() } else null

    /**
     * Starts with an empty UI state and every event slot null, so observers see nothing until the
     * first matching setState.
     */
    override fun createInitialState() = FTCEditInfoStickerState(
        UiStateEmpty(), null, null, null, null, null, null
    )

    fun getHost(): InfoStickerEditScene? {
        return host
    }

    /**
     * getPlayer, getPlaybackRepo and the other overrides below look the editor up through the host
     * on every call rather than through getEditor, so they bypass cachedEditor and editorLazy.
     */
    override fun getPlayer(): Any? {
        return getHost()!!.getStickerEditor().player
    }

    override fun getPlaybackRepo(): PlaybackRepo {
        return getHost()!!.getStickerEditor()
    }

    override fun isPlaying(): Boolean {
        // A missing sticker view counts as not playing rather than failing.
        return getHost()!!.getStickerEditor().stickerView?.playing ?: false
    }

    /**
     * Each call stores a new AwakeSubject instance, even though the payload is always Unit.
     */
    override fun resetPlayback() {
        setState { copy(resetUI = AwakeSubject(Unit)) }
    }

    override fun pausePlay() {
        val edit = getHost()!!.getStickerEditor()
        // Checking playing first means that calling this on an already paused editor does nothing.
        if (edit.playing) {
            edit.pause()
        }
    }

    override fun prepare() {
        setStateImmediate { copy(initVE = AwakeSubject(Unit)) }
    }

    override fun isReady(): Boolean {
        // Reports false until the editor has a sticker view.
        return getHost()!!.getStickerEditor().stickerView?.ready ?: false
    }

    override fun release() {
        val editor = getHost()!!.getStickerEditor()
        val model = editor.stickerView
        if (model != null) {
            val collection = model.stickerCollection
            if (collection != null && !ListUtils5.isEmpty(collection.stickers)) {
                val iterator = collection.stickers.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    NleModelExtractor.get(collection.owner).update()
                    // Any entry in the list ends in a NullPointerException
                    throw NullPointerException()
                }
                collection.selected = null
            }
        }
    }

    override fun show() {
        setStateImmediate {
            copy(preview = AwakeSubject(Unit))
        }
    }

    override fun addPlayerHook(hook: StickerItem9<*>) {
        getHost()!!.getStickerEditor().addHook(hook, 0)
    }

    override fun removePlayerHook(hook: StickerItem9<*>) {
        getHost()!!.getStickerEditor().removeHook(true, hook)
    }

    override fun setProgressRange(range: Pair<Int, Int>) {
        setState {
            copy(progressRange = ValueObserver(range))
        }
    }

    /**
     * Only the flag is written when looping is turned on. Turning it off also drops any current
     * selection: the selection is cleared, the touch helper is reset, the hint is posted, and the
     * view is redrawn.
     */
    override fun setLooping(loop: Boolean) {
        val editor = getHost()!!.getStickerEditor()
        // Returns without recording the looping value when the editor has no sticker view.
        val model = editor.stickerView ?: return
        model.looping = loop
        if (!loop) {
            val collection = model.stickerCollection
            if (collection != null && collection.selected != null) {
                collection.clearSelection()
                model.touchHelper.reset()
                // Safe to unwrap again because the check above already saw a non-null collection
                // on the same model.
                val viewModel = model.stickerCollection!!.hintViewModel
                if (viewModel != null) {
                    var hint = viewModel.showHint
                    if (hint == null) {
                        // Creates the hint LiveData on demand and stores it back, so later calls
                        // reuse the same instance.
                        hint = MutableLiveData()
                        viewModel.showHint = hint
                    }
                    // postValue is used, so the true value reaches observers later on the main
                    // thread rather than synchronously.
                    hint.postValue(true)
                }
                model.invalidate()
            }
        }
    }

    fun setHost(stickerHost: InfoStickerEditScene) {
        host = stickerHost
    }

    fun showStickerDetail(sticker: StickerItemModel) {
        setState {
            copy(showStickerDetail = ValueObserver(sticker))
        }
    }

    /**
     * Rewrites each info sticker's UI start and end through TimeRangeHelper.adjust with the new
     * duration. When a video editor exists, it also maps the adjusted UI times into editor times.
     */
    override fun seekTo(duration: Int, preview: Boolean) {
        val editor = getEditor()
        val audioModel = editor.editModel
        if (audioModel?.infoStickerModel != null && !ListUtils5.isEmpty(editor.editModel.infoStickerModel.stickers)) {
            for (item in editor.editModel.infoStickerModel.stickers) {
                val startAndEndTime = TimeRangeHelper.adjust(item.uiStartTime, item.uiEndTime, duration)
                item.uiStartTime = startAndEndTime.first
                item.uiEndTime = startAndEndTime.second
                val captionHandler = editor.videoEditor
                if (captionHandler != null) {
                    item.startTime = captionHandler.mapTime(startAndEndTime.first)
                    item.endTime = editor.videoEditor.mapTime(startAndEndTime.second)
                }
            }
        }
        if (preview) {
            val model = getEditor().stickerView
            if (model != null) {
                val iterator = model.stickerCollection!!.stickers.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    // Any entry in the list ends in a NullPointerException
                    throw NullPointerException()
                }
            }
        }
    }

    fun updatePlayback(progress: Float, currentTime: Long) {
        // Passes a PlaybackUpdate object to setState instead of a copy lambda.
        setState(PlaybackUpdate(progress, currentTime))
    }

    fun updateTransform(translationX: Float, translationY: Float, scale: Float) {
        setState {
            copy(
                transformUpdate = ValueObserver(
                    Triple(
                        translationX,
                        translationY,
                        scale
                    )
                )
            )
        }
    }

    override fun setLayout(width: Int, height: Int, padding: IntArray?) {
        val info = getHost()!!.getStickerEditor()
        // Does nothing until the editor has a video editor.
        if (info.videoEditor == null) return
        // The resize is not applied inline: it is wrapped in a LayoutRunnable and posted against
        // the editor's root view through HandlerHook.viewPost.
        HandlerHook.viewPost(info.rootView, LayoutRunnable(info, width, height, padding))
    }

    /**
     * In negative mode every call goes through editorLazy. Otherwise the first call stores the
     * host's editor in cachedEditor, and every later call returns that stored editor.
     */
    fun getEditor(): StickerEditor {
        if (lazyMode < 0) {
            return editorLazy!!.getValue() as StickerEditor
        }
        return cachedEditor ?: getHost()!!.getStickerEditor().also { cachedEditor = it }
    }
}
