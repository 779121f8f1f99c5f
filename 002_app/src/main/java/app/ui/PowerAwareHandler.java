/*
 * BaseHandler subclass that also keeps the system PowerManager, looked up from the given context
 * under the service name "power".
 */
package app.ui;

import android.content.Context;
import android.os.PowerManager;

public final class PowerAwareHandler extends BaseHandler {
    public final PowerManager powerManager;

    public PowerAwareHandler(Context context, HandlerConfig handlerConfig) {
        super(context, handlerConfig);
        this.powerManager = (PowerManager) ViewUtils.getSystemService(context, "power");
    }
}
