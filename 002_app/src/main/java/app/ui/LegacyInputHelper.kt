/*
 * Shared helpers for legacy inputs that inspect input items, set the task config through
 * LegacyInputAdapter, build an extra JSON holding resource_key, bind input fields onto a
 * WorkflowBuilder and add the standard node chain to a WorkflowScope. addBasicParams and
 * addLegacyParams both start with addCommonParams and then bind their own fields. Most bound
 * values are lambdas, so the source is read only when the builder evaluates them.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.net.ImageInfo
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowImagePreprocessConfig
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * 旧入参共享工具。
 */
internal object LegacyInputHelper {

    /** 是否存在非远端资源的本地输入项（类型 2/3/4） */
    fun hasLocalImageItems(source: ArchiveInputState<*>): Boolean =
        source.inputItems.values.any { item ->
            !item.isRemoteResource && (item.type == 2 || item.type == 3 || item.type == 4)
        }

    /** 使用默认 arch params 生成任务配置 */
    fun applyDefaultConfig(builder: TaskConfigBuilder, input: AsyncTaskSourceInfo<AigcCreationContext<*>>) {
        applyConfig(builder, input, CreationArchParams.DEFAULT)
    }

    /** 按给定 arch params 生成任务配置 */
    fun applyConfig(
        builder: TaskConfigBuilder,
        input: AsyncTaskSourceInfo<AigcCreationContext<*>>,
        archParams: CreationArchParams
    ) {
        // Any config already on the builder is replaced, not merged.
        builder.config = LegacyInputAdapter.toLegoConfig(input, archParams)
    }

    /** 在 extra JSON 中写入 resource_key；extra 无法解析时返回仅含 resource_key 的 JSON */
    fun buildResourceKeyJson(extra: String?, value: String): String {
        // Null or empty extra is parsed as an empty object; extra {"a":1} with value "k" gives an
        // object holding both a and resource_key.
        val result = try {
            Result.success(
                JSONObject(extra?.takeIf { it.isNotEmpty() } ?: "{}")
                    .put("resource_key", value)
                    .toString()
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so it is neither reported nor turned into the fallback.
            if (e is CancellationException) throw e
            ExceptionReporter.report(e)
            Result.failure<String>(e)
        }
        // Unparseable extra such as "abc" is reported and yields a JSON with only resource_key set
        // to value.
        val fallback = JSONObject().put("resource_key", value).toString()
        return result.getOrDefault(fallback)
    }

    /** 绑定基础旧入参的通用字段、请求字段及图片信息 */
    fun addBasicParams(
        builder: WorkflowBuilder,
        source: AIGCWorkflowLegacyBasicInput<AigcCreationContext<*>>,
        creationId: String,
        buildExtra: (JSONObject) -> Unit
    ) {
        addCommonParams(builder, source, creationId, buildExtra)
        builder.bindField(PromptKey, { source.prompt })
        builder.bindField(ReqKeyField, { source.reqKey })
        builder.bindField(ReqJsonField, { source.reqJson })
        builder.bindField(AlgoParamField, { source.algoParam })
        builder.bindField(StyleConfigField, { source.effectId })
        builder.bindField(FilesField, { source.inputItems })

        // Only type-2 items carrying legacyImageInfo give an ImageInfo: a type-2 item with info, a
        // type-2 item without info and a type-3 item with info yield one entry.
        val imageInfos = source.inputItems
            .filter { it.type == 2 }
            .mapNotNull { item ->
                item.legacyImageInfo?.let {
                    ImageInfo("", it.gender, it.skinColor, it.extra, it.imageType)
                }
            }
        // With no such entry, ImageInfosField stays unbound instead of holding an empty list.
        if (imageInfos.isNotEmpty()) {
            builder.bindField(ImageInfosField, { imageInfos })
        }
    }

    /** 绑定归档输入的参数 */
    fun addLegacyParams(
        builder: WorkflowBuilder,
        source: ArchiveInputState<AigcCreationContext<*>>,
        creationId: String,
        preferFilesForField5: Boolean
    ) {
        addCommonParams(builder, source, creationId, { })
        builder.bindField(ServerWorkflowIdKey, { source.serverWorkflowId })
        // Exactly one of FilesField and UploadedFileListKey gets the map's values, copied into a
        // list when the lambda runs.
        if (preferFilesForField5) {
            builder.bindField(FilesField, { source.inputItems.values.toList() })
        } else {
            builder.bindField(UploadedFileListKey, { source.inputItems.values.toList() })
        }
    }

    fun addCommonParams(
        builder: WorkflowBuilder,
        source: AsyncTaskSourceInfo<AigcCreationContext<*>>,
        creationId: String,
        buildExtra: (JSONObject) -> Unit
    ) {
        // creativeInfo is read now, at bind time, unlike the fields below, which read source
        // inside their lambdas.
        val creativeInfo = source.value.creativeInfo
        builder.bindField(CreationIdField, { creativeInfo })
        builder.bindField(BusinessSceneKey, { source.businessScene })
        // JobTypeKey gets location, which AIGCWorkflowLegacyBasicInput maps to taskType.
        builder.bindField(JobTypeKey, { source.location })
        builder.bindField(ExtraKey, { buildExtra(JSONObject()) })
    }

    /** 组装工作流的标准节点 */
    fun buildSlots(
        graphBuilder: WorkflowScope,
        creativeInfo: CreativeInfo,
        isImplicitProcessing: Boolean,
        implicitConfig: AIGCWorkflowImagePreprocessConfig?,
        isOfflineOnly: Boolean,
        staticResultInfo: StaticWorkflowResultInfo,
        assembly: (WorkflowScope) -> NodeHandle
    ): MinimalStandardSlots {
        // The download target file is resolved before any node is added.
        val downloadTargetFile = AiChatModuleUtil.resolveFile(
            ServiceLocator.get().services.pathService,
            creativeInfo,
            AiChatEditorDir.OFFLINE_PROCESSING
        )

        // Without implicit processing, a QuotaNode receives staticResultInfo; with it, lock is
        // null.
        val lock = if (!isImplicitProcessing) {
            graphBuilder.addNode(QuotaNode(), { staticResultInfo })
        } else null

        // The preprocess node exists only when a config is given, whatever isImplicitProcessing
        // says.
        val implicitProcessing = implicitConfig?.let { config ->
            graphBuilder.addNode(ImagePreprocessNode(null), { config })
        }

        val upload = if (!isOfflineOnly) {
            graphBuilder.addNode(WorkflowUploadNode(), { })
        } else null

        // The caller's assembly adds its nodes after the upload node and before the polling node.
        val assemblyHandle = assembly(graphBuilder)

        val execute = graphBuilder.addNode(AIGCWorkflowPollingNode(), { staticResultInfo })

        val download = graphBuilder.addNode(DownloadNode(), { downloadTargetFile })

        // Absent optional slots stay null; for example, implicit true, no config and not
        // offline-only give a null lock and preprocess slot but an upload node.
        return MinimalStandardSlots(lock, implicitProcessing, upload, assemblyHandle, execute, download)
    }
}
