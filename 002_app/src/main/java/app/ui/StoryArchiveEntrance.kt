/*
 * Builds the story archive entry for the multi-entrance area as a function reference to
 * storyArchiveEntrance on MultiEntrances. invoke depends only on the view model's entrance layout:
 * it returns null unless the layout is MULTI_ENTRANCE. Callers share the single INSTANCE.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.internal.AwS521S0100000_18_I1

/** 故事存档入口，仅在多入口布局下显示 */
class StoryArchiveEntrance : FunctionReferenceBase(
    1,
    MultiEntrances::class.java,
    "storyArchiveEntrance",
    "storyArchiveEntrance(Lcom/ss/android/ugc/aweme/social/creation/mediapicker/ui/SocialMediaPickerViewModel;)Lcom/ss/android/ugc/aweme/social/creation/mediapicker/ui/multientrance/EntranceDescriptor;",
    1
), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // The argument must be a SocialMediaPickerViewModel, or the cast throws.
        val viewModel = p1 as SocialMediaPickerViewModel
        // Every layout except MULTI_ENTRANCE hides this entry.
        if (viewModel.entranceConfig().layout != EntranceLayout.MULTI_ENTRANCE) {
            return null
        }
        // As with the camera and draft entries, the red dot appears only while isAlbumSelect() is
        // false.
        return EntranceDescriptor(
            iconRes = IconRegistry.storyArchive,
            labelRes = 2131823676,
            showRedDot = !viewModel.isAlbumSelect(),
            itemKey = "story_archive",
            onClick = AwS521S0100000_18_I1(viewModel, 782),
        )
    }

    companion object {
        @JvmField
        val INSTANCE = StoryArchiveEntrance()
    }
}
