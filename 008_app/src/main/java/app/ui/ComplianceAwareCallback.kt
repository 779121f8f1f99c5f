/*
 * Wraps a (templateId, garmentId) callback. When garmentId is "compliance", it first posts a
 * ResourceEvent to the view model's complianceInfoEvent, carrying a copy of the stored
 * ComplianceInfo with its last two flags set to true and false. In every case it then forwards
 * both arguments to the wrapped callback.
 */
package app.ui

import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.AimeCustomizeViewModelV2

/**
 * 合规回调包装器
 */
class ComplianceAwareCallback(
    private val viewModel: AimeCustomizeViewModelV2,
    private val complianceInfo: ComplianceInfo,
    private val callback: (String, String) -> Unit,
) : Function2<String, String, Unit> {

    override fun invoke(
        templateId: String,
        garmentId: String,
    ) {
        if (garmentId == "compliance") {
            viewModel.complianceInfoEvent.setValue(
                ResourceEvent(
                    ComplianceInfo(
                        complianceInfo.code,
                        complianceInfo.message,
                        complianceInfo.detail,
                        true,
                        false,
                    )
                )
            )
        }
        callback(templateId, garmentId)
    }

}
