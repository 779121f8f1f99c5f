/*
 * Implements EditPanel by forwarding almost every call to the FilterPresenter2 held in imageScene,
 * which bindHost sets and which stays null until then. While it is null, most calls do nothing or
 * return null, an empty Rect or an empty string, but getImageData and getEditParams throw
 * IllegalArgumentException. Several methods share one layout toggle: entering the edit layout
 * hides the view with id yxz and makes stickers non-editable, while leaving it shows that view,
 * restores the layout and makes stickers editable again. Playback calls go through the player API
 * of the scene editor's media session, and bindHost should run before the other calls.
 */
package app.ui

import app.lambda.RectCallable
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEPlayerState
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.ImageAdjustInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleAdjustInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.filter.FilterBean
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function0
import online.lihon.tiktok.R

// Forwards the edit panel API to the bound image scene
class ImageEditScene : BaseComponent(), EditPanel {
    /**
     * Refers to this same instance, so getApiComponent and getApi both return this object.
     */
    private val apiComponent: EditPanel = this
    /**
     * Emits Unit through notifyRefresh, which only bindHost calls, so observers of getDismissEvent
     * are told about each new binding. setValue must run on the main thread.
     */
    val dismissLiveData = MutableLiveData<Unit>()

    /**
     * Null until bindHost runs, and bindHost(null) sets it back to null, so every method reads it
     * through a null-safe call.
     */
    var imageScene: FilterPresenter2? = null

    private fun notifyRefresh() {
        dismissLiveData.setValue(Unit)
    }

    /**
     * Releases the scene presenter and then destroys the current caption data value if one is set.
     * Nothing happens when no scene is bound.
     */
    override fun refreshPreview() {
        imageScene?.let { scene ->
            scene.scenePresenter?.release()
            scene.captionStore().getCaptionData().getValue()?.destroy()
        }
    }

    override fun dismissPanel() {
        imageScene?.hidePanel()
    }

    /**
     * When enabled, enters the edit layout and hides the yxz view. When disabled, it shows the
     * view, restores the layout and then lays out the adjust scene again.
     */
    override fun setFlipEnabled(enabled: Boolean) {
        imageScene?.let { scene ->
            if (enabled) {
                scene.enterEditLayout()
                scene.uiComponent().findViewById<View?>(R.id.yxz)?.let { shape ->
                    ViewUtils.setVisibility(View.GONE, *arrayOf<View?>(shape))
                }
            } else {
                scene.uiComponent().findViewById<View?>(R.id.yxz)?.let { shape ->
                    ViewUtils.setVisibility(View.VISIBLE, *arrayOf<View?>(shape))
                }
                scene.restoreLayout()
                scene.imageAdjust?.layoutAdjustScene()
            }
            // stickers are not editable while flipping
            scene.musicSticker()?.setEditable(!enabled)
            scene.stickerManager?.setEditable(!enabled)
        }
    }

    /**
     * Locking resets the scene, hides its panel and then attaches the crop scene to the apply
     * handler. Unlocking commits through the presenter with a StaticModelListener and false, the
     * same call that saveDraft makes.
     */
    override fun setLocked(locked: Boolean) {
        imageScene?.let { scene ->
            if (locked) {
                scene.resetState()
                scene.hidePanel()
                scene.applyHandler()?.attach(scene.cropScene())
            } else {
                scene.scenePresenter?.let { presenter ->
                    presenter.commit(StaticModelListener(scene), false)
                }
            }
        }
    }

    override fun setPivot(pivotX: Float, pivotY: Float) {
        imageScene?.let { scene -> FilterPresenter2.applyPivot(scene, pivotX, pivotY) }
    }

    override fun getEditor(): BaseUiComponent? {
        return imageScene?.uiComponent()
    }

    /**
     * Posts the show through the scene's UI action queue, so the panel appears later rather than
     * during this call.
     */
    override fun showPanel() {
        imageScene?.let { scene ->
            scene.postUiAction { scene.showPanel() }
        }
    }

