/*
 * Handles a parameter-check callback by parsing the request body into an LsParamCheckResult. When
 * the result code is anything but "0", it builds a JSON report from the result data, the strategy
 * key and selected request arguments, and sends it as a verification-error event. The strategy
 * rule whose name matches the request's strategy key decides which arguments are copied. It also
 * decides whether a runnable carrying the report is posted to the current view. reportState only
 * forwards its event and state to ErrorToaster.
 */
package app.ui

import app.runnables.ViewPostRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.localservice.paramcheck.LsParamCheckResult
import com.ss.android.ugc.aweme.localservice.paramcheck.LsParamsCheckConfigSettings
import com.tiktok.ttm.TTMParamData
import kotlin.jvm.internal.AwS430S0200000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS87S1000000_34_I1
import org.json.JSONObject

/**
 * 参数校验处理器
 *
 * 执行参数校验的核心逻辑，并在校验失败时上报事件
 */
class ParamCheckHandler : ParamCheckBase() {

    override fun checkParams(request: CheckRequest, event: CtaEvent) {
        val context = event as ParamContext

        ErrorToaster.report(
            AwS430S0200000_34_I1(request, context, 82)
        )

        val body = request.body()
        // The body is serialized to JSON so Gson can read it back as the typed result class.
        val bodyJson = body?.let { GsonFactory.toJson(it) }
        var checkResult: Any?

        try {
            checkResult = GsonProtectorUtils.fromJson<Any>(
                GsonFactory.gson(),
                bodyJson,
                JavaTypeConverter.toType(KClassFactory.classOf(LsParamCheckResult::class.java))
            )
        } catch (e: s) {
            // A parse failure is treated like a missing result, which gives a null code and so
            // leads to the failure report below.
            checkResult = null
        }

        val result = checkResult as? LsParamCheckResult
        ErrorToaster.report(AwS537S0100000_34_I1(result, 1118))

        val code: String?
        val data: Any?
        if (result != null) {
            code = result.code
            data = result.data
        } else {
            code = null
            data = null
        }

        val dataJson = data?.let { GsonFactory.toJson(it) }

        ErrorToaster.report(AwS87S1000000_34_I1(code, 18))
        ErrorToaster.report(AwS87S1000000_34_I1(dataJson, 19))

        // Only the exact string "0" counts as success. A null code, from an empty body or a failed
        // parse, falls through to reporting.
        if (code == "0") {
            return
        }

        // 参数校验失败，上报参数校验不通过事件
        val paramDataList = request.args()
        val paramData = paramDataList?.let { ArrayUtils.getAt(0, it) }
        val ttmParamData = paramData as? TTMParamData
        val strategyKey = request.strategyInfo().strategyKey

        // Starts from the fields returned in data, or an empty object when there is none, so the
        // keys added below join whatever the check returned.
        val jsonObject = if (dataJson == null) JSONObject() else JSONObject(dataJson)

        // 根据 strategyKey 查找对应的策略规则
        var matchedRule: LsParamsCheckConfigSettings.StrategyRule? = null
        val configModel = LsParamsCheckConfigSettings.config.value as LsParamsCheckConfigSettings.LsParamsCheckConfigModel
        val strategyRules = configModel.strategyRules

        strategyRules?.let { rules ->
            for (rule in rules) {
                // Names are compared case-sensitively. The first matching rule wins, and any later
                // rule with the same name is ignored.
                if (rule.strategyName.equals(strategyKey, false)) {
                    matchedRule = rule
                    break
                }
            }
        }

        // 从传入的参数中自动添加校验相关字段
        matchedRule?.autoAddParamsList?.let { paramsList ->
            for (param in paramsList) {
                // A value is copied only when the first argument is a TTMParamData with a non-null
                // value for that name; otherwise the name is skipped.
                if (ttmParamData != null) {
                    val value = ttmParamData.getStringValue(param)
                    if (value != null) {
                        jsonObject.put(param, value)
                    }
                }
            }
        }

        // Written after the copied params, so it overrides any same-named field from data or from
        // the rule's list.
        jsonObject.put("strategy_key", strategyKey)
        ParamReporter.report("ttls_rd_params_rule_verification_error", jsonObject)

        // 如果配置了上报后弹出提示，且当前视图可用，则弹出提示
        matchedRule?.let { rule ->
            val debugInhouseIsToasted = rule.debugInhouseIsToasted
            // Only a flag equal to exactly 1 triggers the post. A missing rule, a null flag or any
            // other value skips it.
            if (debugInhouseIsToasted != null && debugInhouseIsToasted == 1) {
                val holder = ActivityTracker.currentHolder()
                val currentView = holder?.view()
                currentView?.let { view ->
                    HandlerHook.viewPost(
                        view,
                        ViewPostRunnable(jsonObject, view, 21)
                    )
                }
            }
        }
    }

    override fun reportState(event: CtaEvent, state: CtaState) {
        ErrorToaster.report(
            AwS430S0200000_34_I1(event, state, 83)
        )
    }
}
