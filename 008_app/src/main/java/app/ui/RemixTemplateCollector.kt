/*
 * Turns the grid state into a flow, filters it with FlowUtils.distinct and collects each value
 * with the skills, the reportedIds set and the panel source.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill

suspend fun collectVisibleTemplates(gridState: GridScrollState, skills: SkillItems<AIGERemixSkill>, reportedIds: HashSet<String>, panelSource: String) {
    TraceLogger.beginSection("AIGERemixPanelSheetKt@bb58.TemplateGrid\$1\$1")
    FlowUtils.distinct(MutableStates.asFlow(RemixSkillFlow(gridState))).collect(TemplateVisibilityCollector(skills, reportedIds, panelSource))
    // Reached only after collection ends, because collect suspends until then.
    TraceLogger.endSection("AIGERemixPanelSheetKt@bb58.TemplateGrid\$1\$1")
}