    /**
     * Sets animating on the edit callbacks before the work starts. RectCallable runs through
     * TaskExecutor, and CaptureCallback, which receives cb, continues on the UI executor. If no
     * scene is bound, cb is never reached.
     */
    override fun animateToRect(rect: Rect, cb: Function0<Unit>) {
        imageScene?.let { scene ->
            scene.editCallbacks?.animating = true
            TaskExecutor
                .submit(RectCallable(scene, rect, 2))
                .continueWith(CaptureCallback(scene, cb), TaskExecutor.uiExecutor)
        }
    }

    override fun restoreState() {
        imageScene?.resetState()
    }

    /**
     * Sets the caption store's clear flag to true, so anything observing that flag reacts to it.
     */
    override fun clearSelection() {
        imageScene?.let { scene ->
            scene.captionStore().getClearFlag().setValue(true)
        }
    }

    override fun applyFilter(bean: FilterBean, needSave: Boolean) {
        imageScene?.applyFilterBean(bean, needSave)
    }

    override fun hideOverlay() {
        imageScene?.scenePresenter?.hideOverlay()
    }

    override fun <T> getService(cls: Class<T>): T? {
        val scene = imageScene ?: return null
        return SceneServiceLocator.getServiceProvider(scene)?.getService(null, cls)
    }

    /**
     * Shows the guide only when enhancement is not disabled by config and the adjust map already
     * has a non-null entry for adjust_item_enhance. The guide is posted with a 200 ms delay.
     */
    override fun showEnhanceGuideIfNeeded() {
        val scene = imageScene ?: return
        if (!EnhanceConfig.disabled.value) {
            val adjustMap = scene.imageData.adjustInfo?.adjustMap
            if (adjustMap != null && adjustMap["adjust_item_enhance"] != null) {
                UiHandler.postDelayed(200L) { scene.showEnhanceGuide() }
            }
        }
    }

    override fun cancelEdit() {
        imageScene?.let { scene ->
            scene.applyOwner.cancelled = true
        }
    }

    override fun setVisible(visible: Boolean) {
        // entering edit mode fits the crop rect to the source image
        imageScene?.let { scene ->
            if (visible) {
                // Fits the crop rect from the edit ratio, the crop offset, the source aspect ratio
                // and the available height. The factor 1.0f forces float division: a 4000×3000
                // source gives 1.333, where integer division would give 1.
                scene.cropScene().setCropRect(
                    CropRectCalculator.calculate(
                        scene.imageData.editImageInfo.ratio,
                        scene.cropOffset,
                        1.0f * scene.imageData.srcImageInfo.width / scene.imageData.srcImageInfo.height,
                        scene.baseHeight + PlayerLayoutUtils.cachedMaxSize + PlayerLayoutUtils.padding
                    )
                )
                scene.enterEditLayout()
                scene.uiComponent().findViewById<View?>(R.id.yxz)?.let { shape ->
                    ViewUtils.setVisibility(View.GONE, *arrayOf<View?>(shape))
                }
            } else {
                scene.uiComponent().findViewById<View?>(R.id.yxz)?.let { shape ->
                    ViewUtils.setVisibility(View.VISIBLE, *arrayOf<View?>(shape))
                }
                if (scene.imageData.editImageInfo.isFullScreen) {
                }
                scene.restoreLayout()
            }
            // A visible panel disables sticker editing and a hidden one enables it again, the same
            // rule that setFlipEnabled uses.
            scene.musicSticker()?.setEditable(!visible)
            scene.stickerManager?.setEditable(!visible)
        }
    }

    override fun getContentView(): View? {
        return imageScene?.mView
    }

    /**
     * Returns an empty Rect (all zeros) when no scene is bound.
     */
    override fun computeRect(keepSize: Boolean, pivotX: Float): Rect {
        imageScene?.let { scene ->
            return scene.computeImageRect(pivotX)
        }
        return Rect()
    }

    /**
     * Prepares a snapshot only when the image view holds a BitmapDrawable with a bitmap. The image
     * view is returned either way.
     */
    override fun getAnchorView(): View? {
        imageScene?.let { scene ->
            val drawable = scene.imageView.drawable
            if (drawable is BitmapDrawable && drawable.bitmap != null) {
                ImageViewHelper.prepareSnapshot(scene.imageView)
            }
            return scene.imageView
        }
        return null
    }

