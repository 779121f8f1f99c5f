/*
 * Turns one RequestConfig4 into EditorProTaskParams for an image-to-image job and hands them to
 * generateImage, along with the sanitized image URI, the handle and the flag. Any blank or null
 * optional field is replaced with a fixed default before the params are built.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class ImageToImageHandler extends ImageGenerationHandler {
    public ImageToImageHandler(CoroutineScope coroutineScope, VideoPublishEditModel videoPublishEditModel, AIGCTaskGateway aIGCTaskGateway) {
        super(coroutineScope, videoPublishEditModel, aIGCTaskGateway);
    }

    public final void generateFromPrompt(RequestConfig4 requestConfig4, float f, float f2, TaskHandle2 taskHandle2, boolean z) {
        String strSanitizeForBackendRequest;
        String strDefaultPrompt = requestConfig4.prompt;
        // A blank or whitespace-only prompt is replaced by DefaultPromptProvider's default prompt.
        if (StringsKt.isBlank(strDefaultPrompt)) {
            strDefaultPrompt = DefaultPromptProvider.defaultPrompt();
        }
        // imageUris wins when it is non-empty; otherwise a non-blank imageUri becomes a one-item
        // list. For example, [] with "a.jpg" gives ["a.jpg"], and [] with "" gives an empty list.
        List listOf = requestConfig4.imageUris.isEmpty() ? StringsKt.isBlank(requestConfig4.imageUri) ? EmptyList.INSTANCE : Collections.singletonList(requestConfig4.imageUri) : requestConfig4.imageUris;
        // The string argument to generateImage comes from imageUri, not from the prompt. An empty
        // imageUri gives "" without calling the sanitizer, but a whitespace-only one is still
        // sanitized.
        if (requestConfig4.imageUri.length() > 0) {
            strSanitizeForBackendRequest = PromptSanitizer.sanitizeForBackendRequest(requestConfig4.imageUri).toString();
        } else {
            strSanitizeForBackendRequest = "";
        }
        CreativeInfo value = this.model.creativeModel.creativeInfo;
        String ratio = requestConfig4.ratio;
        String modelName = requestConfig4.modelName;
        // durationMs is passed on as is, with no unit conversion.
        int i = requestConfig4.durationMs;
        String presetValue = requestConfig4.style.presetValue;
        List<String> list = listOf;
        // Each URI becomes one InputItem, in list order.
        ArrayList arrayList = new ArrayList(CollectionUtils.limitedSize(list, 10));
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(new InputItem((String) it.next(), null, 6));
        }

        // A null create tab falls back to the text-to-image tab, and a null output type falls back
        // to IMAGE_2_IMAGE.
        CreateTabType createTabType = requestConfig4.createTab;
        if (createTabType == null) {
            createTabType = CreateTabType.EP_AIGC_T2I;
        }
        ImageTemplateType imageTemplateType = requestConfig4.outputType;
        if (imageTemplateType == null) {
            imageTemplateType = ImageTemplateType.IMAGE_2_IMAGE;
        }
        EditorProTaskParams editorProTaskParams = new EditorProTaskParams(value, strDefaultPrompt, arrayList, modelName, i, ratio, presetValue, createTabType, imageTemplateType, requestConfig4.buildParams(), 0, null, 1072691240);
        // A null source type and a null task type both fall back to their EDITOR_PRO_AIGC_T2I
        // values.
        AigcSourceType aigcSourceType = requestConfig4.sourceType;
        if (aigcSourceType == null) {
            aigcSourceType = AigcSourceType.EDITOR_PRO_AIGC_T2I;
        }
        TaskTypeEnum2 taskTypeEnum2 = requestConfig4.taskType;
        if (taskTypeEnum2 == null) {
            taskTypeEnum2 = TaskTypeEnum2.EDITOR_PRO_AIGC_T2I;
        }
        generateImage(strSanitizeForBackendRequest, taskHandle2, editorProTaskParams, z, aigcSourceType, taskTypeEnum2);
    }
}
