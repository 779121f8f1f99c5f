/*
 * Presenter that opens and closes the template preview and coordinates the camera and back
 * handling around it. showPreview stores the caller's PreviewCallback, emits true on the
 * visibility event, puts the clip into OptionState for the fragment to play, and then calls show.
 * show registers a back press listener and occupies the camera under the UGC preview key. Cancel
 * and dismiss notify the callback, clear the clip and hide, which undoes both registrations;
 * confirm notifies the callback and fades out the camera preview view without hiding.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate

import app.ui.AddClipItem
import app.ui.BackPressListener
import app.ui.CallbackBundle
import app.ui.CameraApiComponent
import app.ui.CameraOccupiedKey
import app.ui.CollectCountSource
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.EventLiveData
import app.ui.MaterialSelectHostProvider
import app.ui.OptionState
import app.ui.PageVisibility
import app.ui.PreviewCallback
import app.ui.RecordCameoAction
import app.ui.RecordCameoOpenAction
import app.ui.RecordControlEnum
import app.ui.SceneHost
import app.ui.UgcTemplatePreviewView
import app.ui.ViewFadeHelper
import be.BaseComponent
import com.bytedance.als.LiveEvent
import recorder.PreviewCameraComponent

class UgcTemplatePreviewPresenter(
    private val sceneHost: SceneHost,
    override val diContainer: DiContainer
) :
    BaseComponent<UgcTemplatePreviewView, UgcTemplatePreviewFragment,
        OptionState, CallbackBundle>(sceneHost),
    UgcTemplatePreviewView, CollectCountSource,
    DiContainerOwner {

    private val cameraApiComponent: CameraApiComponent by DiProvider.inject(
        diContainer,
        CameraApiComponent::class.java,
        null
    )

    /**
     * A single listener object is created lazily and reused, so removeBackPressListener in hide
     * matches the instance added in show; it consumes each back press by cancelling and returning
     * true.
     */
    private val lazyComponent = lazy {
        object : BackPressListener {
            override fun onBackPressed(): Boolean {
                onCancel()
                return true
            }
        }
    }

    private val component: BackPressListener by lazyComponent

    /**
     * Set only in showPreview, so calling onConfirm, onCancel or onDismiss before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var previewCallback: PreviewCallback

    override val leftAction: () -> OptionState = { OptionState() }

    override val rightAction: () -> CallbackBundle = { CallbackBundle(this) }

    fun onConfirm() {
        previewCallback.confirm()
        clearPreviewView()
    }

    fun onCancel() {
        previewCallback.cancel()
        setState { copy(clipItem = null) }
        hide()
    }

    /**
     * Unlike onCancel, dismissal also emits false on the visibility event after hiding.
     */
    fun onDismiss() {
        previewCallback.dismiss()
        setState { copy(clipItem = null) }
        hide()
        visibilityEvent.setValue(false)
    }

    private val visibilityEvent = EventLiveData<Boolean>()
    override fun getVisibilityEvent(): LiveEvent<Boolean> {
        return visibilityEvent
    }

    override fun hide() {
        super.hide()
        MaterialSelectHostProvider.get(sceneHost)?.removeBackPressListener(component)
        // Releases the same key that show occupies, passing an open-camera control value.
        cameraApiComponent.occupyManager().release(
            CameraOccupiedKey.UGC_TEMPLATE_RECORD_PREVIEW_VIDEO_SCENE,
            RecordControlEnum.forOpen(
                RecordCameoOpenAction.OPEN_CAMERA_CLOSE_UGC_PREVIEW,
                null,
            ),
            false
        )
    }

    override fun show() {
        super.show()
        MaterialSelectHostProvider.get(sceneHost)?.addBackPressListener(component)
        cameraApiComponent.occupyManager().occupy(
            CameraOccupiedKey.UGC_TEMPLATE_RECORD_PREVIEW_VIDEO_SCENE,
            RecordControlEnum.forClose(
                RecordCameoAction.CLOSE_CAMERA_UGC_PREVIEW_OPEN,
                PageVisibility.PAGE_INVISIBLE,
            ),
        )
    }

    private fun sendEvent(clipItem: AddClipItem) {
        setState { copy(clipItem = clipItem) }
    }

    private fun clearPreviewView() {
        val component = cameraApiComponent
        // Only a PreviewCameraComponent exposes a preview view; for any other implementation
        // nothing fades.
        if (component is PreviewCameraComponent) {
            component.previewView?.let { ViewFadeHelper.fadeOut(it) }
        }
    }

    /**
     * The callback is stored before the clip is sent, so any button handled after this point finds
     * previewCallback set.
     */
    override fun showPreview(clipItem: AddClipItem, previewCallback: PreviewCallback) {
        this.previewCallback = previewCallback
        visibilityEvent.setValue(true)
        sendEvent(clipItem)
        show()
    }
}
