/*
 * Keeps the live billboard template current: it fetches fresh activity info from the template
 * service, compares it with a cached snapshot, and swaps the changed template into the list. A
 * refresh runs through a fetch, a set of early-exit checks and a copy of the item. The shared
 * `updateTemplateList` then rebuilds the list, sends a report and hands the result to
 * `TemplateUpdateManager`. Other coroutines call `updateTemplateList` directly for other template
 * types.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BaseTemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardActivityInfo
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import kotlin.jvm.internal.AwS53S0100100_27_I1
import kotlin.jvm.internal.AwS73S0100100_27_I1

class BillboardUpdater {

    val snapshotStore = SnapshotStore()
    val serviceHolder = ServiceHolder11()

    /**
     * Any exception from the service call is turned into null by `runCatching`. A missing
     * response, data or list, or no type-8 entry, also gives null, which callers treat as nothing
     * to update.
     */
    suspend fun fetchBillboardInfo(roomId: String, authorSecUid: String): BillboardActivityInfo? {
        val response = runCatching {
            serviceHolder.repository.api.service
                .getBillboardTemplates(roomId, authorSecUid, cacheType = 0, needGetBaseTemplate = true)
        }.getOrNull()
        // Type 8 is the billboard template
        return response?.response?.data?.templateList
            ?.firstOrNull { it.type == 8 }
            ?.activityInfo
    }

    suspend fun refreshBillboard(
        cachedData: TemplateSnapshot,
        roomId: String,
        authorSecUid: String,
        context: Context,
    ) {
        // Every guard returns quietly. For example, a cached status of 1 with a fetched status of
        // 1 does nothing, and a fetched 0 is skipped whatever the cache holds. A fetched 2 against
        // a cached 1 goes on to update.
        val templates = cachedData.templateList ?: return
        val billboard = templates.firstOrNull { it.type == 8 } ?: return
        val newActivityInfo = fetchBillboardInfo(roomId, authorSecUid) ?: return
        if (newActivityInfo.activityStatus == 0) return
        if (billboard.activityInfo?.activityStatus == newActivityInfo.activityStatus) return

        // `copy` keeps every other field of the cached billboard and replaces only `activityInfo`.
        val updatedBillboard = billboard.copy(activityInfo = newActivityInfo)
        updateTemplateList(updatedBillboard, templates, context, authorSecUid, roomId)
    }

    companion object {
        /**
         * Every template whose type equals `item.type` is replaced by `item`, and order and size
         * are kept. For example, types [8, 9, 8] with an item of type 8 become [item, 9, item].
         * The report's `RootData` and `startTime` are shared with both callbacks, so they measure
         * from before the update starts.
         */
        suspend fun updateTemplateList(
            item: BaseTemplateItem,
            templates: List<BaseTemplateItem>,
            context: Context,
            authorSecUid: String,
            roomId: String,
        ) {
            val updatedTemplates = buildList {
                for (tmpl in templates) {
                    if (tmpl.type == item.type) {
                        add(item)
                    } else {
                        add(tmpl)
                    }
                }
            }
            val rootData = RootData(authorSecUid, roomId, false)
            val startTime = System.currentTimeMillis()
            // A null current activity id is reported as an empty string.
            val activityId = BillboardConfig2.currentActivityId() ?: ""
            TemplateReporter.report(rootData, "", activityId, "template_msg_update", "display_total")

            val updateManager = TemplateUpdateManager()
            updateManager.updateTemplates(
                context,
                item,
                updatedTemplates,
                RootData(authorSecUid, roomId, false),
                false,
                "",
                AwS73S0100100_27_I1(rootData, startTime, 2),
                AwS53S0100100_27_I1(rootData, startTime, 4),
            )
        }
    }
}
