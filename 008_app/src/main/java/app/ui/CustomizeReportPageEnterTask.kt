/*
 * Reports the enter_style_customize_page analytics event inside a named trace section. It resolves
 * the effect id, builds the common parameters, adds the optional and flag fields, then sends the
 * parameter map.
 */
package app.ui

import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.CustomizeViewModel

internal class CustomizeReportPageEnterTask(private val model: CustomizeViewModel) {
    suspend fun run() {
        TraceLogger.beginSection("CustomizeViewModel@8957.reportPageEnterEvent$1")
        // Free-create sessions have no preselected effect, so the id comes from
        // fetchFreeCreateEffect and stays null when that returns null.
        val effectId = if (model.creationType != AimeCreationType.FREE_CREATE) {
            model.selectedEffectId
        } else {
            model.fetchFreeCreateEffect()?.effectId
        }
        val params = AimeMobEvents.buildCommonParams(model.enterFrom, model.enterMethod, effectId, model.creationSessionId)
        // aime_entrance is added only while the experiment is enabled.
        if (AimeEntranceExperiment.isEnabled()) {
            params.putString("aime_entrance", AimeMobEvents.mobModule.aimeEntrance())
        }
        params.putInt(model.creationType.typeValue, "is_refine")
        MobParamsHelper.appendSource(params, model.extraSource, model.hasExtraSource)
        params.putString("style_selected_from", model.styleSelectedFrom)
        // The flag is sent as the string "1" or "0".
        params.putString("is_from_edit_tab", (if (model.isFromEditTab) 1 else 0).toString())
        MobEventReporter.report("enter_style_customize_page", params.paramMap)
        TraceLogger.endSection("CustomizeViewModel@8957.reportPageEnterEvent$1")
    }
}
