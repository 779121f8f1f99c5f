/*
 * Routes photo-card anchor actions to the holder or to the event reporter, both driven by the
 * action's merged params.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.model.Action
import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder

class SearchPhotoActionHandler(private val holder: SearchPhotoHolder) :
    ActionHandler {
    override fun onAction(view: View, action: Action) {
        when (action.name) {
            "onAnchorClick" -> {
                // The merged params, or an empty map when null, are nested under a single "schema"
                // key for the holder.
                action.mergedParams.let {
                    holder.onDynamicAnchorClick(
                        view, DynamicAnchorClickData(
                            mapOf(
                                "schema" to (it ?: mapOf())
                            )
                        )
                    )
                }
            }

            "reportTrack" -> {
                (action.mergedParams?: mapOf()).run {
                    // The whole merged map, eventName included, is sent as the report params; a
                    // missing or blank name sends nothing.
                    val eventName = get("eventName")?:""
                    if (eventName.isBlank()) return
                    EventReporter3.report(
                        PageFinder.via(view),
                        eventName,
                        "a2270.b6880.c67931.d99797",
                        this
                    )
                }
            }
        }
    }
}
