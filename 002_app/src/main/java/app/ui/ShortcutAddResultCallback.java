/*
 * Wraps the result callback for adding a shortcut: it forwards the success flag and error to the
 * caller's callback first, then logs "rd_feed_launcher_shortcut_add_result" with method type
 * "easy", success as 1 or 0, the entry source and an error message.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShortcutAddResultCallback extends LambdaBase implements Function2<Object, Object, Object> {
    public final Function2<Boolean, Throwable, Unit> callback;
    public final ShortcutService service;
    public final String enterFrom;

    public ShortcutAddResultCallback(ShortcutService shortcutService, String str, Function2 function2) {
        this.callback = function2;
        this.service = shortcutService;
        this.enterFrom = str;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null first argument fails when unboxed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Throwable th = (Throwable) obj2;
        // The caller's callback runs before the event is built; if it throws, nothing is logged.
        this.callback.invoke(Boolean.valueOf(booleanValue), th);
        String str = this.enterFrom;
        String message;
        // "success" is used when there is no error or the error has no message; for example,
        // (false, null) logs success 0 with error_msg "success".
        if (th == null || (message = th.getMessage()) == null) {
            message = "success";
        }
        EventParamsBuilder eventParams = new EventParamsBuilder();
        eventParams.putEncoded("method_type", "easy");
        eventParams.putIntValue(booleanValue ? 1 : 0, "success");
        eventParams.putEncoded("enter_from", str);
        eventParams.putEncoded("error_msg", message);
        EventLogger.logEvent("rd_feed_launcher_shortcut_add_result", eventParams.values);
        return Unit.INSTANCE;
    }
}
