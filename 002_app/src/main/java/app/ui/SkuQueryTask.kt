/*
 * Queries product details straight from the SKU client without a cache step, parses them and
 * builds the result with RequestBuilder. It then reports the query and its outcome through the
 * metric tracker. The base IapTask pulls the pipeline from flowStep and the error pipeline from
 * errorFlowStep, while dispatchQuery and handleResult are the reporting hooks.
 */
package app.ui

import com.bytedance.iap.core.model.IAPProductDetail
import com.bytedance.iap.core.model.IAPQueryRequest

class SkuQueryTask(
    private val client: IapClient,
    private val context: IapContext
) : IapTask<IAPQueryRequest, List<IAPProductDetail>, UnitValue, UnitValue>(context.metric) {
    private val name = "query"

    /**
     * Built once per instance. The identity maps pass values through unchanged, and mapWithInput
     * pairs the parse input with the parsed list so RequestBuilder sees both.
     */
    private val queryFlow = run {
        val queried = MapTransform(
            ChainTransform(
                MapTransform(ObtainProductIdListStep()) { it },
                SkuQueryStep(client, context.metric)
            )
        ) { it }
        val parsed = mapWithInput(
            ChainTransform(queried, ParseProductListStep(client))
        ) { input, output -> input to output }
        ChainTransform(parsed, RequestBuilder(context.appInfo, context.cache, context.setting))
    }

    // 对应的错误流
    private val errorFlow: Transform<Section<List<IAPProductDetail>>, UnitValue> =
        SettingStep(context.setting)

    @Suppress("UNCHECKED_CAST")
    override fun flowStep(): Transform<IAPQueryRequest, List<IAPProductDetail>> {
        // The cast is unchecked, so a mismatch in the inferred pipeline types would only show up
        // where the value is used.
        return queryFlow as Transform<IAPQueryRequest, List<IAPProductDetail>>
    }

    override fun unitValue(): UnitValue {
        return UnitValue.unit
    }

    override fun errorFlowStep(): Transform<Section<List<IAPProductDetail>>, UnitValue> {
        return errorFlow
    }

    override fun getName(): String {
        return name
    }

    /**
     * 上报查询事件
     */
    override fun dispatchQuery(param: IAPQueryRequest) {
        context.metric.track(
            MetricEvent(QueryDispatcher) {
                QueryDispatcher.notifyQuery(param, this@SkuQueryTask)
            }
        )
    }

    /**
     * 通知查询结果
     */
    override fun handleResult(
        param: IAPQueryRequest,
        timestamp: Long,
        response: Response<List<IAPProductDetail>, UnitValue>
    ) {
        // Both branches pass the timestamp, so failures and successes are reported with the same
        // timestamp.
        when (response) {
            is Failure -> context.metric.track(
                MetricEvent(QueryResultDispatcher) {
                    QueryResultDispatcher.onFail(
                        param,
                        response,
                        timestamp,
                        this@SkuQueryTask
                    )
                }
            )

            is SuccessResponse -> context.metric.track(
                MetricEvent(QueryResultDispatcher) {
                    QueryResultDispatcher.onResponse(
                        param,
                        response,
                        timestamp,
                        this@SkuQueryTask
                    )
                }
            )
        }
    }
}
