/*
 * Turns an intercepted API call into a privacy event, attaches call-site data, and runs the event
 * through the event pipeline. It answers with a blocking result on the first BLOCK action,
 * otherwise null. Each stage is timed and can be skipped through the performance node.
 */
package app.ui

import com.bytedance.pumbaa.pipeline.EventPipeline
import com.bytedance.pumbaa.pipeline.PrivacyEvent

/**
 * Apicalling事件上报
 */
class ApiCallingEventReporter : ApiCallingHandler {
    override fun handle(ctx: ApiCallingContext): HookResult? {
        if (ctx.performanceNode.isSkipped("create_event")) return null

        val span = ctx.performanceNode?.startTimer("create_event")

        // 创建隐私事件
        val triggerId = (ctx.request.getValue("trigger_id") as? Int) ?: ctx.apiId
        val event = PrivacyEvent.create(triggerId.toString(), ctx.callerName ?: "ApiCalling")

        event.setPerformanceNode(ctx.performanceNode)

        span?.apply {
            if (ctx.performanceNode?.budgetStatus() == BudgetStatus.EXCEEDED) {
                budget = BudgetStatus.EXCEEDED
            }
        }?.stop()

        // Skipping this stage returns before the pipeline runs, so the event is never handled.
        if (ctx.performanceNode.isSkipped("add_call_site_info")) return null
        val addInfoSpan = ctx.performanceNode?.startTimer("add_call_site_info")

        // 遍历调用站点信息，添加到事件中
        ctx.callSiteInfos?.forEach { (key, value) ->
            event.addCallSiteInfo(key, value)
        }
        addInfoSpan?.apply {
            if (ctx.performanceNode?.budgetStatus() == BudgetStatus.EXCEEDED) {
                budget = BudgetStatus.EXCEEDED
            }
        }?.stop()

        val results = EventPipeline.handleEvent(event, null)
        for (result in results) {
            // 遍历处理结果，如果遇到阻止动作，中断处理
            if (result.action.code == BlockCode.BLOCK) {
                PumbaaLogger.log("PB_API_CALLING", EventRejectionLog(ctx, result), 6, null)
                return HookResult(true, ResultFactory.create(ctx.extra))
            }
        }
        return null
    }
}
