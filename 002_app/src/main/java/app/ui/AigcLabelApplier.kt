/*
 * Sets the AIGC label on a publish model from auto-cut theme data; only an auto-pick template
 * whose source is "mae_seedance" qualifies.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object AigcLabelApplier {
    const val DEFAULT_LABEL_TYPE = 0

    fun applyAigcLabel(data: AutoCutThemeData?, model: VideoPublishEditModel) {
        val isAigcEnabled = data != null &&
            data.templateType == TemplateType.AUTO_PICK_TEMPLATE.value &&
            data.templateSource() == "mae_seedance"

        model.creativeModel.privacySettingModel.aigcInfo.apply {
            // Qualifying data gives label type 2 with the manual-change switch on, while null or
            // any other data gives 0 with the switch off.
            AIGCLabelType = if (isAigcEnabled) 2 else DEFAULT_LABEL_TYPE
            manualChangeSwitch = isAigcEnabled
        }
    }
}
