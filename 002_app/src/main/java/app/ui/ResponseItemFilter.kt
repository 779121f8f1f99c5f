/*
 * Runs an ordered chain of ResponseFilter objects over a feed response. Each filter may remove or
 * add items only through a ListTransaction. The constructor registers filters, some behind feature
 * flags, and addFilter keeps those that FilterRouting routes to 0. process builds one
 * FilterContext2 and runs each filter in turn. When a filter changes anything, its transaction
 * result replaces data.items and removal or addition events are posted and reported. A monitor
 * snapshot is taken before (6200) and after (6210). A filter that throws is logged and skipped,
 * and later filters still run.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.feed.model.intervention.ContentInfoStruct
import com.ss.android.ugc.aweme.feed.model.intervention.OperatorInfoStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.strategy.api.IStrategyApi
import java.util.HashMap

/**
 * Data filters during pulling feeds.
 */
class ResponseItemFilter : ResponseProcessor<FeedItemList> {

    override val tag: String? = "response_item_filter"

    override val type: Int = 0

    private val filters = ArrayList<ResponseFilter>()

    /**
     * Registration order is run order: each filter sees the items left by the ones before it.
     */
    init {
        addFilter(DuplicatePostRollFilter())
        addFilter(FeedItemFilter1())
        addFilter(FeedItemFilter2())
        addFilter(FeedItemFilter3())
        addFilter(FeedItemFilter4())
        addFilter(FeedItemFilter5())
        addFilter(FeedItemFilter6())
        addFilter(FeedItemFilter7())
        addFilter(FeedItemFilter8())
        addFilter(FeedItemFilter9())
        addFilter(FeedItemFilter10())
        addFilter(FeedItemFilter11())
        addFilter(FeedItemFilter12())
        if (FilterFeatureFlag.isEnabled()) {
            addFilter(FeedItemFilter13())
        }
        if (ExtraFilterFlag.isEnabled()) {
            addFilter(ExtraResponseFilter())
        }
    }

    override fun process(hq: ResponseContext<FeedItemList>) {
        // The same flag gates addFilter. If it was off at construction, the list stays empty and
        // process returns below even if the flag later turns on.
        if (!FilterRouting.getConfig().enable) {
            return
        }

        val data = hq.data
        val request = hq.request
        // Reported before the null check, so a response with no items still yields a snapshot with
        // data_is_null_or_empty = 1.
        reportMonitor(request.queryType, 6200, data)
        data.items ?: return
        if (filters.isEmpty()) {
            return
        }

        // One context is shared by all filters. A null previousItems becomes an empty list.
        val context = FilterContext2(
            queryType = request.queryType,
            previousItems = request.previousItems ?: emptyList(),
        )

        var changed = false
        for (filter in filters) {
            try {
                var message: String
                val originItemCount = data.items!!.size
                // A fresh transaction over the current items is made for each filter, so it
                // records only that filter's changes.
                val transaction = ListTransaction(data.items!!)
                filter.filter(context, data, transaction)
                val removedItems = transaction.removed()
                val addedItems = transaction.added()

                // Check if all modifications are done with `transaction`.
                val dataItemsAfterFilter = data.items
                // A null list or a changed size with nothing recorded means the filter edited
                // data.items directly. That raises an error, which the catch below reports.
                val modifiedByReflection = dataItemsAfterFilter == null || originItemCount != dataItemsAfterFilter.size
                if (modifiedByReflection && removedItems.isEmpty() && addedItems.isEmpty()) {
                    message = "must use ListTransaction to modify feed items";
                    throw IllegalStateException(message)
                }

                if (removedItems.isEmpty() && addedItems.isEmpty()) {
                    continue
                }

                changed = true
                // Data.items becomes a copy of the transaction result, so the next filter starts
                // from the updated list.
                data.items = ArrayList(transaction.result())
                if (removedItems.isNotEmpty()) {
                    reportRemoved(data, removedItems, filter.diffType)
                    hq.eventBus.post(ItemRemovedEvent3(data, filter, removedItems))
                }
                if (addedItems.isNotEmpty()) {
                    reportAdded(data, addedItems, filter.diffType)
                    hq.eventBus.post(ItemAddedEvent(data, filter, addedItems))
                }
            } catch (t: Throwable) {
                val errorTag = "ResponseModificationProcessor"
                hq.eventBus.error(errorTag, t)
                ErrorLogger.log(t, errorTag)
            }
        }

        if (changed) {
            // After any change, the final list is copied once more into a new ArrayList.
            data.items = ArrayList(data.items!!)
        }

        reportMonitor(request.queryType, 6210, data)
    }

