/*
 * Sends an API result map back through a bridge callback after converting it for the target
 * platform. sendResult converts the map with the downgrader service, hands the result to
 * callback.onResult and records success or the thrown error as a Result2 outcome. If that delivery
 * threw, the same callback is called a second time with a map holding code -1000, the printed
 * exception and the converted data.
 */
package app.ui;

import com.bytedance.ies.xbridge.autoservice.XBridgeDowngraderService;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class BridgeDowngradeInvoker implements ApiMapCallback {
    public final XBridgeDowngraderService downgraderService;
    public final BridgePlatform platform;
    public final BridgeCallback callback;

    /**
     * All three collaborators are fixed at construction and used on every sendResult call.
     */
    public BridgeDowngradeInvoker(XBridgeDowngraderService xBridgeDowngraderService, BridgePlatform platform, BridgeCallback callback) {
        this.downgraderService = xBridgeDowngraderService;
        this.platform = platform;
        this.callback = callback;
    }

    @Override
    public final void sendResult(Map<String, Object> result) {
        XBridgeDowngraderService downgraderService = this.downgraderService;
        BridgePlatform platform = this.platform;
        Object response = downgraderService.changeDataToEnginePlatform(platform, result);
        BridgeCallback receiver = this.callback;
        Object outcome;
        try {
            receiver.onResult(response);
            outcome = Unit.INSTANCE;
            Result2.constructor_impl(outcome);
        } catch (Throwable e) {
            outcome = new ResultFailure(e);
            Result2.constructor_impl(outcome);
        }
        XBridgeDowngraderService service = this.downgraderService;
        BridgeCallback callback = this.callback;
        Object obj = response;
        // This is non-null only when the first onResult threw, so a successful delivery calls the
        // callback exactly once.
        Throwable error = Result2.exceptionOrNull_impl(outcome);
        if (error != null) {
            // An exception thrown by this second onResult is not caught and leaves sendResult.
            callback.onResult(MapUtils2.mapOf(
                    new Pair<>("code", -1000),
                    new Pair<>("msg", service.printException(error)),
                    new Pair<>("data", obj)
            ));
        }
    }
}
