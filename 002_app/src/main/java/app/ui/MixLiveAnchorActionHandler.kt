/*
 * Handles anchor actions on the mixed live search card. Clicks go straight to the card assem, and
 * track actions become a reported event. The report map layers author info, then action params,
 * then merged params, so later sources override earlier keys, before two defaults are filled.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.model.Action
import com.ss.android.ugc.aweme.search.pages.result.topsearch.mixlive.ui.SearchMixLiveCardContentAssem

class MixLiveAnchorActionHandler(private val assem: SearchMixLiveCardContentAssem) :
    ActionHandler {
    override fun onAction(view: View, action: Action) {
        when (action.name) {
            "onAnchorClick" -> {
                assem.handleAnchorClick(view, assem.authorInfoRaw)
            }

            "reportTrack" -> {

                // Only non-null author info values are kept, each converted with toString.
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
                action.mergedParams?.let { processedParams.putAll(it) }
                resultData.putAll(processedParams)

                //兼容后台相关数据兜底
                val fallbackGroupId = assem.getLastFromGroupId()
                // When the map's last_from_group_id is null or empty, the assem's value replaces
                // it; e.g. an empty string from params is replaced.
                val lastFromGroupId = resultData["last_from_group_id"]
                resultData["last_from_group_id"] =
                    if (!lastFromGroupId.isNullOrEmpty()) lastFromGroupId else fallbackGroupId
                val entranceForm = resultData["entrance_form"]
                resultData["entrance_form"] =
                    if (entranceForm.isNullOrEmpty()) "mt_live_single_card" else entranceForm

                val eventName = resultData["eventName"] ?: String()
                // The diagnostic text is built from the final map, so it shows the values actually
                // reported, including the filled defaults.
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("SearchMixLive dynamic anchor reportTrack, eventName=")
                        .append(eventName).append(", lastFromGroupId=")
                        .append(resultData["last_from_group_id"] ?: String())
                        .append(", params=").append(resultData)
                )

                // A blank event name, including one made only of spaces, skips reporting after the
                // map has been fully prepared.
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
