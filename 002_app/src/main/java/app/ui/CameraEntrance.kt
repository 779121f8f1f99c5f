/*
 * Builds the camera entry for the multi-entrance area as a function reference to cameraEntrance on
 * MultiEntrances. invoke checks the view model's multi-entrance area config and returns either a
 * descriptor or null. Callers reuse the shared INSTANCE instead of creating new references.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.internal.AwS521S0100000_18_I1

/** 相机入口，仅在多入口区域配置存在且未禁用相机时显示 */
class CameraEntrance : FunctionReferenceBase(
    1,
    MultiEntrances::class.java,
    "cameraEntrance",
    "cameraEntrance(Lcom/ss/android/ugc/aweme/social/creation/mediapicker/ui/SocialMediaPickerViewModel;)Lcom/ss/android/ugc/aweme/social/creation/mediapicker/ui/multientrance/EntranceDescriptor;",
    1
), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The argument must be a SocialMediaPickerViewModel, or the cast throws.
        val viewModel = p1 as SocialMediaPickerViewModel
        val multiEntranceAreaUIConfig = viewModel.uiConfig.multiEntranceAreaUIConfig
        // A null area config hides the entry just as disableCameraEntrance = true does, so both
        // must be present and permissive for the camera to appear.
        if (multiEntranceAreaUIConfig != null && !multiEntranceAreaUIConfig.disableCameraEntrance) {
            // The red dot is the inverse of isAlbumSelect(), so it shows only while the album is
            // not selected.
            return EntranceDescriptor(
                iconRes = IconRegistry.camera,
                labelRes = 2131850754,
                showRedDot = !viewModel.isAlbumSelect(),
                itemKey = "camera",
                onClick = AwS521S0100000_18_I1(viewModel, 778),
            )
        }
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = CameraEntrance()
    }
}
