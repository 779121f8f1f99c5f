/*
 * Drives the duet publish option. Toggling flips model.reactDuetSetting between 0 and 1, saves it
 * through DuetSettingStore and logs click_react_duet_control. When the item is not enabled, a
 * toggle only shows a toast, and only if DuetPermissionUtils.canEnableDuet allows it. Disabled
 * clicks log a "disabled" event before the base block toast. onReleaseResources passes a
 * PrivacyToastConfig, built from the model and the user's privacy settings, to applyConfig. It
 * then connects geo-fencing restriction to setReactDuetEnabled(true) and permission updates to
 * refreshDuetState. All of these paths share the model, isRestricted and the item state.
 */
package com.ss.android.ugc.aweme.shortvideo.component.privacy

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.component.PublishEditUtils
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2
import duetstore.DuetSettingStore
import helpers.ComponentTestFlag
import helpers.DiContainer
import helpers.DiProvider
import helpers.DuetDurationLimit
import helpers.DuetPermissionUtils
import app.ui.EditModelUtils
import helpers.EventMapBuilder
import helpers.EventTracker
import helpers.GeoFencingOptionApi
import helpers.OptionStrategy
import helpers.OptionStrategyDefault
import helpers.OptionType
import helpers.PermissionOptionApiComponent
import helpers.PrivacyOptionComponentApi
import com.ss.android.ugc.aweme.shortvideo.component.privacy.PrivacyToastConfig
import helpers.ServiceLocator
import helpers.ToastHelper
import optionitem.ClipState
import optionitem.ItemConfig
import optiontype.PublishOptionType
import privacyutil.DuetPermissionChecker

