/*
 * When the panel fragment has an edit-exit API, passes it to the sticker tracking handler together
 * with the fragment's activity and the face part from the type holder.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.cutout.faceinset.AMEFaceInsetPanelFragment

internal class FaceInsetTypeUpdateTask(
    private val fragment: AMEFaceInsetPanelFragment,
    private val faceInsetType: AMEFaceInsetTypeHolder
) {
    suspend fun run() {
        val editExitApi = fragment.editExitApi
        // Without an edit-exit API, the task returns without sending any update.
        if (editExitApi != null) {
            val impl = StickerTrackingHandlerProvider.get()
            // getActivity returns null when the fragment is not attached, and that null is passed
            // on as is.
            val requireActivity = fragment.getActivity()
            val facePart = faceInsetType.getFacePart()
            impl.update(requireActivity, editExitApi, facePart)
        }
    }
}
