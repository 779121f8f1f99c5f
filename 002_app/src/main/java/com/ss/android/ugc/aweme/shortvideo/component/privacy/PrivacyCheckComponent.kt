/*
 * Shows the content-check option, whose checked state is always recomputed from
 * VideoModelUtils.supportsContentCheck(model) rather than toggled. Item clicks, permission updates
 * and onRetryPermission all go through updateItemState. onReleaseResources disables the item when
 * the model lacks content-check support. onRetryPermission re-enables it before re-reading.
 */
package com.ss.android.ugc.aweme.shortvideo.component.privacy

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.util.VideoModelUtils
import helpers.CheckOptionStrategy
import helpers.ComponentRequirementApi
import helpers.DiContainer
import helpers.DiProvider
import helpers.OptionStrategy
import helpers.OptionType
import helpers.PermissionOptionApiComponent
import optionitem.ClipState
import optionitem.ItemConfig
import optiontype.PublishOptionType

class PrivacyCheckComponent(container: DiContainer, private val scene: Scene) : OptionItem(container), ComponentRequirementApi {

    val model: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    val fragmentActivity: FragmentActivity by DiProvider.inject(diContainer, FragmentActivity::class.java, null)
    private val permissionOptionApiComponent: PermissionOptionApiComponent by DiProvider.inject(diContainer, PermissionOptionApiComponent::class.java, null)

    override val itemProvider: () -> ClipState = {
        ClipState()
    }

    override val itemCallbacks: ItemConfig = ItemConfig(
        onItemClick = { updateItemState() }
    )

    override val contentType: OptionType = PublishOptionType.CONTENT_CHECK

    override val layoutConfig: OptionStrategy = CheckOptionStrategy

    fun updateItemState() {
        setState { it.copy(isChecked = VideoModelUtils.supportsContentCheck(model)) }
    }

    override fun onRetryPermission() {
        // Enabling first brings back an item that onReleaseResources disabled. If support is still
        // missing, the item comes back enabled but unchecked.
        setState { it.copy(isEnabled = true) }
        updateItemState()
    }

    override fun onReleaseResources() {
        if (!VideoModelUtils.supportsContentCheck(model)) {
            setState { it.copy(isEnabled = false) }
        }
        // Each update passed to LJIIIZ with this component and STARTED re-runs updateItemState, so
        // the check follows the model rather than the permission value.
        permissionOptionApiComponent.permissionLiveState().LJIIIZ(this, Lifecycle.State.STARTED) { updateItemState() }
    }

}
