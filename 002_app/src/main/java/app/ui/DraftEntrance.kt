/*
 * Builds the draft entry for the multi-entrance area as a function reference to draftEntrance on
 * MultiEntrances. invoke needs a global setting and a view model flag to both be on, and otherwise
 * returns null. The shared INSTANCE serves every caller.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.internal.AwS521S0100000_18_I1

/** 草稿入口，需开关开启且视图模型状态为 true */
class DraftEntrance : FunctionReferenceBase(
    1,
    MultiEntrances::class.java,
    "draftEntrance",
    "draftEntrance(Lcom/ss/android/ugc/aweme/social/creation/mediapicker/ui/SocialMediaPickerViewModel;)Lcom/ss/android/ugc/aweme/social/creation/mediapicker/ui/multientrance/EntranceDescriptor;",
    1
), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val viewModel = p1 as SocialMediaPickerViewModel
        // The setting is checked first, so the flow is read only when drafts are enabled. The
        // flow's current value must be a Boolean, or the cast throws.
        if (DraftEntranceSettings.isEnabled() && (viewModel.networkEventListener as ValueFlow).value as Boolean) {
            // With both conditions true, e.g. enabled and value true, this builds a descriptor
            // whose red dot shows only when the album is not selected.
            return EntranceDescriptor(
                iconRes = IconRegistry.draft,
                labelRes = 2131833188,
                showRedDot = !viewModel.isAlbumSelect(),
                itemKey = "draft",
                onClick = AwS521S0100000_18_I1(viewModel, 779),
            )
        }
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = DraftEntrance()
    }
}
