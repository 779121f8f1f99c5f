/*
 * Starts a cashier payment through an agent obtained from a pluggable bridge service. The first
 * successful launch creates the agent, caches it and attaches the bind callback, and later
 * launches reuse it. Each launch takes default parameters and overrides amount and currency when
 * they are given. It maps the result to BridgeRequestParams and calls observeBlocking, swallowing
 * any failure. Outcomes from the callback go to whatever dispatcher is set at that moment.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.IPIPOCashierAgentBridgeService

class CashierPaymentLauncher {

    private var agent: CashierController? = null

    /**
     * The callback reads dispatcher when each outcome arrives, so a dispatcher assigned after
     * launch still receives outcomes, and outcomes are dropped while it is null.
     */
    private val bindCallback = DefaultBindCallback { outcome -> dispatcher?.invoke(outcome) }

    var dispatcher: ActionDispatcher? = null

    fun launchCashier(
        context: Context,
        amount: String?,
        currency: String?,
    ) {
        // If the bridge is missing or agent creation throws, the launch returns silently and agent
        // stays null, so the next call tries again.
        val controller = agent
            ?: run {
                val bridge = pluggableSpi(IPIPOCashierAgentBridgeService::class.java)
                    ?: return
                val created = runCatching { bridge.createCashierAgent(context) }.getOrNull()
                    ?: return
                agent = created
                // The listener is added only when the agent is created, so reusing the cached
                // agent never adds a duplicate listener.
                created.addListener(bindCallback)
                created
            }
        val defaults = defaultCashierParams(false)
        // A null amount or currency keeps the default, so passing "5" with a null currency changes
        // only the amount.
        val params = defaults.copy(
            amount = amount ?: defaults.amount,
            currency = currency ?: defaults.currency,
        )

        runCatching {
            val request = BridgeRequestParams(
                host = params.host,
                amount = params.amount,
                currency = params.currency,
                countryOrRegion = params.countryOrRegion,
                merchantId = params.merchantId,
                partnerPlatform = params.partnerPlatform,
                googlePayGateway = params.googlePayGateway,
                googlePayGatewayMerchantId = params.googlePayGatewayMerchantId,
                mimickRealService = if (params.needMock) "1" else "0",
                forceFilterGooglePay = params.forceFilterGooglePay,
            )

            controller.observeBlocking(request) {}
        }
    }
}