    override fun setInteractive(interactive: Boolean, cb: Function0<Unit>) {
        imageScene?.applyInteractive()
    }

    override fun clearCache() {
        imageScene?.scenePresenter?.clearCache()
    }

    /**
     * Only one pending slot exists, so a second call before layout finishes replaces the first
     * callback. Once layout is done, cb runs at once on the caller's thread. With no scene, cb is
     * dropped.
     */
    override fun runAfterLayout(cb: Function0<Unit>) {
        val scene = imageScene ?: return

        if (!scene.layoutDone) {
            scene.pendingLayoutAction = cb
        } else {
            cb.invoke()
        }
    }

    override fun bindEditor() {
        imageScene?.let { scene ->
            scene.scenePresenter?.bindEditor(scene.editor())
        }
    }

    /**
     * Each call installs a fresh EventSubject and swaps the player info listener, so only the
     * newest listener is registered. The returned ResultLiveData wraps that new subject.
     */
    override fun createAnimator(duration: Int): ApiCall<Unit>? {
        val scene = imageScene ?: return null
        val playerListeners = scene.playerListeners
        val editorState = scene.editor()

        playerListeners.subject = EventSubject<Unit>()

        // Remove old listener
        val infoListener = playerListeners.infoListener
        // Detaches the previous listener from the player. The field is cleared only if it still
        // holds the same listener, so a listener stored during removal is kept.
        if (infoListener != null) {
            editorState?.mediaSession?.playerApi?.removePlayerInfoListener(infoListener)
            if (infoListener == playerListeners.infoListener) {
                playerListeners.infoListener = null
            }
        }

        // Add new listener
        val listener = PlayerInfoListener(playerListeners, editorState)
        // With no editor or player, the new listener is still stored but is not registered.
        editorState?.mediaSession?.playerApi?.addPlayerInfoListener(listener)
        playerListeners.infoListener = listener

        return playerListeners.subject?.let { ResultLiveData(it) }
    }

    /**
     * Disabling applies strength 0 and records a 0 entry for adjust_item_enhance. Enabling applies
     * and records 0.8, but only when a resource path exists.
     */
    override fun setEnhanceDisabled(disabled: Boolean) {
        val scene = imageScene ?: return
        if (disabled) {
            val path = AdjustEffectProvider.getResourcePath("adjust_item_enhance")
            val info = SingleAdjustInfo(0.0f, path)
            // The 0 entry is stored even when the path is null, but the effect is applied only for
            // a non-null path.
            AdjustEffectProvider.getResourcePath("adjust_item_enhance")?.let { currentPath ->
                scene.applyAdjust(0.0f, currentPath)
            }
            scene.imageData.adjustInfo?.adjustMap?.put("adjust_item_enhance", info)
        } else {
            val path = AdjustEffectProvider.getResourcePath("adjust_item_enhance")
            if (!path.isNullOrEmpty()) {
                val info = SingleAdjustInfo(0.8f, path)
                scene.applyAdjust(0.8f, path)
                // the static preview restarts from the first frame
                val presenter = scene.scenePresenter
                // Seeks to 0 when there is no presenter, no live mode, or the mode is STATIC.
                if (presenter == null || presenter.getLiveMode() == null ||
                    scene.scenePresenter?.getLiveMode() == LivePhotoPreviewMode.STATIC
                ) {
                    scene.editor()?.mediaSession?.playerApi?.seekTime(0L)
                }
                // Creates the adjust info if it is missing. An empty map is then seeded with the
                // default adjust map, so the enhance entry is added on top of the full defaults
                // rather than standing alone.
                if (scene.imageData.adjustInfo == null) {
                    scene.imageData.adjustInfo = ImageAdjustInfo(LinkedHashMap<String, SingleAdjustInfo>())
                }
                val adjustInfo = scene.imageData.adjustInfo
                if (adjustInfo != null && adjustInfo.adjustMap.isEmpty()) {
                    adjustInfo.adjustMap = LinkedHashMap(AdjustDefaults.defaultAdjustMap())
                }
                scene.imageData.adjustInfo?.adjustMap?.put("adjust_item_enhance", info)
            } else {
                // With no resource path, an exception from the network check counts as
                // unavailable, and the toast appears only when the network is unavailable.
                scene.requireSceneContext()
                var available = false
                try {
                    available = NetworkState.isAvailable()
                } catch (e: Exception) {
                }
                if (!available) {
                    ToastBuilder(scene.requireActivity())
                        .setText(2131860437)
                        .show()
                }
            }
        }
    }

