/*
 * Handles two dynamic anchor actions for the live search card. A click goes to the anchor ability
 * when the host provides one. A track request merges author info with the action's parameters,
 * fills two default fields, and reports the event only when the merged map names one.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.search.general.SearchLiveDynamicBottomAnchorAssem
import com.ss.android.ugc.aweme.model.Action
import com.ss.android.ugc.aweme.search.ecommerce.live.ISearchLiveDynamicAnchorAbility

class LiveDynamicAnchorActionHandler(private val assem: SearchLiveDynamicBottomAnchorAssem) :
    ActionHandler {
    override fun onAction(view: View, action: Action) {
        when (action.name) {
            "onAnchorClick" -> {
                // findAbility can yield null, and then the click is silently ignored.
                findAbility(
                    abilityHostOf(assem),
                    ISearchLiveDynamicAnchorAbility::class.java,
                    null
                )?.handleAnchorClick(
                    view,
                    assem.authorInfoRaw
                )
            }

            "reportTrack" -> {

                // Starts from the author info with null values dropped and the rest stringified;
                // later puts override these keys.
                val resultData = LinkedHashMap<String, String>()
                assem.authorInfoRaw?.let { authorInfoRaw ->
                    for ((key, value) in authorInfoRaw) {
                        if (value != null) {
                            resultData[key] = value.toString()
                        }
                    }
                }

                val processedParams = LinkedHashMap<String, String>()
                action.params?.let { params ->
                    for ((key, value) in params) {
                        if (value != null) {
                            processedParams[key] = value.toString()
                        }
                    }
                }
                // Merged params are applied after raw params, so for a key in both the merged
                // value wins, e.g. params {rank: 1} and mergedParams {rank: "3"} give "3".
                action.mergedParams?.let { processedParams.putAll(it) }
                resultData.putAll(processedParams)

                //兼容后台相关数据兜底
                val fallbackGroupId = findAbility(
                    abilityHostOf(assem),
                    ISearchLiveDynamicAnchorAbility::class.java,
                    null
                )?.getLastFromGroupId() ?: String()
                // A missing or empty last_from_group_id falls back to the ability's value, or to
                // an empty string when no ability is found.
                val lastFromGroupId = resultData["last_from_group_id"]
                resultData["last_from_group_id"] =
                    if (!lastFromGroupId.isNullOrEmpty()) lastFromGroupId else fallbackGroupId
                val entranceForm = resultData["entrance_form"]
                resultData["entrance_form"] =
                    if (entranceForm.isNullOrEmpty()) "mt_live_single_card" else entranceForm

                // The eventName key stays in the reported map; a missing name becomes empty and
                // stops the report below.
                val eventName = resultData["eventName"] ?: String()

                if (eventName.isBlank()) return
                EventReporter3.report(
                    PageFinder.via(view),
                    eventName,
                    "a2270.b6880.c6710.d47166",
                    resultData
                )
            }
        }
    }
}
