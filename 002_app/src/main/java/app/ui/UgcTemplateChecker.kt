/*
 * Routes three template checks through a replaceable rule object, while isTemplateEnabled combines
 * feature gates, model flags and a setting directly.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/** Delegates UGC template checks to [rule]. */
object UgcTemplateChecker {
    /**
     * Replacing this changes what the three delegating methods return for all callers.
     */
    var rule: UgcTemplateRule = DefaultUgcTemplateRule()

    @JvmStatic
    fun shouldApply(model: VideoPublishEditModel, flag: Boolean): Boolean {
        return rule.shouldApply(model, flag)
    }

    @JvmStatic
    fun isEnabled(model: VideoPublishEditModel): Boolean {
        return rule.isEnabled(model)
    }

    @JvmStatic
    fun getFlag(model: VideoPublishEditModel): Boolean? {
        return rule.getFlag(model)
    }

    @JvmStatic
    fun isTemplateEnabled(model: VideoPublishEditModel): Boolean {
        // Both gates must be on, and the check rejects models from an anchor whose anchor flag is
        // true, models from excluded content sources and create-template models; the final setting
        // is read with true as its default.
        return FeatureGate12.isOn() && FeatureGate13.isOn() &&
            !(
                model.creativeModel.ugcTemplateData.isUgcTemplateFromAnchor &&
                    AnchorTemplateFlags.anchorFlag(model) == true
                ) &&
            !ContentSourceUtils.isExcluded(model) &&
            !model.creativeModel.pugcTemplateData.isFromCreateTemplate &&
            SettingsReader.getOrDefault(true,
                SettingsKey.of(AnchorBusinessType.ANCHOR_UGC_TEMPLATE.TYPE))
    }
}
