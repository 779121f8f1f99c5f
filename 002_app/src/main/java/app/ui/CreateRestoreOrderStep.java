/*
 * Turns one restorable purchase request into a new restore order context. It gives the order a
 * fresh random id, a RESTORE action and a PURCHASED status. The purchase's account and profile
 * tokens are packed into a JSON payload. A metric task is dispatched, and the context is returned
 * at once without suspending.
 */
package app.ui;

import java.util.UUID;

import org.json.JSONObject;

public final class CreateRestoreOrderStep implements Transform {
    public final IapContext iapContext;
    public final IapClient iapClient;

    public CreateRestoreOrderStep(IapClient iapClient,  IapContext iapContext) {
        this.iapContext = iapContext;
        this.iapClient = iapClient;
    }

    @Override
    public final Object process(Object obj, Continuation2 continuation) {
        EmptyRequest request = (EmptyRequest) obj;
        NamedItem2 purchase = request.purchase;
        PurchaseType purchaseType = request.purchaseType;

        // A new random UUID is made on every call, so processing the same purchase twice gives two
        // distinct order ids.
        String orderId = UUID.randomUUID().toString();
        OrderAction action = OrderAction.RESTORE;
        OrderStatus status = OrderStatus.PURCHASED;
        String channel = iapClient.getChannel().name();
        String productId = purchase.productId;
        JSONObject extra = new JSONObject();
        Object accountIds;
        try {
            JSONObject ids = new JSONObject();
            ids.put("account_token", purchase.accountToken);
            ids.put("profile_token", purchase.profileToken);
            // JSONObject.put returns the object it was called on, so on success accountIds is
            // extra itself, for example {"account_ids":{"account_token":…,"profile_token":…}}.
            accountIds = extra.put("account_ids", ids);
            ResultWrapper.constructor_impl(accountIds);
        } catch (Throwable th) {
            accountIds = new ResultFailure(th);
            ResultWrapper.constructor_impl(accountIds);
        }
        // An empty object is used when the account ids could not be written.
        JSONObject fallback = new JSONObject();
        // If writing the tokens threw, accountIds holds a ResultFailure rather than a JSONObject,
        // so the fallback is serialized instead and the cast never sees the failure.
        String payload = JsonUtils.toJsonString((JSONObject) (ResultWrapper.isFailure_impl(accountIds) ? fallback : accountIds));
        // The timestamp comes from the context's clock at creation time, and the request's own
        // extra data is passed through unchanged.
        PaymentContext3 ctx = new PaymentContext3(request, orderId, action, status, new OrderRecord(purchaseType, "", "", "",
            productId, payload, channel),
            purchase, new TimestampHolder(iapContext.currentTimeMillis()), request.extra);
        iapContext.getMetric().dispatch(new MetricTask(RestoreEvent.INSTANCE, new CreateRestoreLambda(this, ctx)));
        return ctx;
    }

    @Override
    public final String getName() {
        return "create_restore_order";
    }
}
