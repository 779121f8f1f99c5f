/*
 * Runs the magic i2v task for a template and wraps the outcome in a TemplateEffectSnapshot. When
 * the registry summary fails SummaryFeatureChecker and TemplateParamsFiller reports no fill, the
 * model is returned alone. Otherwise slot effects are collected and a TimelineState runs against a
 * filled EditTaskContext. Task failure becomes a failure result.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import java.util.concurrent.CancellationException

suspend fun magicTemplateNodeCoroutine(input: MagicTemplateIn): Result<TemplateEffectSnapshot> {
    TraceLogger.begin("EffectRestoreNodesKt@b332.magicTemplateNode$1")
    val model = input.model
    val model2 = input.creativeModel

    val summary = TemplateRegistry.findSummary(input.coreParam.templateId)
    // A missing summary counts as not magic.
    val isMagic = summary != null && SummaryFeatureChecker.matches(summary)
    // Old dependency resources are dropped before any return, so a magic template whose task fails
    // or returns no list ends with none.
    if (isMagic) {
        model2.pugcTemplateData.magicDependencyRes.clear()
    }

    val needsFill = TemplateParamsFiller.needsFill(model, false)
    if (!isMagic && !needsFill) {
        val snapshot = TemplateEffectSnapshot(model, null, null, null)
        TraceLogger.end("EffectRestoreNodesKt@b332.magicTemplateNode$1")
        return Result.success(snapshot)
    }

    // Stays null for an invalid model. Otherwise it maps each slot id the traversal reports to its
    // effect, in first-visit order, and a repeated id keeps only the later effect.
    var stashMap: MutableMap<String, NLEVideoEffect>? = null
    run {
        if (!TemplateModelValidator.isValid(model)) return@run
        val reverseTemplateNode = TemplateNodes.reverseTemplateNode
        val collected = LinkedHashMap<String, NLEVideoEffect>()
        stashMap = collected
        TemplateTraversal.traverse(model) { slotId, effect -> collected[slotId] = effect }
    }

    val creativeInfo = input.creativeInfo
    val resolveTemplateName = TemplateNodes.resolveTemplateName(input.coreParam)
    val value = input.coreParam.templateType.value
    val param = input.coreParam
    val dispatchType = param.dispatchType.value
    val featureList = model2.pugcTemplateData.featureList
    // The task and the context get the same template id, boxed type, name and dispatch type, so
    // both describe one template.
    val magicTask = TimelineState(creativeInfo, param.templateId, IntBoxer.box(value), resolveTemplateName, dispatchType, model2, true)
    val consumeContext = EditTaskContext()
    val creationInfo = CreationInfo2(creativeInfo.creationId, creativeInfo.version, creativeInfo.sessionId)
    consumeContext.creationInfo = creationInfo
    consumeContext.templateId = input.coreParam.templateId
    consumeContext.templateType = IntBoxer.box(value)
    consumeContext.dispatchType = dispatchType
    consumeContext.templateName = resolveTemplateName
    consumeContext.templateModel = model
    consumeContext.featureList = featureList
    consumeContext.shootWay = input.shootWay
    consumeContext.isMagicTask = true
    // The magic task is cancelled when the coroutine is cancelled while waiting for it
    val i2vResult: MagicI2vResult = try {
        magicTask.execute(consumeContext) { }
    } catch (e: CancellationException) {
        magicTask.cancel()
        throw e
    }
    // Failure is read from the context's task state, not from the result, though the code and
    // message come from i2vResult.
    if (consumeContext.taskState.failed) {
        val sb = StringBuilder()
        sb.append("magic i2v fail, code=")
        sb.append(i2vResult.errorCode)
        sb.append(", msg=")
        sb.append(i2vResult.msg)
        val error2 = PipelineResults.failure(sb.toString())
        TraceLogger.end("EffectRestoreNodesKt@b332.magicTemplateNode$1")
        return error2
    }

    if (PugcMagicFlag.isPugcMagicEnabled()) {
        model2.pugcTemplateData.combineEffectNLETemplateModel = model.store()
    }
    var list = i2vResult.list
    // An empty list is treated like null, so existing resources are left alone; for example, a
    // non-magic template that needed filling keeps its old resources when the task returns an
    // empty list.
    if (list != null) {
        if (list.isEmpty()) {
            list = null
        }
        if (list != null) {
            val magicDependencyRes = model2.pugcTemplateData.magicDependencyRes
            magicDependencyRes.clear()
            magicDependencyRes.addAll(list)
        }
    }

    val snapshot = TemplateEffectSnapshot(model, stashMap, magicTask, consumeContext)
    TraceLogger.end("EffectRestoreNodesKt@b332.magicTemplateNode$1")
    return Result.success(snapshot)
}