class DuetPrivacyComponent(
    container: DiContainer
) : BasePrivacyComponent(container), PrivacyOptionComponentApi {
    val geoFencingOptionApi: GeoFencingOptionApi? by DiProvider.injectOrNull(diContainer, GeoFencingOptionApi::class.java, null)
    private val permissionApi: PermissionOptionApiComponent by DiProvider.inject(diContainer, PermissionOptionApiComponent::class.java, null)
    /**
     * No values are passed here; checked and enabled values come later from refreshDuetState,
     * toggleReactDuet and setReactDuetEnabled.
     */
    override val itemProvider: () -> ClipState = {
        ClipState()
    }
    override val contentType: OptionType = PublishOptionType.DUET
    override val itemCallbacks: ItemConfig = ItemConfig(
        onToggle = ::toggleReactDuet,
        onDisabledClick = { showBlockToast() }
    )

    override val layoutConfig: OptionStrategy
        get() = if (EditModelUtils.isBindByTcm(model) && ComponentTestFlag.enable()) {
            OptionStrategy.Locked
        } else {
            OptionStrategyDefault
        }

    /**
     * The argument goes only into isRestricted. Whatever its value, the item is unchecked and
     * reactDuetSetting is forced to 1; the geo-fencing hook calls this with true.
     */
    fun setReactDuetEnabled(reactDuetEnabled: Boolean) {
        isRestricted = reactDuetEnabled
        setState { it.copy(isChecked = false) }
        model.reactDuetSetting = 1
    }

    fun toggleReactDuet() {
        if (!select(ClipState::isEnabled).currentValue()) {
            // In the disabled branch nothing changes in state or model. If canEnableDuet is false
            // it returns silently; otherwise it shows the toast and returns.
            if (!DuetPermissionUtils.canEnableDuet(model)) return
            val toastBuilder = CreativeToastBuilder()
            toastBuilder.isCenterToast(PublishEditUtils.shouldCenterToast())
            toastBuilder.messageRes(2131850886)
            ToastHelper.show(fragmentActivity, 2036, toastBuilder)
            return
        }
        ServiceLocator.getService().getCreativeService().preload()
        // The new value is the inverse of the current checked flag. For example, checked true
        // gives reactDuetEnabled false, saves setting 1 and reports to_status "off".
        val reactDuetEnabled = !select(ClipState::isChecked).currentValue()
        setState { it.copy(isChecked = reactDuetEnabled) }
        // 0 allows duets, 1 turns them off
        model.reactDuetSetting = if (reactDuetEnabled) 0 else 1
        DuetSettingStore.saveReactDuetSetting(model.reactDuetSetting)
        val eventParams = EventMapBuilder()
        eventParams.appendParam("creation_id", model.getCreationId())
        eventParams.appendParam("enter_from", "video_post_page")
        eventParams.appendParam("to_status", if (reactDuetEnabled) "on" else "off")
        eventParams.appendParam("shoot_way", buildReportParams()["shoot_way"] as String?)
        // For non-duet creations the duration is reported as 0 and the layout as an empty string.
        eventParams.appendInt(if (model.isDuet()) model.getDuetVideoDuration() else 0, "duet_video_duration")
        eventParams.appendInt(model.getDuetFromDuetButton(), "is_from_duet_button")
        eventParams.appendParam("duet_layout", if (model.isDuet()) model.getDuetLayout() else "")
        eventParams.appendInt(model.getVideoLength(), "creation_duration")
        EventTracker.logEvent("click_react_duet_control", eventParams.params)
    }

    fun refreshDuetState() {
        isRestricted = wasRestricted
        // This is the only place isEnabled is set, and it only ever turns it on. That needs no
        // restriction, a video length within DuetDurationLimit and no TCM binding.
        if (!isRestricted && !DuetDurationLimit.isOverLimit(model.getVideoLength()) && !EditModelUtils.isBindByTcm(model)) {
            setState { it.copy(isEnabled = true) }
        }
        // The setting is then rewritten from the current state's checked flag: 0 when checked, 1
        // otherwise.
        setState { it.copy(isChecked = model.reactDuetSetting == 0) }
        model.reactDuetSetting = if (!(currentState() as ClipState).isChecked) 1 else 0
    }

    override fun showBlockToast() {
        // Sends the same parameters as a toggle event but with to_status "disabled".
        val eventParams = EventMapBuilder()
        eventParams.appendParam("creation_id", model.getCreationId())
        eventParams.appendParam("enter_from", "video_post_page")
        eventParams.appendParam("to_status", "disabled")
        eventParams.appendParam("shoot_way", buildReportParams()["shoot_way"] as String?)
        eventParams.appendInt(if (model.isDuet()) model.getDuetVideoDuration() else 0, "duet_video_duration")
        eventParams.appendInt(model.getDuetFromDuetButton(), "is_from_duet_button")
        eventParams.appendParam("duet_layout", if (model.isDuet()) model.getDuetLayout() else "")
        eventParams.appendInt(model.getVideoLength(), "creation_duration")
        EventTracker.logEvent("click_react_duet_control", eventParams.params)

        super.showBlockToast()
    }

    override fun onReleaseResources() {
        applyConfig(PrivacyToastConfig("duet").apply {
            isPermitted = DuetPermissionChecker.isPermitted(model)
            // The model's setting at this point is both logged and used as isDefaultValue.
            val userDefaultValue = model.reactDuetSetting == 0
            ServiceLocator.getService().getPublishService().getPublishLogger()
                .info("publish_setting", "default duet switch: ${if (userDefaultValue) "on" else "off"}, reason: init publish page")
            isDefaultValue = userDefaultValue
            isBindByTcm = EditModelUtils.isBindByTcm(model)
            if (isBindByTcm) {
                // The TCM icon is set only for bound models; unbound ones leave bindByTcmIcon as
                // the config's default.
                bindByTcmIcon = 2131846305
            }
            duration = model.getVideoLength()
            toastRes = 2131836392
            toastGoToSettingsRes = 2131860702
            val privacyUserSettings: PrivacyUserSettingsV2? = ComplianceServiceProvider.privacyService().privacyUserSettings()
            // isAlwaysDefault is true only when the user's duet permission equals 3. A null
            // settings object makes it false.
            isAlwaysDefault = privacyUserSettings?.getPermission("duet") == 3
            canEdit = DuetPermissionUtils.canEnableDuet(model)
        })
        geoFencingOptionApi?.observeRestriction {
            setReactDuetEnabled(true)
        }
        permissionApi.permissionLiveState()
            .LJIIIZ(this, Lifecycle.State.STARTED) { refreshDuetState() }
    }
}
