/*
 * Listens to the AIGC label confirm dialog for a PrivacyOptionComponent. On confirm, it marks the
 * switch as manually changed, sets label type 1 in both aigcInfo and the safety config when
 * AIGCSafetyDecouplingExp is on, and checks the switch. Confirm and cancel both clear
 * aigcTipPending.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.AIGCSafetyDecouplingExp
import com.ss.android.ugc.aweme.shortvideo.component.privacy.PrivacyOptionComponent
import optionui.SwitchOptionState

/**
 * Handles confirm and cancel of the AIGC label prompt.
 */
class AigcLabelHandler(
    val component: PrivacyOptionComponent,
) : ConfirmDialogListener {

    override fun onConfirm() {
        component.getPublishModel().creativeModel.privacySettingModel.aigcInfo.manualChangeSwitch = true

        if (AIGCSafetyDecouplingExp.isEnabled()) {
            component.getPublishModel().creativeModel.privacySettingModel.aigcInfo.AIGCLabelType = 1
            component.getPublishModel().creativeModel.privacySettingModel.aigcSafetyConfig.manualChangeAIGCLabelType = 1
        }

        component.updateItemState { state: SwitchOptionState -> state.copy(isChecked = true) }
        component.aigcTipPending = false
    }

    override fun onCancel() {
        component.aigcTipPending = false
    }
}