    /**
     * Returns an empty string when there is no scene, no presenter or no tag.
     */
    override fun getPanelTag(): String {
        val panelTag = imageScene?.scenePresenter?.getPanelTag()
        return panelTag ?: ""
    }

    override fun getApiComponent(): ApiComponent {
        return apiComponent
    }

    /**
     * Only false does anything: it leaves the edit layout and makes stickers editable again. true
     * leaves the scene unchanged.
     */
    override fun setProcessing(processing: Boolean) {
        imageScene?.let { scene ->
            if (!processing) {
                scene.uiComponent().findViewById<View?>(R.id.yxz)?.let { shape ->
                    ViewUtils.setVisibility(View.VISIBLE, *arrayOf<View?>(shape))
                }
                if (scene.imageData.editImageInfo.isFullScreen) {
                }
                scene.restoreLayout()
                scene.musicSticker()?.setEditable(true)
                scene.stickerManager?.setEditable(true)
            }
        }
    }

    /**
     * Returns early without resetting the owner when there is no editor. If the owner reports
     * changes, the history is committed; otherwise the controller reverts. The owner is then reset
     * to 0 and null.
     */
    override fun commitOrRevert() {
        imageScene?.let { scene ->
            val editorState = scene.editor() ?: return
            val owner = scene.applyOwner
            if (owner != null && owner.changed) {
                editorState.editHistory().commit(null, true, false)
            } else {
                editorState.editController().revert(null)
            }
            scene.applyOwner?.reset(0.0f, null)
        }
    }

    override fun getDismissEvent(): LiveData<Unit> {
        return dismissLiveData
    }

    override fun hideKeyboard() {
    }

    // Query methods delegate to FilterPresenter2
    override fun getPreviewMode(): LivePhotoPreviewMode? {
        return imageScene?.scenePresenter?.getPreviewMode()
    }

    /**
     * Throws IllegalArgumentException when no scene is bound, instead of returning null.
     */
    override fun getImageData(): SingleImageData {
        return imageScene?.imageData
            ?: throw IllegalArgumentException("image scene not exist")
    }

    override fun onBackPressed() {
        imageScene?.let { scene ->
            scene.imageViewManager.onBack()
        }
    }

    /**
     * Resumes only for LIVE_PHOTO or LOOP sources. Missing position and duration both default to
     * 0, so 0 <= 0 still calls play. Position 5000 with duration 3000 does not.
     */
    override fun resumePreview() {
        val scene = imageScene ?: return
        val liveModes = listOf(LivePhotoPreviewMode.LIVE_PHOTO, LivePhotoPreviewMode.LOOP)
        if (scene.imageData.srcLiveInfo?.livePhotoPreviewMode in liveModes) {
            val editorState = scene.editor() ?: return
            val currentPosition = editorState.mediaSession?.playerApi?.currentPosition ?: 0L
            val duration = editorState.mediaSession?.playerApi?.duration ?: 0L
            if (currentPosition <= duration) {
                editorState.mediaSession?.playerApi?.play()
            }
        }
    }

    override fun pausePreview() {
        imageScene?.editor()?.mediaSession?.playerApi?.pause()
    }

    /**
     * Passes the arguments on in the order model first, then path.
     */
    override fun loadModel(modelPath: String, nleModel: NLEModel) {
        imageScene?.editCallbacks?.load(nleModel, modelPath)
    }

    override fun saveDraft() {
        imageScene?.let { scene ->
            scene.scenePresenter?.commit(StaticModelListener(scene), false)
        }
    }

    override fun resetPreview() {
        imageScene?.scenePresenter?.resetPreview()
    }

    fun getApi(): EditPanel {
        return apiComponent
    }

    // Generic scene finder delegates to FilterPresenter2
    override fun <T : Scene> findScene(tag: String): T? {
        return imageScene?.findSceneByTag<T>(tag)
    }

