/*
 * Detects GC mark metadata on the media files an edit model refers to. For each registry rule
 * whose scopes contain ALL or match this task's scope, the rule's function yields file paths.
 * Images always give an empty GcMarkResult; other files have their "AIGC" metadata entry parsed
 * into GCMarkMetaData. A parsed result's content producer is added once to the privacy settings'
 * producer list, a non-UNKNOWN label type is added once to aigcCreationSource, and every result is
 * emitted.
 */
package app.ui

import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.aigc.aigcsafetymanager.api.creation.utils.GCMarkLabelUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import aigc.AbSwitches

import collector.ResultCollector

class GcMarkLabelTask(val scope: LabelScope, val model: VideoPublishEditModel,) : Function1<ResultCollector, Unit> {
    override fun invoke(collector: ResultCollector) {
        AigcRuleRegistry.gcMarkRules.forEach { (_, rule) ->
            val (scopes, fn) = rule
            if (LabelScope.ALL in scopes || ScopeMatcher.matches(scope, scopes)) {
                val paths = fn(model)
                paths.forEach { filePath ->
                    val result = if (MediaTypeUtils.isImage(MediaTypeUtils.getMediaType(filePath, null))) GcMarkResult() else {
                        val gcMarkContent = TEVideoUtils.getMetaData(filePath)["AIGC"] as String?
                        if (gcMarkContent.isNullOrEmpty()) {
                            GcMarkResult()
                        } else {
                            // runCatching turns malformed JSON into null, so that file gets an
                            // empty result instead of ending the loop.
                            val gcMarkMetadata = runCatching {
                                JsonParser2.fromJson(
                                    gcMarkContent,
                                    GCMarkLabelUtils.GCMarkMetaData::class.java
                                )
                            }.getOrNull()
                            // All conditions must hold: the switch is on, the label is the string
                            // "1", and contentProducer and produceID pass isValid.
                            if (AbSwitches.isEnabled("meta_contain_auto_aigc") && gcMarkMetadata != null && gcMarkMetadata.label == "1" && gcMarkMetadata.contentProducer.isValid() && gcMarkMetadata.produceID.isValid()) {
                                GcMarkResult(gcMarkMetadata, GcMarkLabel.META_CONTAIN_GCMARK)
                            } else {
                                GcMarkResult()
                            }
                        }
                    }

                    // Skipped when the result has no metadata; a null producer, or one already in
                    // the list, adds nothing.
                    result.metadata?.let { metadata ->
                        metadata.contentProducer?.takeIf { it !in model.creativeModel.privacySettingModel.gcMarkContentProducerList }
                            ?.let { producer ->
                                model.creativeModel.privacySettingModel.gcMarkContentProducerList.add(producer)
                            }
                    }

                    result.label.takeIf { it != GcMarkLabel.UNKNOWN }?.let { label ->
                        if (label.type !in model.creativeModel.commonMobModel.aigcCreationSource) {
                            model.creativeModel.commonMobModel.aigcCreationSource.add(label.type)
                        }
                    }

                    // Emitted for every path, empty results included.
                    collector.emit { result }
                }
            }
        }
    }
}
