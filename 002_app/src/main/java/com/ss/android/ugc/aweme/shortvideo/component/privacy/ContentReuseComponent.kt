/*
 * Shows the content-reuse publish option as a checkbox that mirrors
 * model.creativeModel.privacySettingModel.contentReusePermission. The value 2 counts as unchecked
 * and any other value counts as checked. Toggles and item clicks never write the model; they only
 * re-read it through syncCheckedState. restrictContentReuse is the one path that writes 2.
 * onReleaseResources connects geo-fencing restriction and permission updates to these two methods,
 * then asks the privacy service to show its popup for "publish".
 */
package com.ss.android.ugc.aweme.shortvideo.component.privacy

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService
import com.ss.android.ugc.aweme.shortvideo.component.option.item.OptionItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import helpers.ComponentTestFlag
import helpers.DiContainer
import helpers.DiProvider
import app.ui.EditModelUtils
import helpers.GeoFencingOptionApi
import helpers.OptionStrategy
import helpers.OptionStrategyDefault
import helpers.OptionType
import helpers.PermissionOptionApiComponent
import helpers.SceneHelper
import optionitem.ClipState
import optionitem.ItemConfig
import optiontype.PublishOptionType

class ContentReuseComponent(
    container: DiContainer,
    val scene: Scene
) : OptionItem(container) {
    val model: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    val fragmentActivity: FragmentActivity by DiProvider.inject(diContainer, FragmentActivity::class.java, null)
    val permissionOptionApiComponent: PermissionOptionApiComponent by DiProvider.inject(diContainer, PermissionOptionApiComponent::class.java, null)
    /**
     * Injected as nullable. With no geo-fencing API registered, onReleaseResources skips the
     * restriction hook entirely.
     */
    val geoFencingOptionApi: GeoFencingOptionApi? by DiProvider.injectOrNull(diContainer, GeoFencingOptionApi::class.java, null)

    override val itemProvider: () -> ClipState = {
        ClipState(isChecked = model.creativeModel.privacySettingModel.contentReusePermission != 2)
    }

    override val itemCallbacks: ItemConfig = ItemConfig(
        onToggle = { syncCheckedState() },
        onItemClick = { syncCheckedState() }
    )

    override val contentType: OptionType = PublishOptionType.CONTENT_REUSE

    /**
     * Recomputed on every read, so the item locks only while the model is TCM-bound and the test
     * flag is on at that moment.
     */
    override val layoutConfig: OptionStrategy
        get() = if (EditModelUtils.isBindByTcm(model) && ComponentTestFlag.enable()) {
            OptionStrategy.Locked
        } else {
            OptionStrategyDefault
        }

    /**
     * Writing 2 makes every later syncCheckedState keep the item unchecked. For example,
     * permission 0 (checked) becomes 2 (unchecked) and stays that way through further toggles.
     */
    fun restrictContentReuse() {
        setState { it.copy(isChecked = false) }
        model.creativeModel.privacySettingModel.contentReusePermission = 2
    }

    fun syncCheckedState() {
        setState { it.copy(isChecked = model.creativeModel.privacySettingModel.contentReusePermission != 2) }
    }

    override fun onReleaseResources() {
        geoFencingOptionApi?.observeRestriction {
            restrictContentReuse()
        }

        // Each update passed to LJIIIZ with this component and STARTED re-reads the model instead
        // of storing a permission value.
        permissionOptionApiComponent.permissionLiveState().LJIIIZ(this, Lifecycle.State.STARTED) { syncCheckedState() }
        val service: IPrivacyService = ComplianceServiceProvider.privacyService()
        service.showPrivacyPopupIfNeeded(fragmentActivity, SceneHelper.resolveContext(fragmentActivity, scene), "publish")
    }
}
