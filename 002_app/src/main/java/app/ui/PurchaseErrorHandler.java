/*
 * Error consumer for the product-details request. For each throwable it shows a fixed toast and
 * then runs the failure callback, which the constructor takes from the PreCheckFailureLogger
 * argument, inside a matching trace begin and end.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.enigma.iap.EnigmaPurchaseService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PurchaseErrorHandler<T> implements Consumer2 {

    public final EnigmaPurchaseService purchaseService;
    public final Function0<Unit> onFailure;

    public PurchaseErrorHandler(EnigmaPurchaseService purchaseService, String productId, String str3, PreCheckFailureLogger preCheckFailureLogger) {
        this.purchaseService = purchaseService;
        this.onFailure = preCheckFailureLogger;
    }

    @Override
    public void accept(Object obj) {
        // The begin and end labels must match. If the toast or callback throws, the end call is
        // not reached.
        TraceLogger.begin("EnigmaPurchaseService@d2d.getProductDetails$3");

        Throwable throwable = (Throwable) obj;

        if (!(throwable instanceof PurchaseException)) {
            new ProductException(throwable.getMessage(), throwable);
        }

        ToastUtils.show(2131853991);
        onFailure.invoke();

        TraceLogger.end("EnigmaPurchaseService@d2d.getProductDetails$3");
    }
}
