/*
 * Builds the AI live entry for the media picker's multi-entrance area as a one-argument function
 * reference to aiLiveEntrance on MultiEntrances. invoke reads the picker view model's UI config
 * and returns either null or an EntranceDescriptor. Callers share the single INSTANCE.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.internal.AwS521S0100000_18_I1

/** AI 直播入口，仅在开关样式为单元格按钮时显示 */
class AiLiveEntrance : FunctionReferenceBase(
    1,
    MultiEntrances::class.java,
    "aiLiveEntrance",
    "aiLiveEntrance(Lcom/ss/android/ugc/aweme/social/creation/mediapicker/ui/SocialMediaPickerViewModel;)Lcom/ss/android/ugc/aweme/social/creation/mediapicker/ui/multientrance/EntranceDescriptor;",
    1
), (Any?) -> Any? {

    /**
     * The argument must be a SocialMediaPickerViewModel, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        val viewModel = p1 as SocialMediaPickerViewModel
        // Any other switch style returns null, so no descriptor is produced for this entry.
        if (viewModel.uiConfig.aiLiveSwitchStyle != EntranceStyle.CELL_BUTTON) {
            return null
        }
        // Unlike the camera, draft and story archive entries, this one marks itself current when
        // isAlbumSelect() is true and sets no red dot.
        return EntranceDescriptor(
            iconRes = IconRegistry.aiLive,
            labelRes = 2131820680,
            isCurrentPage = viewModel.isAlbumSelect(),
            itemKey = "ai_live",
            onClick = AwS521S0100000_18_I1(viewModel, 777),
        )
    }

    companion object {
        @JvmField
        val INSTANCE = AiLiveEntrance()
    }
}
