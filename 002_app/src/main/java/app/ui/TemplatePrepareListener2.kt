/*
 * Listens to template preparation and reports progress as PrepareState2 events on an Emitter.
 * Cancellation and completion are tracked by AtomicBoolean flags that are shared with
 * CutPrepareTask and CompressResultHandler. In onPreSuccess it emits PrepareSuccessEvent and
 * PrepareEvents, starts effect downloads, and then emits CompressEvents. onProgress sends
 * PrepareProgressEvent, and onSuccess sends PreSuccessEvent before finishing through
 * CompressResultHandler.finishPrepare. Errors from preparation or effect download end through
 * finishWithError. Whether the template is marked in onPreSuccess or onSuccess depends on the
 * "tiktok_autocut_first_template_mark_fix_enable" setting.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.cutsame.cut_android.NLEPrepareListener
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import com.ss.android.ugc.cut_ui.CutSource
import java.util.concurrent.atomic.AtomicBoolean

/**
 * isCancelled and isFinished are handed unchanged to CutPrepareTask and CompressResultHandler, so
 * all three work on the same flag instances.
 */
class TemplatePrepareListener2 constructor(
    val templateId: String,
    val templateUrl: String,
    val cutSource: CutSource,
    val templateType: Int,
    val sourceTag: String,
    val progressChannel: Emitter<PrepareState2>,
    val requestParams: MusicLoadJob,
    val metaExts: List<MetaExt>,
    val musicKey: String,
    val editorConfig: ExtendedEffectService?,
    val metaExtsHolder: ElementHolder<List<MetaExt>>,
    val isCancelled: AtomicBoolean,
    val isFinished: AtomicBoolean,
    val modelHolder: ElementHolder<NLETemplateModel>,
    val context: Context,
    val needsCompress: Boolean
) : NLEPrepareListener {
    override fun onPreSuccess(element: NLETemplateModel?) {
        // A null model or missing main track is only logged; the emits and downloads below still
        // run.
        if (element == null || element.mainTrack == null) {
            AutoCutLogger2.log(
                LogLevel.LEVEL_INFO,
                "AutoCutTemplateUtils AUTO_CUT_NO_TRACK_CRASH: onPreSuccess templateId=" + templateId + ", templateUrl=" + templateUrl + ", cutSource=" + cutSource.value
            )
        }
        if (AutoCutFeatureFlags2.isEnabled()) {
            // A source tag is applied only when AutoCutFeatureFlags2 and CutSameFeature are both
            // on and the type is CUT_SAME.
            if (CutSameFeature.isEnabled() && templateType == TemplateType.CUT_SAME.value && element != null) {
                DraftUtil.applySourceTag(element, sourceTag)
            }
            // Marking happens here only when the setting reads false. When it reads true,
            // onSuccess does the marking after the final model arrives. Both reads pass the same
            // arguments.
            if (!SettingsManager2.getInstance()
                    .getBoolean(31744, "tiktok_autocut_first_template_mark_fix_enable", true, true)
            ) {
                val slotsMatched = SlotUtils.checkSlots(element, AutoCutVolumeFlags.isEnabled())
                if (element != null) {
                    DraftUtil.markTemplateWithSlots(
                        element,
                        templateType,
                        templateId,
                        slotsMatched
                    )
                }
            }
        } else if (!SettingsManager2.getInstance()
                .getBoolean(31744, "tiktok_autocut_first_template_mark_fix_enable", true, true)
            && element != null
        ) {
            DraftUtil.markTemplate(element, templateType, templateId)
        }
        // Event order is PrepareSuccessEvent with the model, then PrepareEvents, then downloads
        // start, then CompressEvents.
        progressChannel.emit(PrepareSuccessEvent(element, null))
        progressChannel.emit(PrepareEvents)
        // CutPrepareTask gets the same flags, holders and channel as this listener. A download
        // error ends the flow through finishWithError, which also receives isCancelled.
        AutoCutManager.downloadEffects(
            requestParams,
            metaExts,
            musicKey,
            CutPrepareTask(
                templateType,
                context,
                cutSource,
                musicKey,
                isCancelled,
                isFinished,
                metaExtsHolder,
                modelHolder,
                progressChannel,
                needsCompress
            ),
            { code, msg -> CompressResultHandler.finishWithError(isCancelled, progressChannel, PrepareErrorEvent(code, msg)) }
        )
        progressChannel.emit(CompressEvents)
        // Editor config and audio removal here apply only to PUGC_TEMPLATE.
        if (templateType == TemplateType.PUGC_TEMPLATE.value) {
            if (editorConfig != null) {
                TrackUtils.prepare(editorConfig)
            }
            if (element != null) {
                AutoCutManager.applyEditorConfig(element, editorConfig)
            }
            // Removal here needs AudioTrackFlag off, and only the first AUDIO track goes.
            // onSuccess removes it when the flag is on, for PUGC or UGC; a UGC template with the
            // flag off keeps its track.
            if (!AutoCutExperimentFlags.isEnabled() && !AudioTrackFlag.isEnabled() && element != null) {
                // 移除模板中的第一条音轨
                element.getTracks()?.let {
                    val oneOrNull = it.firstOrNull { it.trackType == NLETrackType.AUDIO }
                    if (oneOrNull != null) {
                        element.removeTrack(oneOrNull)
                    }
                }
            }
        }
    }

    override fun onError(i: Int, p1: String?) {
        // The cutSource entry is removed before logging, so the logged size excludes it.
        AutoCutManager.templateMetaMap.remove(cutSource)
        AutoCutLogger2.log(
            LogLevel.LEVEL_ERROR,
            "AutoCutTemplateUtils template source prepare compress onFailure: code = " + i + ", msg = " + p1 + ", templateMetaMap size=" + AutoCutManager.templateMetaMap.size
        )
        CompressResultHandler.finishWithError(isCancelled, progressChannel, PrepareErrorEvent(i, p1))
    }

    override fun onProgress(p0: Float, p1: String?) {
        AutoCutLogger2.log(
            LogLevel.LEVEL_INFO,
            "AutoCutTemplateUtils template source prepare onProgress: " + p0
        )
        // The fraction and the message are both forwarded as one PrepareProgressEvent.
        progressChannel.emit(PrepareProgressEvent(p0, p1))
    }

    override fun onSuccess(element: NLETemplateModel?) {
        // PreSuccessEvent is emitted before any model handling, so listeners see it even when the
        // model is null.
        progressChannel.emit(PreSuccessEvent(null))
        if (AudioTrackFlag.isEnabled()
            && (templateType == TemplateType.PUGC_TEMPLATE.value || templateType == TemplateType.UGC_TEMPLATE.value)
            && !AutoCutExperimentFlags.isEnabled() && element != null
        ) {
            // 移除模板中的第一条音轨
            element.getTracks()?.let {
                val oneOrNull = it.firstOrNull { it.trackType == NLETrackType.AUDIO }
                if (oneOrNull != null) {
                    element.removeTrack(oneOrNull)
                }
            }
        }
        if (SettingsManager2.getInstance()
                .getBoolean(31744, "tiktok_autocut_first_template_mark_fix_enable", true, true)
        ) {
            // Uses the same split as onPreSuccess: with AutoCutFeatureFlags2 on, marking uses the
            // slot check; otherwise it is a plain mark.
            if (AutoCutFeatureFlags2.isEnabled()) {
                val slotsMatched = SlotUtils.checkSlots(element, AutoCutVolumeFlags.isEnabled())
                if (element != null) {
                    DraftUtil.markTemplateWithSlots(
                        element,
                        templateType,
                        templateId,
                        slotsMatched
                    )
                }
            } else if (element != null) {
                DraftUtil.markTemplate(element, templateType, templateId)
            }
        }
        // The model is stored, even when null, before finishPrepare receives modelHolder and
        // metaExtsHolder.
        modelHolder.element = element
        if (element == null || element.mainTrack == null) {
            AutoCutLogger2.log(
                LogLevel.LEVEL_INFO,
                "AutoCutTemplateUtils AUTO_CUT_NO_TRACK_CRASH: onSuccess templateId=" + templateId + ", templateUrl=" + templateUrl + ", cutSource=" + cutSource.value
            )
        }
        AutoCutLogger2.log(
            LogLevel.LEVEL_INFO,
            "AutoCutTemplateUtils template source prepare onSuccess"
        )
        // Completion goes through CompressResultHandler with the shared cancel and finish flags
        // and the same progress channel.
        CompressResultHandler.finishPrepare(
            templateType,
            context,
            cutSource,
            musicKey,
            isCancelled,
            isFinished,
            modelHolder,
            metaExtsHolder,
            progressChannel,
            needsCompress
        )
    }
}
