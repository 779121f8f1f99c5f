/*
 * Maps a camera state's mode to a preview action: switching to edit or preview material, rebinding
 * the template model, or handing off model photo editing. It then records the registry's current
 * mode as the handler's last mode.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

import app.ui.PreviewMode.*

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTPreviewModeHandler

suspend fun previewModeChangeSuspend(cameraState: CameraState4?, handler: TTPreviewModeHandler, owner: LifecycleOwner) {
    TraceLogger.begin("TTPreviewModeHandler@bae4.onModeChange\$1\$1")
    if (cameraState != null) {
        when (cameraState.mode) {
            CAMERA_EDIT_MATERIAL -> {
                // Read before the preparation step, so the action gets the mode recorded by the
                // previous change.
                val lastMode = handler.lastMode
                TTPreviewModeHandler.prepareEditMaterial()
                handler.switchTo(CameraEditMaterialAction(handler, lastMode))
            }
            CAMERA_PREVIEW_TEMPLATE -> {
                // Binds only when a model state exists, but the render controller is reset either
                // way.
                handler.modelState?.let { handler.renderController.bindModel(it, handler.templateId, handler.templateExtra) }
                handler.renderController.reset()
            }
            CAMERA_PREVIEW_MATERIAL, CAMERA_PREVIEW_MATERIAL_NO_PUBLISH -> {
                // Both modes share one action, and publish is true only for
                // CAMERA_PREVIEW_MATERIAL.
                val publish = cameraState.mode == CAMERA_PREVIEW_MATERIAL
                handler.switchTo(CameraPreviewMaterialAction(handler, handler.lastMode, publish))
            }
            MODEL_PHOTOS_EDIT_MATERIAL -> handler.handleModelPhotosEdit(cameraState, owner)
            else -> {}
        }
    }
    // Runs even for a null cameraState and reads the registry's state, not the passed one. A
    // missing registry or value stores null.
    handler.lastMode = (CameraRenderRegistry.get()?.liveData?.value as CameraState4?)?.mode
    TraceLogger.end("TTPreviewModeHandler@bae4.onModeChange\$1\$1")
}
