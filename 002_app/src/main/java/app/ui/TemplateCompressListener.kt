/*
 * Listens to template preparation and hands each stage to a CompressCallback. onPreSuccess marks
 * the template model, passes it to the callback, opens tracker stages and starts effect downloads
 * with a CompressTask2. onSuccess closes the download stage, stores the final model in modelHolder
 * and hands off to AutoCutManager.handlePreparedTemplate. A prepare error and an effect-download
 * error both reach notifyError with HANDLE_TEMPLATE_FAILURE as the first argument. For template
 * types, removing the first audio track happens in onPreSuccess when AudioTrackFlag is off and in
 * onSuccess when it is on, in both cases only while AutoCutExperimentFlags is off.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.cutsame.cut_android.NLEPrepareListener
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.smartmovie.jni.SmartMovieErrorCode
import com.bytedance.ies.smartmovie.jni.UnorderedMapStrStr
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import com.ss.android.ugc.cut_ui.CutSource

class TemplateCompressListener constructor(
    val templateId: String,
    val templateUrl: String,
    val cutSource: CutSource,
    val templateType: Int,
    val compressCallback: CompressCallback,
    val requestParams: MusicLoadJob,
    val metaExts: List<MetaExt>,
    val musicKey: String,
    val editorConfig: ExtendedEffectService?,
    val metaExtsHolder: ElementHolder<List<MetaExt>>,
    val modelHolder: ElementHolder<NLETemplateModel>,
    val context: Context,
    val needsCompress: Boolean
) : NLEPrepareListener {
    /**
     * A null model or missing main track is only logged. Work continues and each later step that
     * needs the model is skipped by its null check.
     */
    override fun onPreSuccess(element: NLETemplateModel?) {
        if (element == null || element.mainTrack == null) {
            AutoCutLogger2.log(LogLevel.LEVEL_INFO, StringBuilderUtils.release(StringBuilderUtils.obtain().append("AutoCutTemplateUtils AUTO_CUT_NO_TRACK_CRASH: onPreSuccess templateId=").append(templateId).append(", templateUrl=").append(templateUrl).append(", cutSource=").append(cutSource.value)))
        }
        if (AutoCutFeatureFlags2.isEnabled()) {
            // checkSlots runs even when element is null, but its result is used only when there is
            // a model to mark.
            val slotsMatched = SlotUtils.checkSlots(element, AutoCutVolumeFlags.isEnabled())
            if (element != null) {
                DraftUtil.markTemplateWithSlots(element, templateType, templateId, slotsMatched)
            }
        } else if (element != null) {
            DraftUtil.markTemplate(element, templateType, templateId)
        }
        // The callback gets the model, which may be null, with an empty string map before effects
        // start downloading.
        compressCallback.onResponse(element, UnorderedMapStrStr())
        // Tracker entries may be null and are skipped. The "compress" stage is opened before
        // downloadEffects is called.
        for (tracker in compressCallback.trackers) {
            tracker?.startStage("compress")
        }
        // Download errors are passed to notifyError with HANDLE_TEMPLATE_FAILURE as the first
        // argument, the same as onError, so the callback sees one failure kind for both.
        AutoCutManager.downloadEffects(requestParams, metaExts, musicKey, CompressTask2(compressCallback, metaExtsHolder, cutSource, modelHolder, context, musicKey, templateType, needsCompress), { code, msg -> compressCallback.notifyError(SmartMovieErrorCode.HANDLE_TEMPLATE_FAILURE.swigValue(), code, msg) })
        for (tracker in compressCallback.trackers) {
            tracker?.startStage("download_effect")
        }
        if (CategoryNames.isTemplate(templateType)) {
            if (editorConfig != null) {
                TrackUtils.prepare(editorConfig)
            }
            if (element != null) {
                AutoCutManager.applyEditorConfig(element, editorConfig)
            }
            // This branch removes audio only when AudioTrackFlag is off. With the flag on and the
            // experiment off, onSuccess does the removal instead, so each template loses its track
            // in at most one callback.
            if (!AutoCutExperimentFlags.isEnabled() && !AudioTrackFlag.isEnabled()) {
                if (element != null) {
                    // 移除模板中的第一条音轨
                    element.getTracks()?.let { 
                        // Only the first AUDIO track is removed. For tracks [video, audio A, audio
                        // B], A goes and B stays.
                        val oneOrNull = it.firstOrNull { it.trackType == NLETrackType.AUDIO }
                        if (oneOrNull != null) {
                            element.removeTrack(oneOrNull)
                        }
                    }
                    return
                }
                return
            }
        }
    }

    override fun onError(i: Int, p1: String?) {
        // The entry is removed before logging, so the logged map size already excludes this
        // cutSource.
        AutoCutManager.templateMetaMap.remove(cutSource)
        AutoCutLogger2.log(LogLevel.LEVEL_ERROR, StringBuilderUtils.release(StringBuilderUtils.obtain().append("AutoCutTemplateUtils template source prepare compress onFailure: code = ").append(i).append(", msg = ").append(p1).append(", templateMetaMap size=").append(AutoCutManager.templateMetaMap.size)))
        compressCallback.notifyError(SmartMovieErrorCode.HANDLE_TEMPLATE_FAILURE.swigValue(), i, p1)
    }

    override fun onProgress(p0: Float, p1: String?) {
        AutoCutLogger2.log(LogLevel.LEVEL_INFO, StringBuilderUtils.release(StringBuilderUtils.obtain().append("AutoCutTemplateUtils template source prepare onProgress: ").append(p0)))
        // Only the numeric progress is forwarded; the string argument is not passed on.
        compressCallback.onFetchProgress(p0)
    }

    override fun onSuccess(element: NLETemplateModel?) {
        for (tracker in compressCallback.trackers) {
            tracker?.endStage("download_effect")
        }
        // This mirrors the onPreSuccess check with AudioTrackFlag on: template type, experiment
        // off, then the first audio track is removed.
        if (AudioTrackFlag.isEnabled() && CategoryNames.isTemplate(templateType) && !AutoCutExperimentFlags.isEnabled()) {
            if (element != null) {
                // 移除模板中的第一条音轨
                element.getTracks()?.let { 
                    val oneOrNull = it.firstOrNull { it.trackType == NLETrackType.AUDIO }
                    if (oneOrNull != null) {
                        element.removeTrack(oneOrNull)
                    }
                }
            }
        }
        // The holder is set, even to null, before handlePreparedTemplate, which reads it through
        // modelHolder.element along with metaExtsHolder.element.
        modelHolder.element = element
        if (element == null || element.mainTrack == null) {
            AutoCutLogger2.log(LogLevel.LEVEL_INFO, StringBuilderUtils.release(StringBuilderUtils.obtain().append("AutoCutTemplateUtils AUTO_CUT_NO_TRACK_CRASH: onSuccess templateId=").append(templateId).append(", templateUrl=").append(templateUrl).append(", cutSource=").append(cutSource.value)))
        }
        AutoCutLogger2.log(LogLevel.LEVEL_INFO, "AutoCutTemplateUtils template source prepare onSuccess")
        AutoCutManager.handlePreparedTemplate(cutSource, modelHolder.element, context, metaExtsHolder.element, musicKey, templateType, needsCompress, compressCallback)
    }
}
