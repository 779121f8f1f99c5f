/*
 * Checks a string request for external payment by running CheckStartStep and then ValidateRequest.
 * The flow drops the validation output and yields Unit, and errors go to SettingStep.
 */
package app.ui

class ExternalPaymentCheckTask(
    client: IapClient,
    context: IapContext
) : IapTask<String, Unit, UnitValue, UnitValue>(context.metric) {

    private val name = "check_external_payment"

    // 检测流
    private val checkFlow = MapTransform(
        ChainTransform(CheckStartStep(), ValidateRequest(client, context))
    ) { }

    // 对应的错误流
    private val errorFlow: Transform<Exception, UnitValue> =
        SettingStep(context.setting)

    @Suppress("UNCHECKED_CAST")
    override fun flowStep(): Transform<String, Unit> {
        return checkFlow as Transform<String, Unit>
    }

    override fun unitValue(): UnitValue {
        return UnitValue.unit
    }

    override fun errorFlowStep(): Transform<Exception, UnitValue> {
        return errorFlow
    }

    override fun getName(): String {
        return name
    }
}
