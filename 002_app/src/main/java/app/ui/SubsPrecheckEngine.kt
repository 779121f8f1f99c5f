package app.ui

import kotlin.jvm.internal.AFwS237S0000000_22_I1
import kotlin.jvm.internal.AwS2S1400100_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import org.json.JSONObject

class SubsPrecheckEngine(
    private val channels: PaymentChannel,
    private val context: IapContext,
    api: IapRemoteApi
) :
    IapTask<ModelSource, List<PrecheckOutcome>, IAPError>(
        context.metric
    ) {

    private val chain: Action3<ModelSource, List<PrecheckOutcome>> =
        ComposedStep(
            StepChaining.chain(
                ComposedStep(
                    StepChaining.chain(
                        ComposedStep(
                            StepChaining.chain(
                                PrecheckStep(
                                    context
                                ),
                                AFwS237S0000000_22_I1.`get$arr$`(30)
                            ),
                            CacheStep(
                                channels,
                                context.metric,
                                context.cache
                            )
                        ),
                        AFwS237S0000000_22_I1.`get$arr$`(31)
                    ),
                    ModelMapper(
                        channel = channels.channel.value,
                        api = api,
                        context = context
                    )
                ),
                AFwS237S0000000_22_I1.`get$arr$`(32)
            ),
            FinalPrecheckStep()
        )

    private val settingHolder: Action3<Exception, IAPError> = SettingStep(context.setting)

    override fun getChain(): Action3<ModelSource, List<PrecheckOutcome>> {
        return chain
    }

    override fun getSettingHolder(): Action3<Exception, IAPError> {
        return settingHolder
    }

    override fun getDefaultState(): IAPError {
        return IAPError.DEFAULT
    }

    override fun getTag(): String {
        return "SubsPrecheckEngine"
    }

    override fun serializeInput(param: ModelSource): String {
        val jsonObject = JSONObject()
        jsonObject.put("merchant_id", param.merchantId)
        jsonObject.put("sub_merchant_id", param.subMerchantId)
        jsonObject.put("to_user_id", param.toUserId)
        return jsonObject.toJsonString()
    }

    override fun reportStart(subOrders: ModelSource) {
        val event = IapEvent(PrecheckReportEvent, AwS556S0100000_22_I1(subOrders, 573))
        context.metric.dispatch(event)
    }

    override fun reportResult(
        subOrders: ModelSource,
        start: Long,
        result: Response2<List<PrecheckOutcome>, PrecheckError>
    ) {
        // Base parameters are taken from the same event that reportStart sends
        val baseData = IapEvent(PrecheckReportEvent, AwS556S0100000_22_I1(subOrders, 573)).params
        val event = when (result) {
            is Failure -> {
                IapEvent(
                    PrecheckResultEvent,
                    PrecheckResultParams(result, start, subOrders, baseData, this)
                )
            }

            is FailedResult4 -> {
                val errorCode = when (result.error.cause) {
                    is ServiceException -> {
                        (result.error.cause as ServiceException).errorCode.toString()
                    }

                    is CodedException -> {
                        (result.error.cause as CodedException).errorCode.toString()
                    }

                    else -> {
                        "-1"
                    }
                }
                IapEvent(
                    PrecheckResultEvent,
                    AwS2S1400100_22_I1(errorCode, result, start, subOrders, baseData, this, 0)
                )
            }
        }
        context.metric.dispatch(event)
    }

    override fun serializeResult(result: List<PrecheckOutcome>): String {
        val cc = CollectionsHelper.elementOrNull(result)
        val jsonObject = JSONObject()
        jsonObject.put("precheck_result", cc?.outcome?.code.toString())
        jsonObject.put("allow_path", cc?.allowPath.toString())
        jsonObject.put("precheck_result_message", cc?.message ?: "")
        return jsonObject.toJsonString()
    }
}
