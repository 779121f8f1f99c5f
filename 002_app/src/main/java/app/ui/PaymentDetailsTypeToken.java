/*
 * Gson type token that captures AgentBridgePayRequestPaymentDetails as a reflective type for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.pipo.cashier.agentbridge.AgentBridgePayRequestPaymentDetails;

public final class PaymentDetailsTypeToken extends TypeToken<AgentBridgePayRequestPaymentDetails> {
}
