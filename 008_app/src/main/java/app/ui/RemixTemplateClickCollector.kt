/*
 * Observes the grid scroll state as a flow, filtered by FlowUtils.distinct, and feeds each value
 * to a collector holding the skills and action.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill

suspend fun collectTemplateScroll(gridState: GridScrollState, skills: SkillItems<AIGERemixSkill>, action: () -> Unit) {
    TraceLogger.beginSection("AIGERemixPanelSheetKt@bb58.TemplateGrid\$2\$1")
    FlowUtils.distinct(MutableStates.asFlow(RemixClickFlow(gridState))).collect(TemplateScrollCollector(skills, action))
    TraceLogger.endSection("AIGERemixPanelSheetKt@bb58.TemplateGrid\$2\$1")
}
