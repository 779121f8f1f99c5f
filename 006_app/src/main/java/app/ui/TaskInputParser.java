/*
 * Turns a workflow node's main JSON text and a map of per-task JSON inputs into one ParsedTasks
 * value of plain model objects. parseTasks first checks whether the main text is a JSON object
 * carrying any public-task key. If it is, Gson maps it into a public task, its common parent task
 * and its child stage outputs. Next, nine fixed keys are looked up in the task-input map, and each
 * entry found becomes its own task object. Every wire-to-model step goes through fromJson or
 * fromJsonText, which turn blank text, JSON null, parse errors and mapping errors into null, while
 * missing strings, numbers and booleans become "", 0 and false. When no public task is found, the
 * common parent task is drawn from the individual task inputs, and the main text is tried again as
 * a terminal download result or a bare local path.
 */
package app.ui;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyChildTaskOutputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyCommonParentTaskInputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyCreativeInfoWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyDmInputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyDmOutputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyDownloadInputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyDownloadItemWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyDownloadOutputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyParentTaskInputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyPermissionInputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyPermissionOutputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyPollingInputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyPreprocessInputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyPreprocessOutputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyPublicTaskInputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyQuotaInputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyQuotaOutputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyResourceItemWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacySaveDraftInputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyServerInputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyServerOutputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyServerResultWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyTerminalDownloadOutputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyUploadInputWireV1;
import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyUploadOutputWireV1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

public final class TaskInputParser {
    /**
     * Having any one of these keys at the top level of the main text is what makes parseTasks
     * attempt a public-task mapping. Both camelCase and snake_case spellings are listed, and so
     * are childTaskOutPut and childTaskOutput, so any of them triggers detection. The check only
     * decides whether mapping is tried; which JSON names Gson actually binds is decided by the
     * wire class.
     */
    public static final Set<String> PUBLIC_TASK_KEYS = ArrayUtils2.toSet(new String[]{"source", "name", "parentTaskInput", "parent_task_input", "childTaskOutPut", "childTaskOutput"});
    /**
     * Top-level keys that mark the main text as a terminal download result. Either spelling
     * counts. They are checked only when no public task was detected.
     */
    public static final Set<String> DOWNLOAD_RESULT_KEYS = ArrayUtils2.toSet(new String[]{"downloadResults", "download_results"});

    /**
     * fromJson is the only user of this instance, so every wire mapping in this class follows
     * whatever configuration it carries.
     */
    public final Gson gson;

    /**
     * The given Gson instance is stored and reused for every mapping; the parser creates no Gson
     * of its own.
     */
    public TaskInputParser(Gson gson) {
        this.gson = gson;
    }

    /**
     * Converts one download wire item, replacing each null string with "" and a null timestamp
     * with 0, so the result holds no nulls for these five values. It is used both for the download
     * items nested in the child output and for the downloadResults list of a terminal download.
     */
    public static DownloadItem toDownloadItem(AITheaterLegacyDownloadItemWireV1 item) {
        String url = item.url;
        if (url == null) {
            url = "";
        }
        String localFilePath = item.localFilePath;
        if (localFilePath == null) {
            localFilePath = "";
        }
        String thumbnailUrl = item.thumbnailUrl;
        if (thumbnailUrl == null) {
            thumbnailUrl = "";
        }
        String thumbnailLocalFilePath = item.thumbnailLocalFilePath;
        if (thumbnailLocalFilePath == null) {
            thumbnailLocalFilePath = "";
        }
        Long timestamp = item.timestamp;
        return new DownloadItem(url, localFilePath, thumbnailUrl, thumbnailLocalFilePath, timestamp != null ? timestamp.longValue() : 0L);
    }

    /**
     * Builds resource items from a raw wire list. A null list yields an empty ArrayList, null
     * entries are skipped, and a null value becomes "", while type and extra are passed on
     * unchanged and may be null. For example, [item(value=null, type=t), null] gives one
     * ResourceItem3 with value "" and type t.
     */
    public static List toResourceItems(List resources) {
        List items = resources == null ? EmptyItemList.INSTANCE : resources;
        ArrayList arrayList = new ArrayList();
        for (AITheaterLegacyResourceItemWireV1 resourceWire : (List<AITheaterLegacyResourceItemWireV1>) items) {
            if (resourceWire != null) {
                String value = resourceWire.value;
                if (value == null) {
                    value = "";
                }
                arrayList.add(new ResourceItem3(value, resourceWire.type, resourceWire.extra));
            }
        }
        return arrayList;
    }

    /**
     * Parses text into any kind of JSON element, not only objects: a quoted string comes back as a
     * JsonPrimitive and an array as a JsonArray, so callers test the kind with instanceof. Null or
     * whitespace-only text returns null before any parsing. Any Throwable from the parser is
     * caught and also becomes null, so bad input never throws out of here.
     */
    public static JsonElement parseJsonObject(String text) {
        if (text == null || StringsKt.isBlank(text)) {
            return null;
        }
        Object result;
        try {
            new JsonParser();
            result = JsonParser.parseString(text);
            ResultWrapper.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultWrapper.constructor_impl(result);
        }
        // A caught failure is held as a ResultFailure, which isFailure_impl detects; only a
        // successful parse is cast back to JsonElement.
        return (JsonElement) (!ResultWrapper.isFailure_impl(result) ? result : null);
    }

