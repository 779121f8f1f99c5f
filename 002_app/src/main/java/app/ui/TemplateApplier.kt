/*
 * Applies a template to a list of segments by running a flow graph built from
 * TemplateComposeStages.compose. When the feature flag is on, applyTemplate first resolves the
 * template ID, falling back to the intent's consume data, and downloads the template zip unless
 * the cached detail has NLE status. It then requires a cached detail, builds the core parameter
 * and the TemplateApplyInput, records template features into the optional pipeline context, and
 * executes the graph, reading the outcome under ResultLookupKey. Each abort path logs and returns
 * null.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.api.pipeline.TemplateConsumeCoreParam

/**
 * 模板应用流程图，各阶段配置见 [TemplateComposeStages.compose]。
 */
val templateApplyNode = buildFlowGraph(
    name = "templateApply",
    TemplateComposeStages::compose,
)

/**
 * 应用模板。
 *
 * @param templateId      模板 ID，为空时从 intent 的 templateConsumeData 中读取
 * @param segments        素材列表
 * @param intent          创作入口携带的 Intent
 * @param pipelineContext 记录失败节点与模板特性的上下文
 * @return 应用结果，失败时返回 null
 */
suspend fun applyTemplate(
    templateId: String,
    segments: List<TemplateItem2>,
    intent: Intent,
    pipelineContext: PipelineContext? = null,
): TemplateApplyOutcome? {
    // With the flag off the ID stays as passed, so an empty templateId reaches the cache lookup
    // still empty.
    var effectiveTemplateId = templateId
    // 开关打开时，应用前先确保模板 zip 已下载
    if (TemplateFeatureFlags.hasTemplateFeature()) {
        // Only an empty argument triggers the fallback; a null ID in the intent becomes an empty
        // string, which skips the download below.
        effectiveTemplateId = templateId.ifEmpty {
            CreativeIntentHelper.getIntent(intent).templateConsumeData.templateId ?: ""
        }
        // 缓存详情状态为 NLE 时不下载 zip
        val cachedDetail = TemplateDetailCache.get(effectiveTemplateId)
        // A missing cache entry has a null status, which differs from NLE, so an uncached template
        // still downloads.
        if (effectiveTemplateId.isNotEmpty() && cachedDetail?.status != TemplateStatus.NLE) {
            val templateConsumeData = CreativeIntentHelper.getIntent(intent).templateConsumeData
            // 优先使用缓存详情中的字段，缺失时由 templateConsumeData 推断
            val dispatchType: DispatchType = cachedDetail?.dispatchType
                ?: DispatchType(templateConsumeData.dispatchType ?: "")
            // If the cached productKey is absent and the templateType either fails to parse or
            // does not map to a category, the key falls back to PUGC_TEMPLATE.
            val productKey = cachedDetail?.productKey
                ?: SoundSyncTemplateCheck.parseTemplateType(templateConsumeData.templateType)
                    ?.let { TemplateCategoryMapper.fromTypeValue(it) }
                ?: AutoCutTemplateType.PUGC_TEMPLATE
            // Any exception while reading the extra is treated as having no shoot way.
            val shootWay = try {
                intent.getStringExtra("shoot_way")
            } catch (e: Exception) {
                null
            }
            val creationId = CreativeInfoHelper.readCreativeInfoFromIntent(intent).creationId
            val zipOk = TemplateZipDownloader.downloadTemplateZip(
                effectiveTemplateId,
                dispatchType,
                productKey,
                shootWay,
                creationId,
            )
            if (!zipOk) {
                // 下载失败：记录失败节点后放弃应用
                pipelineContext?.let { ctx ->
                    val msg = "download template zip failed, id=$effectiveTemplateId, code=-20001, msg=template url missing"
                    // The message is stored under the same node name, and failedNodes is replaced
                    // by a set holding only this node, dropping any earlier entries.
                    ctx.fail("downloadTemplateZip")
                    if (msg.isNotEmpty()) {
                        ctx.errors["downloadTemplateZip"] = msg
                    }
                    ctx.failedNodes = listOf("downloadTemplateZip").toHashSet()
                }
                Logger.error(
                    LogTags.TEMPLATE,
                    "StartTemplateApply abort: detail not ready, id=$effectiveTemplateId"
                )
                return null
            }
        }
    }
    // 从缓存获取模板详情，没有则放弃应用
    val detail =
        TemplateDetailCache.get(effectiveTemplateId)
            ?: run {
                // With the flag off this is the only check, so the detail must already be cached
                // before the call.
                Logger.error(LogTags.TEMPLATE, "StartTemplateApply abort: no cached detail, id=$effectiveTemplateId")
                return null
            }

    // 构建 TemplateConsumeCoreParam
    // status 为 NLE 时额外携带状态与详情错误信息。
    val ctxParam =
        if (detail.status == TemplateStatus.NLE) {
            TemplateConsumeCoreParam(
                templateId = effectiveTemplateId,
                rawResource = detail.productKey,
                dispatchType = detail.dispatchType,
                status = TemplateStatus.NLE,
                detailError = TemplateDetailUtils.resolveDetailError(detail),
            )
        } else {
            TemplateConsumeCoreParam(
                templateId = effectiveTemplateId,
                rawResource = detail.productKey,
                dispatchType = detail.dispatchType,
            )
        }

    // The intent is read again here because the values in the download block exist only when the
    // flag is on.
    val pipeCData = TemplateApplyInput(
        coreParam = ctxParam,
        segments = segments,
        creativeIntent = CreativeIntentHelper.getIntent(intent),
        creativeInfo = CreativeInfoHelper.readCreativeInfoFromIntent(intent),
        shootWay = try {
            intent.getStringExtra("shoot_way")
        } catch (e: Exception) {
            null
        },
        intent = intent,
    )

    // 根据缓存的 SummaryData 记录模板特性
    if (pipelineContext != null) {
        val summaryData = TemplateDetailCache.getSummaryData(effectiveTemplateId)
        // Features are derived only when a context exists; missing summary data yields an empty
        // set.
        pipelineContext.templateFeatures = if (summaryData == null) {
            emptySet()
        } else {
            val featuresList = summaryData.featuresList
            val effectiveFeatures = mutableSetOf<String>()
            if (SummaryFeatureChecker.supportsMatting(summaryData)) {
                effectiveFeatures.add("TEMPLATE_MATTING")
            }
            // The combine effect needs both the checker's approval and a UGC_MAGIC_V2 entry; for
            // example, a summary that supports combining but lists only UGC_MAGIC adds no
            // TEMPLATE_COMBINE_EFFECT.
            if (SummaryFeatureChecker.supportsCombineEffect(summaryData) &&
                featuresList.contains("UGC_MAGIC_V2")
            ) {
                effectiveFeatures.add("TEMPLATE_COMBINE_EFFECT")
            }
            effectiveFeatures
        }
    }

    // The context is passed into execute, and its failedNodes are printed below when no outcome is
    // found.
    val finalResult = templateApplyNode.execute(pipeCData, TemplateApplyExecutor.DEFAULT, pipelineContext)
        .get<TemplateApplyOutcome>(ResultLookupKey)

    // A null outcome is logged and then returned to the caller as null.
    if (finalResult == null) {
        Logger.error(
            LogTags.TEMPLATE,
            "StartTemplateApply apply abort: finalize null, failedNodes=${pipelineContext?.failedNodes}"
        )
    }

    return finalResult
}
