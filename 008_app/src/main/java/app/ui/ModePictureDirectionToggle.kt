/*
 * Switches the camera render direction for the mode picture panel. It first resets the editor
 * context when the current feature is invalid, or when it is incompatible with the canvas while a
 * mode photo is being edited. It then writes the direction, refreshes, syncs and commits the
 * render holder, and refreshes the active editor's preview state.
 */
package app.ui

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.effectcreatormobile.modelselect.panel.ModePictureFragment

internal class ModePictureDirectionToggle(
    private val cameraRenderHolder: CameraRenderHolder,
    private val fragment: ModePictureFragment
) : (Boolean) -> Unit {
    override fun invoke(isLeft: Boolean) {
        var shouldReset = false
        CKEffectEditorContext.currentFeature()?.let { currentFeature ->
            if (!currentFeature.isValid) {
                shouldReset = true
            } else {
                val feature = currentFeature.session.featureInterface.features
                    .firstOrNull { it == currentFeature.elementId }
                // A feature missing from the session's feature list leaves shouldReset false, so
                // no reset happens.
                if (feature != null) {
                    val isCompatible =
                        currentFeature.session.canvasInterface.isCompatibleWithFeature(currentFeature.elementId)

                    val isModePhotoEditing = PreviewModeProvider.get().previewState.value?.mode == PreviewMode.MODEL_PHOTOS_EDIT_MATERIAL ||
                        PreviewModeProvider.get().previewState.value?.mode == PreviewMode.MODE_PHOTOS_MODIFY_MODE_PHOTOS

                    if (!isCompatible && isModePhotoEditing) {
                        shouldReset = true
                    }
                }
            }
        }

        if (shouldReset) {
            CKEffectEditorContext.reset(null)
        }

        // An isLeft of true gives direction -1; false gives 1.
        if (!isLeft) {
            cameraRenderHolder.renderState.direction = 1
        } else {
            cameraRenderHolder.renderState.direction = -1
        }
        cameraRenderHolder.refresh()
        cameraRenderHolder.sync()
        cameraRenderHolder.commit()
        fragment.isPendingAutoSelect = false
        ActiveEditorHolder.get()?.refreshPreviewState(false, true)
    }
}
