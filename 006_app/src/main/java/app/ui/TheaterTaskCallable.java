/*
 * Builds the workflow graph for a theater generation launch. It first gathers shared inputs from
 * the creation, consumption and business-extra models, then branches on the launch state. A params
 * state gives a params graph, in its cameo variant when the extra carries a social model. A cameo
 * state with a server task id gives a task-state graph, and a cameo state without one assembles
 * user input items and parameters for an input graph. Any other state type throws
 * UnknownStateException.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.AIGCInputItem;
import com.ss.android.ugc.aweme.aikit.api.create.generation.AICreateBusinessExtra;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterConsumptionModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import org.json.JSONException;
import org.json.JSONObject;

// 根据启动状态组装生成参数并构建对应的工作流图。
public final class TheaterTaskCallable extends LambdaBase implements Function0<WorkflowGraph> {
    public final AITheaterGenerationLaunchComponent $hostContext;
    public final AITheaterCreationModel $creationModel;
    public final AITheaterConsumptionModel $consumptionModel;
    public final ExtraHolder $businessExtra;
    /**
     * Its runtime type selects which of the graph kinds invoke builds.
     */
    public final WorkflowState $launchState;
    public final String $monitor;
    public final String $pageId;
    public final int $mediaType;
    public final String $modelId;
    public final String $editorData;
    public final Map<String, String> $extraParamsArgs;
    public final ComponentInstance this$0;

    public TheaterTaskCallable(AITheaterGenerationLaunchComponent aITheaterGenerationLaunchComponent, AITheaterCreationModel aITheaterCreationModel, AITheaterConsumptionModel aITheaterConsumptionModel, ExtraHolder extraHolder, WorkflowState workflowState, String str, String str2, int i, String str3, String str4, Map<String, String> map, ComponentInstance componentInstance) {
        super(0);
        this.$hostContext = aITheaterGenerationLaunchComponent;
        this.$creationModel = aITheaterCreationModel;
        this.$consumptionModel = aITheaterConsumptionModel;
        this.$businessExtra = extraHolder;
        this.$launchState = workflowState;
        // The second string argument goes to $pageId and the third to $monitor, which is the
        // reverse of the field order, so keep call sites in step with it.
        this.$pageId = str;
        this.$monitor = str2;
        this.$mediaType = i;
        this.$modelId = str3;
        this.$editorData = str4;
        this.$extraParamsArgs = map;
        this.this$0 = componentInstance;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String remixVideoId;
        AIGCSocialModel aIGCSocialModel;
        Object dmMessageParams;
        // Resolves the theater directory under the host's creative info and keeps its absolute
        // path, which every branch passes on.
        String str = ((File) ServiceLocator5.getInstance().getServices().getPathService().resolvePath(this.$hostContext.getCreativeModel2().creativeInfo, AiChatEditorDir.AI_THEATER, "", true)).getAbsolutePath();
        String str2 = this.$creationModel.generationModel.getEntranceScene().getScene();
        String str5 = CreationModelChecker.check(this.$creationModel).getSource();
        // traceId and sourceTraceId both come from the same session field, so the two slots in
        // each state carry equal values.
        String traceId = this.$creationModel.sessionModel.traceId;
        AITheaterConsumptionModel aITheaterConsumptionModel = this.$consumptionModel;
        // The consumption model is optional; without it remixVideoId stays null.
        if (aITheaterConsumptionModel != null) {
            remixVideoId = aITheaterConsumptionModel.remixVideoId;
        } else {
            remixVideoId = null;
        }
        String str3 = this.$creationModel.generationModel.getPromptText();
        List mediaPathList = this.$creationModel.generationModel.getMediaPathList();
        String sourceTraceId = this.$creationModel.sessionModel.traceId;
        AICreateBusinessExtra extra = this.$businessExtra.extra;
        if (extra != null) {
            dmMessageParams = extra.dmMessageParams;
        } else {
            dmMessageParams = null;
        }
        // The social model is taken from dmMessageParams only when that object is an
        // AIGCSocialModel; any other type, or no extra at all, leaves it null.
        if (dmMessageParams instanceof AIGCSocialModel) {
            aIGCSocialModel = (AIGCSocialModel) dmMessageParams;
        } else {
            aIGCSocialModel = null;
        }
        WorkflowState workflowState = this.$launchState;
        if (workflowState instanceof WorkflowState.ParamsState) {
            // The page id fills two separate slots of the params object.
            WorkflowParams workflowParams = new WorkflowParams(this.$hostContext.getCreativeModel2().creativeInfo, this.$pageId, this.$monitor, str5, sourceTraceId, traceId, this.$pageId, str, str2, remixVideoId, str3, this.$mediaType, this.$modelId, this.$editorData, mediaPathList, this.$extraParamsArgs, aIGCSocialModel);
            // A present social model routes to the cameo params graph; otherwise the plain params
            // graph is built from the same params.
            if (aIGCSocialModel != null) {
                return WorkflowGraphBuilder.build(new CameoParamsGraphTask(workflowParams));
            }
            return WorkflowGraphBuilder.build(new ParamsGraphTask(workflowParams));
        } else if (workflowState instanceof WorkflowState.CameoState) {
            CameoInfo cameoInfo = ((WorkflowState.CameoState) workflowState).cameoInfo;
            // With a server task id, the graph is built from a task state keyed by that id, and no
            // input items or parameter JSON are assembled.
            if (cameoInfo.serverTaskId != null) {
                return WorkflowGraphBuilder.build(new StateGraphTask(new WorkflowState2(this.$hostContext.getCreativeModel2().creativeInfo, cameoInfo.serverTaskId, this.$pageId, this.$monitor, str5, sourceTraceId, traceId, this.$pageId, str, str2, remixVideoId, str3, this.$mediaType, this.$modelId, this.$editorData, mediaPathList, this.$extraParamsArgs)));
            }
            CreativeInfo creativeInfo = this.$hostContext.getCreativeModel2().creativeInfo;
            String str7 = cameoInfo.title;
            // The title falls back to the page id.
            if (str7 == null) {
                str7 = this.$pageId;
            }
            String str8 = cameoInfo.subtitle;
            // The subtitle falls back to the component's default config subtitle, and to an empty
            // string when the config or its subtitle is null.
            if (str8 == null) {
                PromptConfig defaultConfig = this.this$0.getDefaultConfig();
                if (defaultConfig != null) {
                    str8 = defaultConfig.defaultSubtitle;
                    if (str8 == null) {
                        str8 = "";
                    }
                } else {
                    str8 = "";
                }
            }
            // 依次收集图片、可选输入与附加输入；都为空时退回备用图片。
            ArrayList<AIGCInputItem> userInputs = new ArrayList<>();
            String imagePath = cameoInfo.imagePath;
            // Type codes used below are 2 for the main and fallback image, 4 for the optional
            // input and 3 for the extra input; every item gets false, null and -1L for the
            // remaining arguments.
            Integer imageType = 2;
            if (imagePath != null && imagePath.length() > 0) {
                userInputs.add(new AIGCInputItem(imagePath, imageType, false, null, -1L));
            }
            // skipOptionalInput drops the optional input even when its path is set.
            if (!cameoInfo.skipOptionalInput) {
                String optionalInputPath = cameoInfo.optionalInputPath;
                if (optionalInputPath != null && optionalInputPath.length() > 0) {
                    userInputs.add(new AIGCInputItem(optionalInputPath, Integer.valueOf(4), false, null, -1L));
                }
            }
            String extraInputPath = cameoInfo.extraInputPath;
            if (extraInputPath != null && extraInputPath.length() > 0) {
                userInputs.add(new AIGCInputItem(extraInputPath, Integer.valueOf(3), false, null, -1L));
            }
            // Example: with imagePath null, the optional input skipped and extraInputPath empty,
            // the list is still empty here, so a non-empty fallbackImagePath becomes its only
            // item.
            if (userInputs.isEmpty()) {
                String fallbackImagePath = cameoInfo.fallbackImagePath;
                if (fallbackImagePath != null && fallbackImagePath.length() > 0) {
                    userInputs.add(new AIGCInputItem(fallbackImagePath, imageType, false, null, -1L));
                }
            }
            Map<String, String> inputParams = cameoInfo.inputParams;
            // Reading the field initializes the helper class.
            Regex regex = CameoInputHelper.PATTERN;
            String userInputParams = null;
            // An empty parameter map leaves userInputParams null rather than an empty JSON object;
            // otherwise every entry is copied into a JSONObject and serialized.
            if (!inputParams.isEmpty()) {
                JSONObject jsonObject = new JSONObject();
                try {
                    for (Map.Entry<String, String> entry : inputParams.entrySet()) {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    }
                } catch (JSONException e) {
                    // JSONObject.put declares JSONException, which is rethrown without wrapping so
                    // invoke keeps the Function0 signature.
                    throw sneakyThrow(e);
                }
                userInputParams = JsonStringifier.stringify(jsonObject);
            }
            // userInputs can still be empty here when no path, including the fallback, was
            // present.
            return WorkflowGraphBuilder.build(new InputStateGraphTask(new WorkflowInputState(creativeInfo, str7, str8, cameoInfo.autoGenerate, cameoInfo.durationMillis, userInputs, userInputParams, cameoInfo.telemetryContext, str5, traceId, sourceTraceId, this.$pageId, str, str2, remixVideoId, str3, this.$mediaType, this.$modelId, this.$editorData, mediaPathList, this.$extraParamsArgs)));
        } else {
            throw new UnknownStateException();
        }
    }

    // 不包装地重新抛出受检异常。
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object propagates unchanged; the
        // RuntimeException return type lets callers write throw at the call site.
        throw (T) thrown;
    }
}
