/*
 * Reports an effect preview result as an analytics event. The caller passes where the preview was
 * entered from, the result, an optional failure reason and a load duration. The code then reads
 * identifiers from the session view model, using draft data where a view model field is null. It
 * builds a string map and tracks it under the preview-result event after common parameters are
 * added.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEProjectDraftData;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEWebChatData;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class EffectPreviewReporter extends Lambda implements Function4<String, String, String, Long, Unit> {
    public final AIGESessionViewModel model;

    public EffectPreviewReporter(AIGESessionViewModel viewModel) {
        super(4);
        this.model = viewModel;
    }

    @Override
    public final Unit invoke(String enterFrom, String result, String failReason, Long loadDuration) {
        AIGESessionViewModel viewModel = this.model;
        String effectId = viewModel.effectId;
        // Effect id falls back to the draft's id and stays null when there is no draft either.
        if (effectId == null) {
            AIGEProjectDraftData draftData = viewModel.draftData;
            effectId = draftData != null ? draftData.id : null;
        }
        SessionDraftState draftState = viewModel.draftState;
        String sessionId = draftState.sessionId;
        String taskId = viewModel.taskId;
        // Task id falls back to the draft state's task id, and an empty draft id is turned into
        // null so it is treated as absent.
        if (taskId == null) {
            taskId = draftState.draftTaskId;
            if (taskId == null || taskId.length() <= 0) {
                taskId = null;
            }
        }
        Integer effectVersion = viewModel.effectVersion;
        if (effectVersion == null) {
            // With no stored version, the effect id is parsed as an integer: "123" gives 123,
            // while a non-numeric or null id gives null.
            effectVersion = effectId != null ? StringsKt.toIntOrNull(effectId) : null;
        }
        String effectFileUri = viewModel.effectFileUri;
        if (effectFileUri == null) {
            AIGEProjectDraftData draftData = viewModel.draftData;
            if (draftData != null) {
                AIGEWebChatData webData = draftData.webData;
                effectFileUri = webData != null ? webData.effectUri : null;
            }
        }
        String parentEffectId = viewModel.parentEffectId;
        String etContext = viewModel.etContext;
        String requestId = viewModel.requestId;
        // session_id, result and enter_from are put in unconditionally, even when null, while the
        // optional fields below go through putField.
        Map map = MapsKt.mutableMapOf(new Pair[]{new Pair("session_id", sessionId), new Pair("result", result), new Pair("enter_from", enterFrom)});
        AigeEventReporter.putField("fail_reason", failReason, map);
        AigeEventReporter.putField("load_duration", loadDuration != null ? loadDuration.toString() : null, map);
        AigeEventReporter.putField("task_id", taskId, map);
        AigeEventReporter.putField("effect_id", effectId, map);
        AigeEventReporter.putField("effect_version", effectVersion != null ? effectVersion.toString() : null, map);
        AigeEventReporter.putField("effect_file_uri", effectFileUri, map);
        AigeEventReporter.putField("parent_effect_id", parentEffectId, map);
        // request_id and et_context are always present in the map, with null replaced by an empty
        // string.
        if (requestId == null) {
            requestId = "";
        }
        map.put("request_id", requestId);
        if (etContext == null) {
            etContext = "";
        }
        map.put("et_context", etContext);
        AigeEventReporter.addCommonParams(map, null);
        AigeEventReporter.trackEvent("ttcrt_aige_effect_preview_result", map);
        return Unit.INSTANCE;
    }
}