    /**
     * Returns silently when routing is disabled. A filter with an empty diffType throws, and a
     * filter routed to anything but 0 is silently dropped.
     */
    fun addFilter(filter: ResponseFilter) {
        if (!FilterRouting.getConfig().enable) {
            return
        }
        if (filter.diffType.isEmpty()) {
            throw IllegalArgumentException("filter requires a valid diffType");
        }

        if (FilterRouting.routeOf(filter.diffType) == 0) {
            filters.add(filter)
        }
    }

    companion object {
        /**
         * Sends one metrics record with the count and the filter's diffType, plus per-item debug
         * tasks when the debug flag is on. Items without an aid are skipped by the debug tasks. If
         * the response carries intervention info, the first content entry whose awemeId matches
         * each removed item gets an operator record: 1 with stage 4, and "unknown" as reason when
         * no filter name is given. Of two removed items with one match, only one entry is
         * appended.
         */
        fun reportRemoved(data: FeedItemList, removedItems: List<Aweme>, fromFilter: String?) {
            if (removedItems.isEmpty()) {
                return
            }

            if (FilterDebugFlag.isEnabled()) {
                val requestId = data.requestId
                for (aweme in removedItems) {
                    val awemeId = aweme.aid ?: continue
                    val task = ReportAwemeTask(awemeId, requestId, aweme)
                    EventLogger2.getExecutor().submit(task)
                }
            }

            FilterMetrics.report(removedItems.size, fromFilter, data.requestId)

            val ecInfo = data.interventionInfo ?: return
            val originContentInfo = ecInfo.originContentInfo ?: return
            // One timestamp is shared by every record appended in this call.
            val currentTimeMillis = System.currentTimeMillis()
            for (aweme in removedItems) {
                val contentInfo = originContentInfo.firstOrNull { contentInfo ->
                    contentInfo.awemeId == aweme.aid
                }
                if (contentInfo != null) {
                    val operatorInfo = OperatorInfoStruct()
                    operatorInfo.operator = 1
                    operatorInfo.reason = fromFilter ?: "unknown"
                    operatorInfo.stage = 4
                    operatorInfo.opTimestamp = currentTimeMillis
                    if (contentInfo.operatorInfoList == null) {
                        contentInfo.operatorInfoList = ArrayList()
                    }
                    contentInfo.operatorInfoList?.add(operatorInfo)
                }
            }
        }

        /**
         * Always queues one intervention report. Then, if intervention info exists, a new content
         * entry is appended for each added item, carrying operator 2 and stage 4. Unlike removals,
         * each entry takes its own timestamp.
         */
        fun reportAdded(data: FeedItemList, addedItems: List<Aweme>, fromFilter: String) {
            EventLogger2.getExecutor().execute(ReportInterventionTask(fromFilter, data.requestId))

            val ecInfo = data.interventionInfo ?: return
            val originContentInfo = ecInfo.originContentInfo ?: return
            for (aweme in addedItems) {
                val contentInfo = ContentInfoStruct()
                contentInfo.awemeId = aweme.aid
                contentInfo.marketSubType = aweme.marketSubType
                contentInfo.logId = aweme.requestId
                val operatorInfo = OperatorInfoStruct()
                operatorInfo.operator = 2
                operatorInfo.reason = fromFilter
                operatorInfo.stage = 4
                operatorInfo.opTimestamp = System.currentTimeMillis()
                if (contentInfo.operatorInfoList == null) {
                    contentInfo.operatorInfoList = ArrayList()
                }
                contentInfo.operatorInfoList?.add(operatorInfo)
                originContentInfo.add(contentInfo)
            }
        }

        /**
         * Skipped entirely when MonitorClient is disabled. The size key depends on the stage: 6210
         * writes data_process_size, and any other code writes data_receive_size, so 6200 with 8
         * items gives data_receive_size = 8.
         */
        fun reportMonitor(queryType: Int, vvCode: Int, feedList: FeedItemList?) {
            if (!MonitorClient.isEnabled()) {
                return
            }
            val data = HashMap<String, Any?>()
            data["monitor_scene"] = "scene_feed_data"
            data["vv_code"] = vvCode
            data["data_query_type"] = queryType
            val items = feedList?.items
            if (items == null || items.isEmpty()) {
                data["data_is_null_or_empty"] = 1
            } else {
                data["data_is_null_or_empty"] = 0
                if (vvCode == 6210) {
                    data["data_process_size"] = items.size
                } else {
                    data["data_receive_size"] = items.size
                }

                if (FirstFeedFlag.isEnabled()) {
                    val strategyApi = pluggableSpi(IStrategyApi::class.java)
                    if (strategyApi != null && !strategyApi.isDisabled()) {
                        // Reached only for a non-empty list, so index 0 exists.
                        data["first_feed_type"] = ListProtector.get(items, 0).awemeType
                    }
                }
            }
            MonitorClient.report(data)
        }
    }
}
