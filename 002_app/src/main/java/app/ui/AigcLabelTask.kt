/*
 * Assigns AIGC labels to the media files an edit model refers to, reading each file's own
 * metadata. For every rule in the registry whose scopes contain ALL or match this task's scope,
 * the rule's function pulls file paths from the model. Images are classified from a JSON image
 * attribute and other files from their "aigc_info" metadata entry. Each label's type is written
 * into the model's shared aigcCreationSource list at most once, and every label, including
 * UNKNOWN, is emitted to the collector.
 */
package app.ui

import android.util.Log

import com.google.gson.JsonParser
import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import aigc.AbSwitches

import org.json.JSONObject

import keys.AigcKeys

import collector.ResultCollector

import label.AigcLabel
import label.AigcMetaKind

class AigcLabelTask(val scope: LabelScope, val model: VideoPublishEditModel) : Function1<ResultCollector, Unit> {
    override fun invoke(collector: ResultCollector) {
        AigcRuleRegistry.aigcRules.forEach { (_, rule) ->
            val (scopes, fn) = rule
            if (LabelScope.ALL in scopes || ScopeMatcher.matches(scope, scopes)) {
                val paths = fn(model)
                paths.forEach { filePath ->
                    val label = if (MediaTypeUtils.isImage(MediaTypeUtils.getMediaType(filePath, null))) getAIGCInfoFromMetadata(filePath) else {
                        // Which reader supplies the metadata map depends on FeatureSwitchUtils;
                        // the "aigc_info" lookup below is the same either way.
                        val metadata =
                            if (FeatureSwitchUtils.isEnabled()) {
                                MediaMetaReader.read(filePath)
                            } else {
                                TEVideoUtils.getMetaData(filePath)
                            }
                        // A missing or empty entry gives UNKNOWN without any JSON parsing.
                        val aigcDataString = metadata["aigc_info"] as String?
                        if (aigcDataString.isNullOrEmpty()) AigcLabel.UNKNOWN else getAIGCLabelTypeForVideo(
                            aigcDataString
                        )
                    }

                    // The contains check keeps each label type in aigcCreationSource only once,
                    // even across many files and rules.
                    if (!model.creativeModel.commonMobModel.aigcCreationSource.contains(label.type)) {
                        // With AigcSwitch on, UNKNOWN is never recorded; with it off, every label
                        // type, UNKNOWN's included, is added the first time it is seen.
                        if (AigcSwitch.isEnabled()) {
                            if (label != AigcLabel.UNKNOWN) {
                                model.creativeModel.commonMobModel.aigcCreationSource.add(label.type)
                            }
                        } else {
                            model.creativeModel.commonMobModel.aigcCreationSource.add(label.type)
                        }
                    }
                    // Emitted whether or not the type was recorded, so the collector gets one
                    // label per file path.
                    collector.emit { label }
                }
            }
        }
    }

    // Images carry the label as JSON in an image attribute, under "aigc_info".
    private fun getAIGCInfoFromMetadata(path: String): AigcLabel {
        // The image check is repeated so that this method gives UNKNOWN for non-images even when
        // called on its own.
        if (!MediaTypeUtils.isImage(MediaTypeUtils.getMediaType(path, null))) {
            return AigcLabel.UNKNOWN
        }
        try {
            // A null metadata reader or a missing attribute leaves userComment null, which returns
            // UNKNOWN below.
            val userComment = MediaTypeUtils.readImageMetadata(path)?.getAttribute(AigcKeys.metaKey)
            LogUtils.i("AIGCManager -> getAIGCLabelTypeForImage -> path = $path")
            LogUtils.i("AIGCManager -> getAIGCLabelTypeForImage -> userComment = $userComment")
            if (userComment.isNullOrEmpty()) {
                return AigcLabel.UNKNOWN
            }
            // toString() yields the member's JSON text, so only an object-valued "aigc_info"
            // parses as a JSONObject later; any parse failure ends in the catch block and gives
            // UNKNOWN.
            if (JsonParser().parse(userComment).asJsonObject.get("aigc_info").toString().isEmpty()) {
                return AigcLabel.UNKNOWN
            }
            val aigcInfo = JsonParser().parse(userComment).asJsonObject.get("aigc_info").toString()
            val json = JSONObject(aigcInfo)
            // Checked first, so a record with aigc_label_type 2 and a valid source_info is
            // labelled META_CONTAIN_AUTO_AIGC. Example: {"aigc_label_type":2} with the switch on.
            if (AbSwitches.isEnabled("meta_contain_auto_aigc") && json.has("aigc_label_type") &&
                json.optInt("aigc_label_type") == 2
            ) {
                return AigcLabel.META_CONTAIN_AUTO_AIGC
            }
            // source_info must be non-blank by isValid and also pass SourceInfoChecker before
            // EXTERN_SHARE is returned.
            if (AbSwitches.isEnabled("extern_share") && json.has("source_info") &&
                json.optString("source_info").isValid() &&
                SourceInfoChecker.check(json.optString("source_info"))
            ) {
                return AigcLabel.EXTERN_SHARE
            }
        } catch (e: Exception) {
            // Every exception is logged and falls through to UNKNOWN, so one bad file does not
            // stop the task loop.
            LogUtils.e("getAIGCInfoFromMetadata failed: ${Log.getStackTraceString(e)}")
        }
        return AigcLabel.UNKNOWN
    }

    private fun getAIGCLabelTypeForVideo(metadata: String): AigcLabel {
        try {
            val json = JSONObject(metadata)
            if (AbSwitches.isEnabled("meta_contain_auto_aigc") && json.has("aigc_label_type") &&
                json.optInt("aigc_label_type") == 2
            ) {
                // Reached only when the value is 2; whether that equals AIGC_LABEL_AUTO's type
                // decides the label, and either way the extern_share check below is skipped.
                return if (json.optInt("aigc_label_type") == AigcMetaKind.AIGC_LABEL_AUTO.type) {
                    AigcLabel.META_CONTAIN_AUTO_AIGC
                } else {
                    AigcLabel.UNKNOWN
                }
            }
            if (AbSwitches.isEnabled("extern_share") && json.has("source_info") &&
                json.optString("source_info").isValid() &&
                SourceInfoChecker.check(json.optString("source_info"))
            ) {
                return AigcLabel.EXTERN_SHARE
            }
        } catch (e: Exception) {
            // The raw metadata string is logged with the stack trace, and the method then returns
            // UNKNOWN.
            LogUtils.e("getAIGCLabelTypeForVideo failed: metadata = $metadata; ${Log.getStackTraceString(e)}")
        }
        return AigcLabel.UNKNOWN
    }
}
