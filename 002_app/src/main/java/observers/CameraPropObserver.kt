/*
 * Reacts to observed values in one of three ways, chosen by the case index: cases 0 and 1 keep a
 * camera's zoom ratio in step with camera switches, and case 2 shows a toast for a sticker prop
 * result. Cases 1 and 0 share the shouldClearZoom and lastCameraId fields of one CoverModelImpl.
 * Case 1 arms the flag when the camera changes, and case 0 uses it up on the next locked value.
 */
package observers

import app.ui.ActivityContextProvider2
import app.ui.CoverModelImpl
import app.ui.ErrorResult
import app.ui.LogTags
import app.ui.Logger11
import app.ui.ToastBuilder
import app.ui.ValueObserver
import com.ss.android.ugc.aweme.prop.fragment.StickerPropDetailFragment

class CameraPropObserver(
    target: Any,
    caseIndex: Int
) : ValueObserver {
    // selects which of the merged observer behaviours this instance runs
    val _case = caseIndex

    var target: Any = target
    override fun onChanged(value: Any?) {
        when(_case) {
            0 -> {
                // When unlocked, the current ratio is written back (1f if none is set). When
                // locked, a clear that case 1 armed is applied.
                val lock = value as Boolean
                if (!lock) {
                    val ratio = (target as CoverModelImpl).cameraApiComponent.zoomRatio.value ?: 1f
                    Logger11.log(LogTags.channel, "CameraZoomComponent", "remember zoom ratio $ratio")
                    (target as CoverModelImpl).cameraApiComponent.setZoomRatio(ratio)
                } else {
                    if ((target as CoverModelImpl).shouldClearZoom) {
                        val ratio = (target as CoverModelImpl).cameraApiComponent.zoomRatio.value
                        // A null ratio also differs from 1f, so it still clears. The flag resets
                        // either way, so there is at most one clear per camera change.
                        if (ratio != 1f) {
                            Logger11.log(LogTags.channel, "CameraZoomComponent", "clear zoom ratio on camera changed")
                            (target as CoverModelImpl).cameraApiComponent.clearZoomRatio()
                        }
                        (target as CoverModelImpl).shouldClearZoom = false
                    }
                }
            }
            1 -> {
                // Example: with lastCameraId 0, id 1 arms the flag. A repeated id 1 leaves it
                // false, since the flag is reset first.
                val id = (((value as Pair<*, *>).first) as Number).toInt()
                (target as CoverModelImpl).shouldClearZoom = false
                val lastCam = (target as CoverModelImpl).lastCameraId
                if (lastCam == null || id != lastCam) {
                    (target as CoverModelImpl).lastCameraId = id
                    (target as CoverModelImpl).shouldClearZoom = true
                    Logger11.log(LogTags.channel, "CameraZoomComponent", "should clear zoom ratio on camera changed")
                }
            }
            2 -> {
                StickerPropDetailFragment._pnsPageId
                val frag = target as StickerPropDetailFragment
                val event = value
                // An ErrorResult gets a dismissable toast and resets the fragment's activity
                // context. Anything else, null included, gets a different toast.
                if (event is ErrorResult) {
                    val toast = ToastBuilder(frag.requireActivity())
                    toast.setText(2131834568)
                    toast.setCancelable(true)
                    toast.show()
                    ActivityContextProvider2.reset(frag)
                } else {
                    val toast = ToastBuilder(frag.requireActivity())
                    toast.setText(2131834567)
                    toast.show()
                }
            }
        }
    }
}
