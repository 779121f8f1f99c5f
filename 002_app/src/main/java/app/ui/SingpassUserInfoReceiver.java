/*
 * Function that serializes whatever it receives to JSON and posts it to the event center under a
 * fixed user-info event name, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingpassUserInfoReceiver extends Lambda implements Function1 {
    public SingpassUserInfoReceiver() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ServiceManager.get().getService(IEventCenter.class).postEvent("receive_singpass_user_info", JsonUtils3.toJson(obj));
        return Unit.INSTANCE;
    }
}
