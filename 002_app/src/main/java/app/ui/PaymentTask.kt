/*
 * Runs a payment from request to completed work. A context stage builds the payment context. Then
 * a confirmation path and a branch between checking an existing payment and preparing a new one
 * run, followed by CompletePaymentStep and CompleteWorkStep. Every DispatchedTransform shares the
 * task's dispatcher and pairs a stage with a reporter. invoke runs the pipeline, handles the
 * response and then releases the releasable that NotifyStep also holds. buildParam and
 * buildResultStatus turn requests and results into strings for the base task.
 */
package app.ui

import org.json.JSONObject

class PaymentTask(
    client: IapClient,
    api: ApiService,
    context: IapContext,
    executor: Executor,
    reporter: Reporter,
    tracker: Tracker,
    private val releasable: Releasable
) :
    IapTask<PaymentRequest, PaymentResult, UnitValue, WorkCompleted>(context.metric) {

    private val name = "payment"
    /**
     * Read once at construction, so a later change to the setting does not change what isSandbox
     * returns.
     */
    private val sandbox = !context.setting.isProduction()

    private val payFlow = run {
        val validated = mapWithInput(
            ChainTransform(MapTransform(Source<PaymentRequest>()) { it }, ValidateRequest(client, context))
        ) { input, output -> input to output }
        val prepared = ChainTransform(
            ChainTransform(validated, PrepareStep(client, context)),
            FinishStep(context)
        )
        val localSource = Source()
        val localQuery = ChainTransform(
            QueryLocalPaymentStep(context.metric, client, executor),
            PreparePaymentStep(executor)
        )
        // One dispatcher reference is shared by every dispatched stage below.
        val dispatcher = taskDispatcher
        val signed = ChainTransform(
            DispatchedTransform(localQuery, dispatcher, QueryLocalPaymentReporter(reporter)),
            SignStep(client, context, tracker)
        )
        val notified = ChainTransform(
            ChainTransform(ParseStep(client, context), ConvertStep(client, context, executor)),
            NotifyStep(releasable)
        )
        val responded = ChainTransform(
            ChainTransform(signed, RetryTransform(notified, NoopStep())),
            ResponseStep<Any>(executor)
        )
        val paid = ChainTransform(
            ChainTransform(
                DispatchedTransform(responded, dispatcher, PaymentResultReporter(reporter)),
                RetryTransform(PaymentApi(api, context, tracker), RetryPolicy(0.0, 3))
            ),
            RetryTransform(QueryStatusStep(api, context), RetryPolicy(0.5, 1))
        )
        val queried = mapWithInput(
            ChainTransform(MapTransform(Source()) { it }, QueryPaymentStep(executor))
        ) { input, output -> input to output }
        // KeepInputTransform hands TryPaymentStep the queried pair together with the result of the
        // setting check.
        val tried = ChainTransform(
            KeepInputTransform(ChainTransform(queried, SettingStep(context.setting))),
            TryPaymentStep(client, context)
        )
        val checked = DispatchedTransform(
            ChainTransform(
                ChainTransform(
                    ChainTransform(localSource, CombinedTransform(tried, paid)),
                    CheckPaymentStep(client, context)
                ),
                QueryPaymentStep(executor)
            ),
            dispatcher,
            ReportPaymentStep(client, context)
        )
        val contextFlow = ChainTransform(
            ChainTransform(ObtainPaymentContextStep(), PaymentSettingStep(context.setting)),
            PaymentContextStep(client, context, api)
        )
        // PaymentBranchStep receives both the existing-payment check path and the new-payment
        // preparation path.
        val branch = PaymentBranchStep(checked, prepared)
        val settingChecked = mapWithInput(
            ChainTransform(MapTransform(Source()) { it }, SettingStep(context.setting))
        ) { input, output -> input to output }
        val reported = mapWithInput(
            DispatchedTransform(settingChecked, dispatcher, ReportErrorStep(context, reporter))
        ) { input, output -> input to output }
        val confirmed = ChainTransform(reported, ConfirmPaymentStep(client, context))
        val completed = ChainTransform(
            ChainTransform(contextFlow, CombinedTransform(confirmed, branch)),
            CompletePaymentStep(client, context)
        )
        // The identity maps pass values through unchanged. ReportErrorStep is attached to the
        // whole completed flow before CompleteWorkStep runs.
        ChainTransform(
            MapTransform(
                DispatchedTransform(MapTransform(completed) { it }, dispatcher, ReportErrorStep(context, reporter))
            ) { it },
            CompleteWorkStep()
        )
    }

    // 对应的错误流
    private val errorFlow = ChainTransform(ResponseStep<Any>(executor), SettingStep(context.setting))

    @Suppress("UNCHECKED_CAST")
    override fun flowStep(): Transform<PaymentRequest, PaymentResult> {
        return payFlow as Transform<PaymentRequest, PaymentResult>
    }

    override fun unitValue(): UnitValue {
        return UnitValue.unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun errorFlowStep(): Transform<Exception, UnitValue> {
        return errorFlow as Transform<Exception, UnitValue>
    }

    override fun isSandbox(): Boolean {
        return sandbox
    }

    override fun getName(): String {
        return name
    }

    override fun buildParam(param: PaymentRequest): String {
        val json = JSONObject()
        // Only the fields of the matched request type are written. An EmptyRequest yields an empty
        // JSON object.
        when (param) {
            is MerchantOrderRequest -> {
                json.put("merchant_id", param.merchantId)
                json.put("merchant_order_id", param.merchantOrderId)
            }

            is PayloadRequest -> {
                json.put("payload", param.payload)
            }

            is EmptyRequest -> {
            }
        }
        return json.toJsonString()
    }

    override fun buildResultStatus(paymentResult: PaymentResult): String {
        // As a when expression this must cover every PaymentResult case, so a new result type
        // needs its own status string here.
        return when (paymentResult) {
            is SuccessStatus -> "SUCCESS"
            PendingStatus -> "PENDING"
            CancelledStatus -> "CANCELLED"
        }
    }

    /**
     * 发起支付
     */
    override suspend operator fun invoke(param: PaymentRequest): Response<PaymentResult, Async<UnitValue>> {
        // also runs only when run returns normally, so the response is handled before the
        // releasable is released. An exception from run skips both steps.
        return run(param).also {
            handlePaymentResponse(it)
            releasable.release()
        }
    }
}
