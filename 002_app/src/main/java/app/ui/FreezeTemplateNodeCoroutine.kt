/*
 * Runs TemplateFreezer over a valid template model. The freeze callback saves the model's stored
 * form into the creative model's PUGC template data. The same model is returned, traced between
 * begin and end.
 */
package app.ui

suspend fun freezeTemplateNodeCoroutine(input: FreezeTemplateIn): Any? {
    TraceLogger.begin("EffectRestoreNodesKt@b332.freezeTemplateNode$1")
    val model = input.model
    run f@{
        // return@f exits only the run block, so the trace end and the return still happen for an
        // invalid model.
        if (!TemplateModelValidator.isValid(model)) return@f
        val model2 = input.creativeModel
        val coreParam = input.coreParam
        val freezer = TemplateFreezer(
            input.creativeInfo,
            coreParam.templateId,
            IntBoxer.box(coreParam.templateType.value),
            TemplateNodes.resolveTemplateName(input.coreParam),
            coreParam.dispatchType.value,
            null,
            input.magicTask,
            input.consumeContext,
            null,
            input.freezeSlotI2VStashMap,
            input.shootWay,
            true
        )
        freezer.freeze(model) {
            model2.pugcTemplateData.combineEffectNLETemplateModel = model.store()
        }
    }
    TraceLogger.end("EffectRestoreNodesKt@b332.freezeTemplateNode$1")
    return model
}
