/*
 * Turns a redirect request into a string through the router after checking support in the
 * settings. Every outcome is reported through the metric tracker.
 */
package app.ui

import com.bytedance.iap.core.model.IAPRedirectRequest

class RedirectTask(
    private val context: IapContext
) : IapTask<IAPRedirectRequest, String, UnitValue, UnitValue>(context.metric) {
    private val name = "redirect"

    // 跳转流，输入跳转参数
    private val redirectFlow = ChainTransform(
        KeepInputTransform(CheckSupportStep(context.setting)),
        RedirectRequestStep(context.router)
    )

    // 对应的错误流
    private val errorFlow = SettingStep(context.setting)

    @Suppress("UNCHECKED_CAST")
    override fun flowStep(): Transform<IAPRedirectRequest, String> {
        // The cast is unchecked, so the chained types are not verified at this point.
        return redirectFlow as Transform<IAPRedirectRequest, String>
    }

    override fun unitValue(): UnitValue {
        return UnitValue.unit
    }

    override fun errorFlowStep(): Transform<Section<String>, UnitValue> {
        return errorFlow
    }

    override fun getName(): String {
        return name
    }

    /**
     * 跳转通知
     */
    override fun handleResult(
        param: IAPRedirectRequest,
        timestamp: Long,
        response: Response<String, UnitValue>
    ) {
        // Success and failure are reported alike. The dispatcher gets the whole response together
        // with the request.
        context.metric.track(
            MetricEvent(RedirectDispatcher) {
                RedirectDispatcher.onResponse(response, param)
            }
        )
    }
}