    /**
     * Maps a common parent task element through fromJson and returns null when the element is
     * null, JSON null, or cannot be mapped. Otherwise every field is normalised: strings default
     * to "", templateType and outputCount to 0, the two flags to false, and inputItems go through
     * toResourceItems. It is called for the public task's parent input and once for each of the
     * nine individual task inputs, so all of them share these defaults.
     */
    public final CommonParentTask parseCommonParentTask(JsonElement jsonElement) {
        AITheaterLegacyCommonParentTaskInputWireV1 wire = fromJson(jsonElement, AITheaterLegacyCommonParentTaskInputWireV1.class);
        if (wire == null) {
            return null;
        }
        String algoReq = wire.algoReq;
        if (algoReq == null) {
            algoReq = "";
        }
        List resources = toResourceItems(wire.inputItems);
        String promptText = wire.promptText;
        if (promptText == null) {
            promptText = "";
        }
        String effectId = wire.effectId;
        if (effectId == null) {
            effectId = "";
        }
        String businessScene = wire.businessScene;
        if (businessScene == null) {
            businessScene = "";
        }
        String jobType = wire.jobType;
        if (jobType == null) {
            jobType = "";
        }
        String entranceScene = wire.entranceScene;
        if (entranceScene == null) {
            entranceScene = "";
        }
        String resourceId = wire.resourceId;
        if (resourceId == null) {
            resourceId = "";
        }
        String serverTaskId = wire.serverTaskId;
        if (serverTaskId == null) {
            serverTaskId = "";
        }
        String creationId = wire.creationId;
        if (creationId == null) {
            creationId = "";
        }
        String reqJson = wire.reqJson;
        if (reqJson == null) {
            reqJson = "";
        }
        Integer templateType = wire.templateType;
        // A missing templateType becomes 0, which afterwards cannot be told apart from an explicit
        // 0 on the wire.
        int templateTypeValue = templateType != null ? templateType.intValue() : 0;
        String templateId = wire.templateId;
        if (templateId == null) {
            templateId = "";
        }
        String triggerType = wire.triggerType;
        if (triggerType == null) {
            triggerType = "";
        }
        String taskType = wire.taskType;
        if (taskType == null) {
            taskType = "";
        }
        Map bizExtrasWire = wire.bizExtras;
        if (bizExtrasWire == null) {
            bizExtrasWire = MapUtils.emptyMap();
        }
        // bizExtras is copied into a fresh LinkedHashMap in the wire map's iteration order, with
        // null values replaced by "". For example, {a: null, b: 1} becomes {a: "", b: 1}, and a
        // missing map yields an empty one.
        LinkedHashMap bizExtras = new LinkedHashMap(MapCapacityUtils.mapCapacity(bizExtrasWire.size()));
        for (Map.Entry entry : (Set<Map.Entry>) bizExtrasWire.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                value = "";
            }
            bizExtras.put(entry.getKey(), value);
        }
        Integer outputCount = wire.outputCount;
        int outputCountValue = outputCount != null ? outputCount.intValue() : 0;
        Map generateExtraWire = wire.generateExtra;
        if (generateExtraWire == null) {
            generateExtraWire = MapUtils.emptyMap();
        }
        // generateExtra gets the same copy-and-replace treatment as bizExtras, so neither map in
        // the result holds null values.
        LinkedHashMap generateExtra = new LinkedHashMap(MapCapacityUtils.mapCapacity(generateExtraWire.size()));
        for (Map.Entry entry : (Set<Map.Entry>) generateExtraWire.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                value = "";
            }
            generateExtra.put(entry.getKey(), value);
        }
        Boolean isFromGradeDown = wire.isFromGradeDown;
        // Both flags default to false when the wire leaves them out.
        boolean fromGradeDown = isFromGradeDown != null ? isFromGradeDown.booleanValue() : false;
        Boolean shouldSkipToPolling = wire.shouldSkipToPolling;
        boolean skipToPolling = shouldSkipToPolling != null ? shouldSkipToPolling.booleanValue() : false;
        String gradeDownServerTaskId = wire.gradeDownServerTaskId;
        // The 21 arguments are positional, with templateTypeValue between reqJson and templateId
        // and outputCountValue between bizExtras and generateExtra. This list must stay in step
        // with the CommonParentTask constructor whenever fields change.
        return new CommonParentTask(algoReq, resources, promptText, effectId, businessScene, jobType, entranceScene, resourceId, serverTaskId, creationId, reqJson, templateTypeValue, templateId, triggerType, taskType, bizExtras, outputCountValue, generateExtra, fromGradeDown, skipToPolling, gradeDownServerTaskId != null ? gradeDownServerTaskId : "");
    }

    /**
     * Returns true as soon as the object has one of the keys, checking them in the set's iteration
     * order. An empty key set gives false.
     */
    public static boolean containsAnyKey(JsonObject jsonObject, Set<String> keys) {
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            if (jsonObject.has((String) iterator.next())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the full ParsedTasks result. text is the main node payload and may be a public task
     * object, a terminal download object, a JSON string or a raw path. taskInputs is read with get
     * and so must not be null, but a missing key simply leaves that task null. Each section is
     * parsed on its own, so a malformed section comes out null or defaulted without stopping the
     * others.
     */
    public final ParsedTasks parseTasks(String text, Map<String, String> taskInputs) {
        JsonElement rootJson = parseJsonObject(text);
        // Anything other than a JSON object, including a failed parse, skips the public-task
        // branch entirely.
        JsonObject rootObject = rootJson instanceof JsonObject ? rootJson.getAsJsonObject() : null;
        AITheaterLegacyPublicTaskInputWireV1 publicTaskWire;
        PublicTaskBundle publicTaskBundle = null;
        // Gson mapping is attempted only when one of PUBLIC_TASK_KEYS is present, so an object
        // with only unrelated keys never becomes a public task, even if it would map.
        if (rootObject != null && containsAnyKey(rootObject, PUBLIC_TASK_KEYS) && (publicTaskWire = fromJson(rootObject, AITheaterLegacyPublicTaskInputWireV1.class)) != null) {
            // parentTaskInput is held as a raw JSON element on the wire and mapped here in a
            // second step. When it is absent, parentTaskWire is null, and both creativeInfo and
            // the common parent come out null.
            AITheaterLegacyParentTaskInputWireV1 parentTaskWire = fromJson(publicTaskWire.parentTaskInput, AITheaterLegacyParentTaskInputWireV1.class);
            AITheaterLegacyCreativeInfoWireV1 creativeInfoWire = fromJson(parentTaskWire != null ? parentTaskWire.creativeInfo : null, AITheaterLegacyCreativeInfoWireV1.class);
            CreativeInfo2 creativeInfo = null;
            if (creativeInfoWire != null) {
                String creationId = creativeInfoWire.creationId;
                Integer version = creativeInfoWire.version;
                // creativeInfo is built only when the wire has it, with creationId defaulting to
                // "" and version to 0.
                creativeInfo = new CreativeInfo2(creationId == null ? "" : creationId, version != null ? version.intValue() : 0);
            }
            CommonParentTask commonParent = parseCommonParentTask(parentTaskWire != null ? parentTaskWire.commonParentTaskInput : null);
            AITheaterLegacyChildTaskOutputWireV1 childWire = fromJson(publicTaskWire.childTaskOutput, AITheaterLegacyChildTaskOutputWireV1.class);
            ChildTaskOutput2 childOutput;
            if (childWire == null) {
                // Without a child output object, childOutput is still set, to ChildTaskOutput2(0),
                // so the public task always carries one.
                childOutput = new ChildTaskOutput2(0);
            } else {
                // Each of the seven child stages (permission, quota, preprocess, upload, server,
                // download, dm) is mapped separately from its own raw element. A stage that is
                // missing or fails to map stays null while the others are kept.
                AITheaterLegacyPermissionOutputWireV1 permissionWire = fromJson(childWire.permission, AITheaterLegacyPermissionOutputWireV1.class);
                PermissionOutput permissionOutput = null;
                if (permissionWire != null) {
                    String status = permissionWire.status;
                    Integer errorCode = permissionWire.errorCode;
                    String errorMessage = permissionWire.errorMessage;
                    String errorSource = permissionWire.errorSource;
                    // Permission status, message and source default to "" and the error code to 0;
                    // the same four defaults recur in every stage below.
                    permissionOutput = new PermissionOutput(status == null ? "" : status, errorCode != null ? errorCode.intValue() : 0, errorMessage == null ? "" : errorMessage, errorSource == null ? "" : errorSource);
                }
                AITheaterLegacyQuotaOutputWireV1 quotaWire = fromJson(childWire.quota, AITheaterLegacyQuotaOutputWireV1.class);
                QuotaOutput quotaOutput = null;
                if (quotaWire != null) {
                    String status = quotaWire.status;
                    Integer errorCode = quotaWire.errorCode;
                    String errorMessage = quotaWire.errorMessage;
                    String errorSource = quotaWire.errorSource;
                    // QuotaOutput takes errorCode before status, unlike the other stage outputs.
                    // quotaRemain and quota are passed through without defaults and may be null.
                    quotaOutput = new QuotaOutput(errorCode != null ? errorCode.intValue() : 0, status == null ? "" : status, errorMessage == null ? "" : errorMessage, quotaWire.quotaRemain, quotaWire.quota, errorSource == null ? "" : errorSource);
                }
                AITheaterLegacyPreprocessOutputWireV1 preprocessWire = fromJson(childWire.preprocess, AITheaterLegacyPreprocessOutputWireV1.class);
                PreprocessOutput preprocessOutput = null;
                if (preprocessWire != null) {
                    String status = preprocessWire.status;
                    if (status == null) {
                        status = "";
                    }
                    Integer errorCode = preprocessWire.errorCode;
                    int errorCodeValue = errorCode != null ? errorCode.intValue() : 0;
                    String errorMessage = preprocessWire.errorMessage;
                    if (errorMessage == null) {
                        errorMessage = "";
                    }
                    String errorSource = preprocessWire.errorSource;
                    if (errorSource == null) {
                        errorSource = "";
                    }
                    // Null paths are dropped rather than defaulted to "", so the list can shrink;
                    // [a, null, b] gives [a, b].
                    List paths = preprocessWire.transformedPaths == null ? EmptyItemList.INSTANCE : preprocessWire.transformedPaths;
                    ArrayList transformedPaths = new ArrayList();
                    for (Object path : paths) {
                        if (path != null) {
                            transformedPaths.add(path);
                        }
                    }
                    Map pathMappingWire = preprocessWire.pathMapping;
                    if (pathMappingWire == null) {
                        pathMappingWire = MapUtils.emptyMap();
                    }
                    LinkedHashMap pathMapping = new LinkedHashMap(MapCapacityUtils.mapCapacity(pathMappingWire.size()));
                    // pathMapping keeps its keys in wire order and turns null values into "".
                    for (Map.Entry entry : (Set<Map.Entry>) pathMappingWire.entrySet()) {
                        Object value = entry.getValue();
                        if (value == null) {
                            value = "";
                        }
                        pathMapping.put(entry.getKey(), value);
                    }
                    Integer reusedCount = preprocessWire.reusedCount;
                    int reused = reusedCount != null ? reusedCount.intValue() : 0;
                    Integer transformedCount = preprocessWire.transformedCount;
                    int transformed = transformedCount != null ? transformedCount.intValue() : 0;
                    Integer failedCount = preprocessWire.failedCount;
                    int failed = failedCount != null ? failedCount.intValue() : 0;
                    Boolean degraded = preprocessWire.degraded;
                    boolean isDegraded = degraded != null ? degraded.booleanValue() : false;
                    Map violationsWire = preprocessWire.violationsSummary;
                    if (violationsWire == null) {
                        violationsWire = MapUtils.emptyMap();
                    }
                    // Violation counts are copied with null counts becoming 0; {x: null, y: 2}
                    // gives {x: 0, y: 2}.
                    LinkedHashMap violationsSummary = new LinkedHashMap(MapCapacityUtils.mapCapacity(violationsWire.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) violationsWire.entrySet()) {
                        Integer value = (Integer) entry.getValue();
                        violationsSummary.put(entry.getKey(), value != null ? value.intValue() : 0);
                    }
                    preprocessOutput = new PreprocessOutput(status, errorCodeValue, errorMessage, errorSource, transformedPaths, pathMapping, reused, transformed, failed, isDegraded, violationsSummary);
                }
                AITheaterLegacyUploadOutputWireV1 uploadWire = fromJson(childWire.upload, AITheaterLegacyUploadOutputWireV1.class);
                UploadOutput uploadOutput = null;
                if (uploadWire != null) {
                    String status = uploadWire.status;
                    if (status == null) {
                        status = "";
                    }
                    Integer errorCode = uploadWire.errorCode;
                    int errorCodeValue = errorCode != null ? errorCode.intValue() : 0;
                    String errorMessage = uploadWire.errorMessage;
                    if (errorMessage == null) {
                        errorMessage = "";
                    }
                    String errorSource = uploadWire.errorSource;
                    if (errorSource == null) {
                        errorSource = "";
                    }
                    // Null upload ids are dropped. fileSuffix defaults to "" and a missing upload
                    // duration to 0.
                    List ids = uploadWire.uploadedIds == null ? EmptyItemList.INSTANCE : uploadWire.uploadedIds;
                    ArrayList uploadedIds = new ArrayList();
                    for (Object id : ids) {
                        if (id != null) {
                            uploadedIds.add(id);
                        }
                    }
                    String fileSuffix = uploadWire.fileSuffix;
                    Long uploadDurationMs = uploadWire.uploadDurationMs;
                    uploadOutput = new UploadOutput(status, errorCodeValue, errorMessage, errorSource, uploadedIds, fileSuffix == null ? "" : fileSuffix, uploadDurationMs != null ? uploadDurationMs.longValue() : 0L);
                }
                AITheaterLegacyServerOutputWireV1 serverWire = fromJson(childWire.server, AITheaterLegacyServerOutputWireV1.class);
                ServerOutput serverOutput = null;
                if (serverWire != null) {
                    String status = serverWire.status;
                    if (status == null) {
                        status = "";
                    }
                    Integer errorCode = serverWire.errorCode;
                    int errorCodeValue = errorCode != null ? errorCode.intValue() : 0;
                    String errorMessage = serverWire.errorMessage;
                    if (errorMessage == null) {
                        errorMessage = "";
                    }
                    String errorSource = serverWire.errorSource;
                    if (errorSource == null) {
                        errorSource = "";
                    }
                    String failReasonMessage = serverWire.failReasonMessage;
                    if (failReasonMessage == null) {
                        failReasonMessage = "";
                    }
                    String videoUrl = serverWire.videoUrl;
                    if (videoUrl == null) {
                        videoUrl = "";
                    }
                    String videoUrlType = serverWire.videoUrlType;
                    if (videoUrlType == null) {
                        videoUrlType = "";
                    }
                    String serverTaskId = serverWire.serverTaskId;
                    if (serverTaskId == null) {
                        serverTaskId = "";
                    }
                    List videoUrlWires = serverWire.videoUrls == null ? EmptyItemList.INSTANCE : serverWire.videoUrls;
                    ArrayList videoUrls = new ArrayList();
                    // Each non-null video result becomes a ServerResult with both URLs defaulted
                    // to ""; null entries are skipped.
                    for (AITheaterLegacyServerResultWireV1 resultWire : (List<AITheaterLegacyServerResultWireV1>) videoUrlWires) {
                        if (resultWire != null) {
                            String originalUrl = resultWire.originalUrl;
                            if (originalUrl == null) {
                                originalUrl = "";
                            }
                            String thumbnailUrl = resultWire.thumbnailUrl;
                            if (thumbnailUrl == null) {
                                thumbnailUrl = "";
                            }
                            videoUrls.add(new ServerResult(originalUrl, thumbnailUrl));
                        }
                    }
                    String logId = serverWire.logId;
                    String extra = serverWire.extra;
                    // ServerOutput takes errorCodeValue after serverTaskId rather than right after
                    // status, so this positional list differs from the other stage outputs.
                    serverOutput = new ServerOutput(status, errorMessage, errorSource, failReasonMessage, videoUrl, videoUrlType, serverTaskId, errorCodeValue, logId == null ? "" : logId, videoUrls, extra == null ? "" : extra);
                }
                AITheaterLegacyDownloadOutputWireV1 downloadWire = fromJson(childWire.download, AITheaterLegacyDownloadOutputWireV1.class);
                DownloadOutput downloadOutput = null;
                if (downloadWire != null) {
                    String status = downloadWire.status;
                    if (status == null) {
                        status = "";
                    }
                    Integer errorCode = downloadWire.errorCode;
                    int errorCodeValue = errorCode != null ? errorCode.intValue() : 0;
                    String errorMessage = downloadWire.errorMessage;
                    if (errorMessage == null) {
                        errorMessage = "";
                    }
                    String errorSource = downloadWire.errorSource;
                    if (errorSource == null) {
                        errorSource = "";
                    }
                    List itemWires = downloadWire.downloadItems == null ? EmptyItemList.INSTANCE : downloadWire.downloadItems;
                    ArrayList<DownloadItem> downloadItems = new ArrayList<>();
                    for (AITheaterLegacyDownloadItemWireV1 itemWire : (List<AITheaterLegacyDownloadItemWireV1>) itemWires) {
                        if (itemWire != null) {
                            DownloadItem downloadItem = toDownloadItem(itemWire);
                            if (downloadItem != null) {
                                downloadItems.add(downloadItem);
                            }
                        }
                    }
                    downloadOutput = new DownloadOutput(status, errorCodeValue, errorMessage, errorSource, downloadItems);
                }
                AITheaterLegacyDmOutputWireV1 dmWire = fromJson(childWire.dm, AITheaterLegacyDmOutputWireV1.class);
                DmOutput dmOutput = null;
                if (dmWire != null) {
                    String status = dmWire.status;
                    Integer errorCode = dmWire.errorCode;
                    String errorMessage = dmWire.errorMessage;
                    String errorSource = dmWire.errorSource;
                    String messageId = dmWire.messageId;
                    // The dm output adds messageId, which is also defaulted to "".
                    dmOutput = new DmOutput(status == null ? "" : status, errorCode != null ? errorCode.intValue() : 0, errorMessage == null ? "" : errorMessage, errorSource == null ? "" : errorSource, messageId == null ? "" : messageId);
                }
                // The seven stage outputs are passed in a fixed order, and any of them may be
                // null.
                childOutput = new ChildTaskOutput2(permissionOutput, quotaOutput, preprocessOutput, uploadOutput, serverOutput, downloadOutput, dmOutput);
            }
            String source = publicTaskWire.source;
            String name = publicTaskWire.name;
            String iconPath = publicTaskWire.iconPath;
            String publicInputType = publicTaskWire.publicInputType;
            // Missing source, name, iconPath and publicInputType become "", while creativeInfo and
            // commonParent may still be null here.
            PublicTask publicTask = new PublicTask(source == null ? "" : source, name == null ? "" : name, iconPath == null ? "" : iconPath, publicInputType == null ? "" : publicInputType, creativeInfo, commonParent, childOutput);
            // The bundle keeps commonParent and childOutput beside the public task so that the
            // code after the per-task parsing can read them directly.
            publicTaskBundle = new PublicTaskBundle(publicTask, commonParent, childOutput);
        }

        // Each individual task input is looked up under a fixed task-name key and parsed from its
        // own JSON text. A missing key or unparsable text gives null through fromJsonText, and
        // that task then stays null in the result. The same pattern repeats for all nine keys
        // below.
        AITheaterLegacyPermissionInputWireV1 permissionWire = (AITheaterLegacyPermissionInputWireV1) fromJsonText(AITheaterLegacyPermissionInputWireV1.class, taskInputs.get("AICreationCheckCameoPermissionTask"));
        PermissionTask permissionTask = null;
        if (permissionWire != null) {
            String source = permissionWire.source;
            // Every individual task also carries its own common parent task, parsed with the same
            // defaults as the public one. These feed the fallback choice further down.
            permissionTask = new PermissionTask(source == null ? "" : source, parseCommonParentTask(permissionWire.commonParentTaskInput));
        }

        AITheaterLegacyQuotaInputWireV1 quotaWire = (AITheaterLegacyQuotaInputWireV1) fromJsonText(AITheaterLegacyQuotaInputWireV1.class, taskInputs.get("AICreationQuotaTask"));
        QuotaTask quotaTask = null;
        if (quotaWire != null) {
            // Null aigc ids are skipped, and a missing list yields an empty one.
            List ids = quotaWire.aigcIds == null ? EmptyItemList.INSTANCE : quotaWire.aigcIds;
            ArrayList aigcIds = new ArrayList();
            for (Object id : ids) {
                if (id != null) {
                    aigcIds.add(id);
                }
            }
            String jobType = quotaWire.jobType;
            String businessScene = quotaWire.businessScene;
            String source = quotaWire.source;
            String creationId = quotaWire.creationId;
            quotaTask = new QuotaTask(aigcIds, jobType == null ? "" : jobType, businessScene == null ? "" : businessScene, source == null ? "" : source, creationId == null ? "" : creationId, parseCommonParentTask(quotaWire.commonParentTaskInput));
        }

        AITheaterLegacyPreprocessInputWireV1 preprocessWire = (AITheaterLegacyPreprocessInputWireV1) fromJsonText(AITheaterLegacyPreprocessInputWireV1.class, taskInputs.get("AICreationImagePreprocessTask"));
        PreprocessTask preprocessTask = null;
        if (preprocessWire != null) {
            String source = preprocessWire.source;
            if (source == null) {
                source = "";
            }
            // Source paths drop null entries. creativeInfo is mapped the same way as for the
            // public task, with creationId "" and version 0 by default.
            List paths = preprocessWire.sourcePaths == null ? EmptyItemList.INSTANCE : preprocessWire.sourcePaths;
            ArrayList sourcePaths = new ArrayList();
            for (Object path : paths) {
                if (path != null) {
                    sourcePaths.add(path);
                }
            }
            AITheaterLegacyCreativeInfoWireV1 creativeInfoWire = fromJson(preprocessWire.creativeInfo, AITheaterLegacyCreativeInfoWireV1.class);
            CreativeInfo2 creativeInfo = null;
            if (creativeInfoWire != null) {
                String creationId = creativeInfoWire.creationId;
                Integer version = creativeInfoWire.version;
                creativeInfo = new CreativeInfo2(creationId == null ? "" : creationId, version != null ? version.intValue() : 0);
            }
            preprocessTask = new PreprocessTask(source, sourcePaths, creativeInfo, parseCommonParentTask(preprocessWire.commonParentTaskInput));
        }

        AITheaterLegacyUploadInputWireV1 uploadWire = (AITheaterLegacyUploadInputWireV1) fromJsonText(AITheaterLegacyUploadInputWireV1.class, taskInputs.get("AICreationMultiResourceUploadTask"));
        UploadTask3 uploadTask = null;
        if (uploadWire != null) {
            String source = uploadWire.source;
            if (source == null) {
                source = "";
            }
            List uris = uploadWire.imageUris == null ? EmptyItemList.INSTANCE : uploadWire.imageUris;
            ArrayList imageUris = new ArrayList();
            for (Object uri : uris) {
                if (uri != null) {
                    imageUris.add(uri);
                }
            }
            String creationId = uploadWire.creationId;
            String creationIdValue = creationId == null ? "" : creationId;
            // Upload resources go through toResourceItems, so null entries are skipped and null
            // values become "".
            List resources = toResourceItems(uploadWire.resources);
            uploadTask = new UploadTask3(source, imageUris, creationIdValue, resources, parseCommonParentTask(uploadWire.commonParentTaskInput));
        }

        AITheaterLegacyServerInputWireV1 serverWire = (AITheaterLegacyServerInputWireV1) fromJsonText(AITheaterLegacyServerInputWireV1.class, taskInputs.get("AICreationServerTask"));
        ServerTask serverTask = null;
        if (serverWire != null) {
            String source = serverWire.source;
            if (source == null) {
                source = "";
            }
            String creationId = serverWire.creationId;
            if (creationId == null) {
                creationId = "";
            }
            String effectId = serverWire.effectId;
            if (effectId == null) {
                effectId = "";
            }
            String templateId = serverWire.templateId;
            if (templateId == null) {
                templateId = "";
            }
            String reqKey = serverWire.reqKey;
            if (reqKey == null) {
                reqKey = "";
            }
            String reqJson = serverWire.reqJson;
            if (reqJson == null) {
                reqJson = "";
            }
            String algoParam = serverWire.algoParam;
            if (algoParam == null) {
                algoParam = "";
            }
            // imageUrls and fallbackImageUrls are filtered separately, each dropping its own null
            // entries, so after filtering their positions need not line up.
            List urls = serverWire.imageUrls == null ? EmptyItemList.INSTANCE : serverWire.imageUrls;
            ArrayList imageUrls = new ArrayList();
            for (Object url : urls) {
                if (url != null) {
                    imageUrls.add(url);
                }
            }
            List fallbackUrls = serverWire.fallbackImageUrls == null ? EmptyItemList.INSTANCE : serverWire.fallbackImageUrls;
            ArrayList fallbackImageUrls = new ArrayList();
            for (Object url : fallbackUrls) {
                if (url != null) {
                    fallbackImageUrls.add(url);
                }
            }
            String businessScene = serverWire.businessScene;
            String taskType = serverWire.taskType;
            String promptText = serverWire.promptText;
            String extra = serverWire.extra;
            Long timeoutSeconds = serverWire.timeoutSeconds;
            String aiCreationId = serverWire.aiCreationId;
            // timeoutSeconds is passed as a possibly null Long, unlike the other values here,
            // which are all defaulted.
            serverTask = new ServerTask(source, creationId, effectId, templateId, reqKey, reqJson, algoParam, imageUrls, fallbackImageUrls, businessScene == null ? "" : businessScene, taskType == null ? "" : taskType, promptText == null ? "" : promptText, extra == null ? "" : extra, timeoutSeconds, aiCreationId == null ? "" : aiCreationId, parseCommonParentTask(serverWire.commonParentTaskInput));
        }

        AITheaterLegacyPollingInputWireV1 pollingWire = (AITheaterLegacyPollingInputWireV1) fromJsonText(AITheaterLegacyPollingInputWireV1.class, taskInputs.get("AICreationServerProgressTask"));
        PollingTask2 pollingTask = null;
        if (pollingWire != null) {
            String source = pollingWire.source;
            String serverTaskId = pollingWire.serverTaskId;
            // The polling timeoutSeconds is likewise passed through without a default.
            pollingTask = new PollingTask2(source == null ? "" : source, serverTaskId == null ? "" : serverTaskId, pollingWire.timeoutSeconds, parseCommonParentTask(pollingWire.commonParentTaskInput));
        }

        AITheaterLegacyDownloadInputWireV1 downloadWire = (AITheaterLegacyDownloadInputWireV1) fromJsonText(AITheaterLegacyDownloadInputWireV1.class, taskInputs.get("AICreationDownloadListTask"));
        DownloadTask7 downloadTask = null;
        if (downloadWire != null) {
            String source = downloadWire.source;
            if (source == null) {
                source = "";
            }
            String fileUrl = downloadWire.fileUrl;
            if (fileUrl == null) {
                fileUrl = "";
            }
            String downloadDirectory = downloadWire.downloadDirectory;
            if (downloadDirectory == null) {
                downloadDirectory = "";
            }
            String creationId = downloadWire.creationId;
            if (creationId == null) {
                creationId = "";
            }
            Integer creationVersion = downloadWire.creationVersion;
            // creationVersion defaults to 0. fileUrls are converted just like the server output's
            // video results, skipping null entries and defaulting both URLs to "".
            int version = creationVersion != null ? creationVersion.intValue() : 0;
            List fileUrlWires = downloadWire.fileUrls == null ? EmptyItemList.INSTANCE : downloadWire.fileUrls;
            ArrayList<ServerResult> fileUrls = new ArrayList<>();
            for (AITheaterLegacyServerResultWireV1 resultWire : (List<AITheaterLegacyServerResultWireV1>) fileUrlWires) {
                if (resultWire != null) {
                    String originalUrl = resultWire.originalUrl;
                    if (originalUrl == null) {
                        originalUrl = "";
                    }
                    String thumbnailUrl = resultWire.thumbnailUrl;
                    if (thumbnailUrl == null) {
                        thumbnailUrl = "";
                    }
                    fileUrls.add(new ServerResult(originalUrl, thumbnailUrl));
                }
            }
            String fileUrlType = downloadWire.fileUrlType;
            downloadTask = new DownloadTask7(source, fileUrl, downloadDirectory, creationId, version, fileUrls, fileUrlType == null ? "" : fileUrlType, parseCommonParentTask(downloadWire.commonParentTaskInput));
        }

        AITheaterLegacyDmInputWireV1 dmWire = (AITheaterLegacyDmInputWireV1) fromJsonText(AITheaterLegacyDmInputWireV1.class, taskInputs.get("AICreationDMSendMessageTask"));
        DmTask dmTask = null;
        if (dmWire != null) {
            String source = dmWire.source;
            String dmMessageParams = dmWire.dmMessageParams;
            // dmMessageParams is kept as a plain string and is not parsed further here.
            dmTask = new DmTask(source == null ? "" : source, dmMessageParams == null ? "" : dmMessageParams, parseCommonParentTask(dmWire.commonParentTaskInput));
        }

        AITheaterLegacySaveDraftInputWireV1 saveDraftWire = (AITheaterLegacySaveDraftInputWireV1) fromJsonText(AITheaterLegacySaveDraftInputWireV1.class, taskInputs.get("AICreationSaveDraftTask"));
        SaveDraftTask2 saveDraftTask = null;
        if (saveDraftWire != null) {
            String source = saveDraftWire.source;
            if (source == null) {
                source = "";
            }
            String serverTaskId = saveDraftWire.serverTaskId;
            if (serverTaskId == null) {
                serverTaskId = "";
            }
            List resultWires = saveDraftWire.results == null ? EmptyItemList.INSTANCE : saveDraftWire.results;
            ArrayList results = new ArrayList();
            // Save-draft results keep their non-null entries in their original order.
            for (Object result : resultWires) {
                if (result != null) {
                    results.add(result);
                }
            }
            saveDraftTask = new SaveDraftTask2(source, serverTaskId, results, parseCommonParentTask(saveDraftWire.commonParentTaskInput));
        }

        // Without a public task, fall back to the common parent task carried by the individual task inputs.
        CommonParentTask commonParentTask;
        // The fallback runs when there is no public task at all, and also when the public task's
        // parent input was missing or could not be mapped.
        if (publicTaskBundle == null || (commonParentTask = publicTaskBundle.commonParentTask) == null) {
            // Candidates are gathered in a fixed order (server, polling, download, upload,
            // preprocess, quota, permission, dm, save draft). Null ones are filtered out, and
            // SequenceUtils.singleOrNull reduces the rest to the one value stored in ParsedTasks.
            commonParentTask = (CommonParentTask) SequenceUtils.singleOrNull((Sequence) SequenceUtils.filterNotNull(ArrayUtils2.asSequence(new CommonParentTask[]{serverTask != null ? serverTask.commonParentTask : null, pollingTask != null ? pollingTask.commonParentTask : null, downloadTask != null ? downloadTask.commonParentTask : null, uploadTask != null ? uploadTask.commonParentTask : null, preprocessTask != null ? preprocessTask.commonParentTask : null, quotaTask != null ? quotaTask.commonParentTask : null, permissionTask != null ? permissionTask.commonParentTask : null, dmTask != null ? dmTask.commonParentTask : null, saveDraftTask != null ? saveDraftTask.commonParentTask : null})));
        }
        // With no public task, publicTask stays null in the result.
        PublicTask publicTask = publicTaskBundle != null ? publicTaskBundle.publicTask : null;
        ChildTaskOutput2 childOutput = publicTaskBundle != null ? publicTaskBundle.childOutput : null;
        TerminalDownload terminalDownload = null;
        // A missing child output is replaced by ChildTaskOutput2(0), so ParsedTasks never receives
        // null for it. The terminal check inside runs only when no public task was detected at
        // all.
        if (childOutput == null) {
            childOutput = new ChildTaskOutput2(0);
            if (publicTaskBundle == null) {
                // The input may instead be a terminal download result or a plain local path.
                JsonElement terminalJson = parseJsonObject(text);
                // terminalJson comes from the same text as rootJson, so a top-level object that
                // lacked every public-task key lands here for a second look.
                JsonObject terminalObject = terminalJson instanceof JsonObject ? terminalJson.getAsJsonObject() : null;
                // Only an object with downloadResults or download_results is mapped as a terminal
                // download. Any other object falls through to the path check below, where it fails
                // the prefix test because its trimmed text starts with "{".
                if (terminalObject != null && containsAnyKey(terminalObject, DOWNLOAD_RESULT_KEYS)) {
                    AITheaterLegacyTerminalDownloadOutputWireV1 terminalWire = fromJson(terminalObject, AITheaterLegacyTerminalDownloadOutputWireV1.class);
                    if (terminalWire != null) {
                        List itemWires = terminalWire.downloadResults == null ? EmptyItemList.INSTANCE : terminalWire.downloadResults;
                        ArrayList<DownloadItem> downloadItems = new ArrayList<>();
                        for (AITheaterLegacyDownloadItemWireV1 itemWire : (List<AITheaterLegacyDownloadItemWireV1>) itemWires) {
                            if (itemWire != null) {
                                DownloadItem downloadItem = toDownloadItem(itemWire);
                                if (downloadItem != null) {
                                    downloadItems.add(downloadItem);
                                }
                            }
                        }
                        String extra = terminalWire.extra;
                        terminalDownload = new TerminalDownload(downloadItems, extra != null ? extra : "");
                    }
                } else {
                    // path stays null unless one of the two checks below sets it, and in that case
                    // no terminal download is created.
                    String path = null;
                    // A JSON string is taken as a path as it stands, without any prefix check. For
                    // example, the quoted JSON text "/data/a.mp4" yields the path /data/a.mp4.
                    if (terminalJson instanceof JsonPrimitive && terminalJson.getAsJsonPrimitive().isString()) {
                        path = terminalJson.getAsString();
                    } else {
                        String trimmed = StringsKt.trim((CharSequence) text).toString();
                        if (StringsKt.startsWith(trimmed, "/", false) || StringsKt.startsWith(trimmed, "file://", false) || StringsKt.startsWith(trimmed, "content://", false)) {
                            path = StringsKt.trim((CharSequence) text).toString();
                        }
                    }
                    if (path != null) {
                        // A found path becomes a single-item terminal download with an empty
                        // extra.
                        terminalDownload = new TerminalDownload(Collections.singletonList(new DownloadItem(path, 29)), "");
                    }
                }
            }
        }
        // childOutput is never null here, but callers must handle null for the public task, the
        // common parent, the terminal download and each individual task.
        return new ParsedTasks(publicTask, commonParentTask, childOutput, terminalDownload, permissionTask, quotaTask, preprocessTask, uploadTask, serverTask, pollingTask, downloadTask, dmTask, saveDraftTask);
    }

    /**
     * Maps a JSON element to the given class with the shared Gson instance. A null reference or
     * JsonNull returns null without calling Gson. Any Throwable from mapping is caught and
     * returned as null, so a type mismatch in one section only empties that section.
     */
    public final <T> T fromJson(JsonElement jsonElement, Class<T> cls) {
        if (jsonElement != null && !(jsonElement instanceof JsonNull)) {
            Object result;
            try {
                result = gson.fromJson(jsonElement, cls);
                ResultWrapper.constructor_impl(result);
            } catch (Throwable th) {
                result = new ResultFailure(th);
                ResultWrapper.constructor_impl(result);
            }
            if (!ResultWrapper.isFailure_impl(result)) {
                return (T) result;
            }
        }
        return null;
    }

    /**
     * Parses text with parseJsonObject and maps the result, so null, blank or malformed text and
     * mapping failures all give null. Callers cast the untyped result to the wire class they
     * passed in.
     */
    public final Object fromJsonText(Class cls, String text) {
        return fromJson(parseJsonObject(text), cls);
    }
}
