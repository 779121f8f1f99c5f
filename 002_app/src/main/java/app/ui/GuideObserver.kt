package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.AwS416S0200000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1

/**
 * Runs the group chat sticker guide when the observed data changes, either
 * the default guide or the one keyed in the "send to DM" Keva repository.
 */
internal class GuideObserver<T>(
    private val useDefaultGuide: Boolean,
    private val callback: () -> Unit,
    private val scene: StickerGuidePresenter
) : Observer<T> {
    override fun onChanged(value: T) {
        // The emitted value is ignored; any emission triggers a guide.
        if (useDefaultGuide) {
            NewEditToolbarScene.runDefaultGuide(AwS416S0200000_20_I1(callback, scene, 109))
            return
        }
        // Without the default guide, the guide is keyed in the "send to DM" repository.
        NewEditToolbarScene.runKevaGuide("keva_repo_send_to_dm", "key_group_chat_sticker_guide", AwS523S0100000_20_I1(callback, 732))
    }
}
