/*
 * Routes play and pause requests for the video-to-sticker preview through one observable subject,
 * `stateEvent`. Requests come from `dispatchBottomBarAction` or from `onStateChanged`. The
 * collaborators are resolved lazily from the DI container. `onCreate` must run before any request
 * reaches its observer, because it registers both observers against this component's lifecycle. On
 * resume the bottom bar is reloaded only while playback is stopped, and on stop its gestures are
 * turned back on.
 */
package app.ui

import android.os.Looper

import be.BaseComponent

import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.createx.editor.gesture.GestureLayout
import com.bytedance.createx.editor.gesture.IGestureService
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel
import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.bottombar.Video2StickerBottomBarApi
import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewApi

class Video2StickerGestureComponent(
    parentScene: app.ParentScene,
    override val diContainer: DiContainer
) : BaseComponent<TimelineListener3,
    CropPlayScene,
    Video2StickerControllerState,
    Video2StickerControllerAction>(parentScene), DiContainerOwner, TimelineListener3 {

    /**
     * Each delegated injection resolves on first read, so the container must already hold the type
     * by then.
     */
    val editPreviewApi: EditPreviewApi by diContainer.inject(EditPreviewApi::class.java)
    val bottomBarApi: Video2StickerBottomBarApi by diContainer.inject(Video2StickerBottomBarApi::class.java)
    private val gestureService: IGestureService by diContainer.inject(IGestureService::class.java)
    private val video2StickerModel: Video2StickerModel by diContainer.inject(Video2StickerModel::class.java)
    /**
     * Carries playback requests from either trigger to the `RecordActionObserver` registered in
     * `onCreate`.
     */
    private val stateEvent = BooleanPairSubject<PlaybackRequest2>()
    /**
     * Built on first access, with this component passed in, and read in `onResume`.
     */
    val bottomBarState: EditorPlaybackController2 by lazy { ArbiterProvider(this) }

    override val primaryViewProvider: () -> Video2StickerControllerState = { TrueStateProvider() }
    override val secondaryViewProvider: () -> Video2StickerControllerAction = { SlotStateProvider(this) }

    /**
     * Each call registers one more interact item; listeners are added, never replaced here.
     */
    fun addGestureListener(listener: GestureLayout.OnGestureListener) {
        gestureService.addInteractItem(
            GestureInteractItem(
                10,
                listener,
            )
        )
    }

    fun dispatchBottomBarAction() {
        // A single-frame trim never sends a playback request and only updates the state.
        if (video2StickerModel.videoTimeTrimData.isSingleFrame) {
            setState(TrueStateLambda())
            return
        }
        // Toggles based on the current state: when not playing it emits request code 1, and when
        // playing it emits code 2, both with the flag true.
        if (!getState().isPlaying) {
            stateEvent.setValue(PlaybackRequest2(1, true))
        } else {
            stateEvent.setValue(PlaybackRequest2(2, true))
        }
    }

    override fun onStateChanged(playbackRequest: PlaybackRequest2) {
        // Writes directly on the main looper and posts otherwise, so this callback may be invoked
        // from any thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stateEvent.setValue(playbackRequest)
        } else {
            stateEvent.postValue(playbackRequest)
        }
    }

    /**
     * `apply` returns the component itself; the result of `asApiProvider` is discarded, and that
     * call also yields `this`.
     */
    override fun getApiComponent() = apply { asApiProvider() }

    override fun asApiProvider(): TimelineListener3 = this

    override fun onCreate() {
        super.onCreate()
        // Both observers are bound to this component as lifecycle owner.
        bottomBarApi.observeVisibility().observe(this, PlaybackStateObserver2(this))
        stateEvent.observe(this, RecordActionObserver(this))
    }

    override fun show() {
        super.show()
    }

    override fun hide() {
        super.hide()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only while the playback controller reports it is not playing.
        if (!bottomBarState.isPlaying()) {
            bottomBarApi.reload()
        }
    }

    override fun onStop() {
        super.onStop()
        // Gestures on the bottom bar are re-enabled every time the component stops.
        bottomBarApi.enableGestures()
    }

}
