/*
 * Looks for IPTC digital source type markers in the XMP of image files an edit model refers to.
 * Rules are chosen by scope as in the other label tasks, and non-image paths yield (UNKNOWN, "").
 * When a marker is found, the label type is recorded once, isIPTCMetadataExist is set to true, and
 * the marker name is added once to iptcTypeList. Every pair is emitted.
 */
package app.ui

import android.util.Log

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import collector.ResultCollector

class IptcAigcLabelTask(val scope: LabelScope, val model: VideoPublishEditModel,) : Function1<ResultCollector, Unit> {
    override fun invoke(collector: ResultCollector) {
        AigcRuleRegistry.iptcRules.forEach { (_, rule) ->
            val (scopes, fn) = rule
            if (LabelScope.ALL in scopes || ScopeMatcher.matches(scope, scopes)) {
                val info = fn(model)
                info.forEach {
                    val pair = if (MediaTypeUtils.isImage(MediaTypeUtils.getMediaType(it, null))) getAIGCInfoFromMetadata(it) else IptcLabel.UNKNOWN to ""
                    if (pair.first != IptcLabel.UNKNOWN) {
                        if (!model.creativeModel.commonMobModel.aigcCreationSource.contains(pair.first.type)) {
                            model.creativeModel.commonMobModel.aigcCreationSource.add(pair.first.type)
                        }
                        // This flag is only ever set to true here and is never cleared.
                        model.creativeModel.privacySettingModel.isIPTCMetadataExist = true

                        if (!pair.second.isNullOrEmpty() && !model.creativeModel.privacySettingModel.iptcTypeList.contains(pair.second)) {
                            model.creativeModel.privacySettingModel.iptcTypeList.add(pair.second)
                        }
                    }
                    collector.emit { pair }
                }
            }
        }
    }

    // Looks for the IPTC digital source type in the image's XMP block.
    private fun getAIGCInfoFromMetadata(path: String): Pair<IptcLabel, String> {
        if (!MediaTypeUtils.isImage(MediaTypeUtils.getMediaType(path, null))) {
            return IptcLabel.UNKNOWN to ""
        }
        return try {
            val xmp = MediaTypeUtils.readImageMetadata(path)?.getAttribute("Xmp")
            if (!xmp.isNullOrEmpty()) {
                // contains is case-sensitive, so "compositeWithTrainedAlgorithmicMedia", with its
                // capital T, does not satisfy this plain check.
                val isTrainedAlgorithmic = xmp.contains("trainedAlgorithmicMedia")
                // The composite marker counts only while the settings value allows it, and the
                // call supplies true as its default.
                val isComposite = SettingsManager.getInstance()
                    .getBooleanValue(31744, "enable_iptc_metadata_read_support_composite", true, false) &&
                        xmp.contains("compositeWithTrainedAlgorithmicMedia")
                // Order matters: XMP holding both markers reports "trainedAlgorithmicMedia".
                when {
                    isTrainedAlgorithmic -> IptcLabel.META_CONTAIN_IPTC to "trainedAlgorithmicMedia"
                    isComposite -> IptcLabel.META_CONTAIN_IPTC to "compositeWithTrainedAlgorithmicMedia"
                    else -> IptcLabel.UNKNOWN to ""
                }
            } else {
                IptcLabel.UNKNOWN to ""
            }
        } catch (e: Exception) {
            // A failure to read or scan the XMP is logged and gives (UNKNOWN, "").
            LogUtils.e("IPTC getAIGCInfoFromMetadata failed: ${Log.getStackTraceString(e)}")
            IptcLabel.UNKNOWN to ""
        }
    }
}