    override fun getLiveMode(): LivePhotoPreviewMode? {
        return imageScene?.scenePresenter?.getLiveMode()
    }

    /**
     * Stores the scene before notifying, so observers of the dismiss event see the new binding.
     */
    override fun bindHost(filterPresenter2: FilterPresenter2?) {
        this.imageScene = filterPresenter2
        notifyRefresh()
    }

    /**
     * Unlike setVisible, true restores the normal layout with the yxz view shown, and false fits
     * the crop rect and enters the edit layout. Sticker editability follows animating directly,
     * not its negation.
     */
    override fun setAnimating(animating: Boolean) {
        imageScene?.let { scene ->
            if (animating) {
                scene.uiComponent().findViewById<View?>(R.id.yxz)?.let { shape ->
                    ViewUtils.setVisibility(View.VISIBLE, *arrayOf<View?>(shape))
                }
                if (scene.imageData.editImageInfo.isFullScreen) {
                }
                scene.restoreLayout()
            } else {
                scene.cropScene().setCropRect(
                    CropRectCalculator.calculate(
                        scene.imageData.editImageInfo.ratio,
                        scene.cropOffset,
                        1.0f * scene.imageData.srcImageInfo.width / scene.imageData.srcImageInfo.height,
                        scene.baseHeight + PlayerLayoutUtils.cachedMaxSize + PlayerLayoutUtils.padding
                    )
                )
                scene.enterEditLayout()
                scene.uiComponent().findViewById<View?>(R.id.yxz)?.let { shape ->
                    ViewUtils.setVisibility(View.GONE, *arrayOf<View?>(shape))
                }
            }
            scene.musicSticker()?.setEditable(animating)
            scene.stickerManager?.setEditable(animating)
        }
    }

    /**
     * Returns the crop scene, or throws IllegalArgumentException when no scene is bound.
     */
    override fun getEditParams(): CropScene {
        return imageScene?.cropScene()
            ?: throw IllegalArgumentException("image scene not exist")
    }

    /**
     * With no caption data, returns without ever calling cb. In any mode other than STATIC,
     * including a null mode, a player not in STARTED defers cb through scheduleSticker. Otherwise
     * cb runs at once.
     */
    override fun runOnEnd(cb: Function0<Unit>) {
        val scene = imageScene ?: return
        val editorState = scene.captionStore().getCaptionData().getValue() ?: return

        Logger.log("debug", "user state = ${editorState.editor()?.mediaSession?.playerApi?.state()}")
        val currentPreviewMode = scene.scenePresenter?.getLiveMode()
        if (currentPreviewMode != LivePhotoPreviewMode.STATIC) {
            val state = editorState.editor()?.mediaSession?.playerApi?.state()
            if (state != NLEPlayerState.STARTED) {
                Logger.log("debug", " seek then add sticker")
                // The delay is the caption duration only for LOOP or LIVE_PHOTO, otherwise 0. When
                // the photo_mode_sticker_bug_fix setting is false, the full duration is used
                // instead. For example, with a null mode and a 3000 ms duration, the delay is 0
                // when the setting is true and 3000 when it is false.
                val videoDurationMs =
                    if (currentPreviewMode == LivePhotoPreviewMode.LOOP || currentPreviewMode == LivePhotoPreviewMode.LIVE_PHOTO) {
                        scene.captionStore().getCaptionData().getValue()?.getDuration() ?: 0L
                    } else 0L
                val fullDurationMs = scene.captionStore().getCaptionData().getValue()?.getDuration() ?: 0L
                val delay = if (!SettingsManager2.settings()
                        .getBoolean(31744, "photo_mode_sticker_bug_fix", true, true)
                ) fullDurationMs else videoDurationMs
                // toInt truncates the Long delay to an Int.
                editorState.scheduleSticker(delay.toInt(), StickerCallback3(cb))
                return
            }
        }

        Logger.log("debug", " directly add sticker")
        cb.invoke()
    }

    override fun setCover(keep: Boolean, bitmap: Bitmap) {
        imageScene?.applyCover(keep, bitmap)
    }
}
