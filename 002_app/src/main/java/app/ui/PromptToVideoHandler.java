/*
 * Builds EditorProTaskParams for a video job from one RequestConfig4 and passes them to
 * generateVideo. The request mode picks the default prompt, the template and the image list. After
 * that, the output template, a duration in whole seconds, the input items, the create tab and at
 * most one stylized stage are derived, and each blank or null field falls back to a fixed value.
 * The prompt slot sent along is built fresh on every call, with the APPLY action and a prompt
 * model made of empty strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.genaifoundation.utils.GenAIStylizedStagesBuilder;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class PromptToVideoHandler extends VideoGenerationHandler {
    public PromptToVideoHandler(CoroutineScope coroutineScope, VideoPublishEditModel videoPublishEditModel, AIGCTaskGateway aIGCTaskGateway) {
        super(coroutineScope, videoPublishEditModel, aIGCTaskGateway);
    }

    public final void generateFromPrompt(RequestConfig4 requestConfig4, float f, float f2, TaskHandle2 taskHandle2, boolean z) {
        String strOrEmpty;
        ImageTemplateType imageTemplateType;
        List listArgumentList;
        // FL2V uses the first-last-to-video default prompt and template and takes imageUris
        // exactly as given, with no single-URI fallback. Every other mode is handled as
        // image-to-video.
        switch (requestConfig4.mode) {
            case FL2V:
                strOrEmpty = requestConfig4.prompt;
                if (StringsKt.isBlank(strOrEmpty)) {
                    strOrEmpty = (String) FlToVideoDefaults.defaultPrompt.getValue();
                }
                imageTemplateType = ImageTemplateType.FL_2_VIDEO;
                listArgumentList = requestConfig4.imageUris;
                break;
            default:
                strOrEmpty = requestConfig4.prompt;
                if (StringsKt.isBlank(strOrEmpty)) {
                    strOrEmpty = (String) ImageToVideoDefaults.defaultPrompt.getValue();
                }
                imageTemplateType = ImageTemplateType.IMAGE_2_VIDEO;
                // Same choice as the image handlers: imageUris if it is non-empty, else a
                // non-blank imageUri as a single item, else an empty list.
                if (!requestConfig4.imageUris.isEmpty()) {
                    listArgumentList = requestConfig4.imageUris;
                } else if (!StringsKt.isBlank(requestConfig4.imageUri)) {
                    listArgumentList = Collections.singletonList(requestConfig4.imageUri);
                } else {
                    listArgumentList = EmptyList.INSTANCE;
                }
                break;
        }
        ImageTemplateType outputType = requestConfig4.outputType;
        // An explicit outputType wins. When it is null, an AI_TRANSITION job type gives the
        // AI_TRANSITION template, and otherwise the mode's template is used; for example, mode
        // FL2V with no outputType and any other job type gives FL_2_VIDEO.
        ImageTemplateType imageTemplateType2 = outputType == null ? TaskType5.AI_TRANSITION == requestConfig4.jobType ? ImageTemplateType.AI_TRANSITION : imageTemplateType : outputType;
        String strSanitizeForBackendRequest = "";
        // Only an empty imageUri skips the sanitizer; the sanitized imageUri, not the prompt,
        // becomes generateVideo's string argument.
        if (requestConfig4.imageUri.length() > 0) {
            strSanitizeForBackendRequest = PromptSanitizer.sanitizeForBackendRequest(requestConfig4.imageUri).toString();
        }
        CreativeInfo value = this.model.creativeModel.creativeInfo;
        String ratio = requestConfig4.ratio;
        String modelName = requestConfig4.modelName;
        // Integer division turns milliseconds into whole seconds and drops the remainder, so 5500
        // becomes 5 and 900 becomes 0.
        int i = requestConfig4.durationMs / 1000;
        String presetName = requestConfig4.style.presetName;
        List<String> list2 = listArgumentList;
        ArrayList arrayList = new ArrayList(CollectionUtils.limitedSize(list2, 10));
        Iterator<String> it3 = list2.iterator();
        while (it3.hasNext()) {
            arrayList.add(new InputItem((String) it3.next(), null, 6));
        }

        // A null create tab falls back to the text-to-video tab.
        CreateTabType createTabType = requestConfig4.createTab;
        if (createTabType == null) {
            createTabType = CreateTabType.EP_AIGC_T2V;
        }
        Map<String, String> requestParams = requestConfig4.buildParams();
        int type = requestConfig4.inputKind.getType();
        List stageList;
        // Input kind NONE sends no stages; any other kind sends exactly one.
        if (requestConfig4.inputKind == AigcInputKind.NONE) {
            stageList = EmptyList.INSTANCE;
        } else {
            StylizedStage stage;
            if (!requestConfig4.stylizedStages.isEmpty()) {
                // Prefer the stage at index 0, otherwise fall back to the list's first stage.
                Iterator<StylizedStage> iterator = requestConfig4.stylizedStages.iterator();
                StylizedStage candidate;
                // Steps through the stages until one has index 0. If none does, candidate ends as
                // null and the fallback below takes over; for example, indexes [2, 0] pick the
                // second stage, while [2, 3] fall back.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (candidate.index != 0);
                stage = candidate;
                if (stage == null) {
                    stage = ListHelper.first(requestConfig4.stylizedStages);
                }
            } else {
                // No stages given: build one from the request's ratio, preset and seed.
                String ratioValue = requestConfig4.ratio;
                // A blank ratio becomes "keep_ratio" in the stage request JSON.
                String stageRatio = StringsKt.isBlank(ratioValue) ? "keep_ratio" : ratioValue;
                String presetValue = requestConfig4.style.presetValue;
                // The preset value is preferred, and the preset name is used when the value is
                // blank; the same rule supplies the preset placed inside the JSON.
                String stagePreset = StringsKt.isBlank(presetValue) ? requestConfig4.style.presetName : presetValue;
                String stagePrompt = DefaultPromptProvider.defaultPrompt();
                String reqPresetValue = requestConfig4.style.presetValue;
                String reqPreset = StringsKt.isBlank(reqPresetValue) ? requestConfig4.style.presetName : reqPresetValue;
                String stageReqJson = JsonHelper.toJson(new GenAIStylizedStagesBuilder.StageReqJson(stageRatio, reqPreset, 3));
                String seed = requestConfig4.seed;
                // A blank seed is sent as "0".
                String stageSeed = StringsKt.isBlank(seed) ? "0" : seed;
                stage = new StylizedStage(0, stagePrompt, stageReqJson, stagePreset, stageSeed, 1);
            }
            StylizedStage resolvedStage = StylizedStage.copy(stage, null, 62);
            // A stage with a blank preset takes presetValue, or presetName if presetValue is
            // blank. When both are blank, the stage keeps its blank preset.
            if (StringsKt.isBlank(resolvedStage.preset)) {
                String fallbackPreset = requestConfig4.style.presetValue;
                if (StringsKt.isBlank(fallbackPreset)) {
                    fallbackPreset = requestConfig4.style.presetName;
                }
                if (!StringsKt.isBlank(fallbackPreset)) {
                    resolvedStage = StylizedStage.copy(resolvedStage, fallbackPreset, 55);
                }
            }
            stageList = Collections.singletonList(resolvedStage);
        }
        // Unlike the image handlers, this call passes the input kind's type code and the stage
        // list.
        EditorProTaskParams editorProTaskParams = new EditorProTaskParams(value, strOrEmpty, arrayList, modelName, i, ratio, presetName, createTabType, imageTemplateType2, requestParams, type, stageList, 267384872);
        TaskType5 jobType = requestConfig4.jobType;
        // The slot pairs APPLY with a new track slot and a PromptModel built from empty strings,
        // PromptType.NONE and false.
        PromptSlot promptSlot = new PromptSlot(PromptAction.APPLY, new NLETrackSlot(), new PromptModel("", "", PromptType.NONE, "", "", "", false));
        AigcSourceType sourceType = requestConfig4.sourceType;
        // A null source type and a null task type fall back to their EDITOR_PRO_AIGC_T2V values.
        if (sourceType == null) {
            sourceType = AigcSourceType.EDITOR_PRO_AIGC_T2V;
        }
        TaskTypeEnum2 taskType = requestConfig4.taskType;
        if (taskType == null) {
            taskType = TaskTypeEnum2.EDITOR_PRO_AIGC_T2V;
        }
        generateVideo(jobType, strSanitizeForBackendRequest, promptSlot, taskHandle2, editorProTaskParams, sourceType, z, taskType);
    }
}
