/*
 * Runs a product-detail query that checks a cache before querying the SKU client, then reports the
 * query and its result through the metric tracker. The pipeline in queryFlow collects product ids,
 * checks the cache, maps products through the API service, queries SKUs while keeping the earlier
 * values, parses the product list and finishes with RequestBuilder. The base IapTask takes the
 * pipeline from flowStep and the error pipeline from errorFlowStep. The other overrides supply the
 * task name and the reporting hooks.
 */
package app.ui

import com.bytedance.iap.core.model.IAPProductDetail
import com.bytedance.iap.core.model.IAPQueryRequest

class CommonSkuQueryTask(
    private val client: IapClient,
    private val context: IapContext,
    api: ApiService
) : IapTask<IAPQueryRequest, List<IAPProductDetail>, UnitValue, UnitValue>(context.metric) {
    private val name = "common_sku"

    /**
     * Built once per task instance. Each mapWithInput stage pairs that stage's input with its
     * output, so later steps still see the earlier values.
     */
    private val queryFlow = run {
        val cached = mapWithInput(
            ChainTransform(
                MapTransform(ObtainProductIdListStep()) { it },
                CheckCacheStep(client, context.metric, context.cache)
            )
        ) { input, output -> input to output }
        val mapped = mapWithInput(
            ChainTransform(cached, ProductMapperStep(ProductMapper(api, context.metric)))
        ) { input, output -> input to output }
        // KeepInputTransform keeps the mapped pair next to the SKU query result for the steps that
        // follow.
        val queried = ChainTransform(mapped, KeepInputTransform(SkuQueryStep(client, context.metric)))
        val parsed = mapWithInput(
            ChainTransform(MapTransform(queried, ObtainProductListStep()), ParseProductListStep(client))
        ) { input, output -> input to output }
        ChainTransform(parsed, RequestBuilder(context.appInfo, context.cache, context.setting))
    }

    // 对应的错误流
    private val errorFlow: Transform<Section<List<IAPProductDetail>>, UnitValue> =
        SettingStep(context.setting)

    @Suppress("UNCHECKED_CAST")
    override fun flowStep(): Transform<IAPQueryRequest, List<IAPProductDetail>> {
        // The cast is unchecked, so the pipeline's inferred type arguments are not verified here.
        // A mismatch would only show up where a value is used.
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
                QueryDispatcher.notifyCommonSkuQuery(param, this@CommonSkuQueryTask)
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
        // The timestamp is passed to the result dispatcher only on success. The failure report
        // gets only the request, the response and the task.
        when (response) {
            is Failure -> context.metric.track(
                MetricEvent(QueryResultDispatcher) {
                    QueryResultDispatcher.onFail(
                        param,
                        response,
                        this@CommonSkuQueryTask
                    )
                }
            )

            is SuccessResponse -> context.metric.track(
                MetricEvent(QueryResultDispatcher) {
                    QueryResultDispatcher.onResponse(
                        param,
                        response,
                        timestamp,
                        this@CommonSkuQueryTask
                    )
                }
            )
        }
    }
}
