/*
 * Wraps a two-argument callback. A non-null UserInfo is first saved into the service's partnership
 * state, and then the wrapped callback receives the JSON and the user info unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.GamePartnershipService;
import com.bytedance.android.livesdk.game.model.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class UserInfoCallback extends LambdaBase implements Function2 {
    public final Function2<JSONObject, UserInfo, Unit> callback;
    public final GamePartnershipService service;

    public UserInfoCallback(Function2<? super JSONObject, ? super UserInfo, Unit> function22, GamePartnershipService gamePartnershipService) {
        super(2);
        this.callback = (Function2<JSONObject, UserInfo, Unit>) function22;
        this.service = gamePartnershipService;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserInfo userInfo = (UserInfo) obj2;
        // A null user info leaves the stored value as it was, but it is still forwarded to the
        // callback.
        if (userInfo != null) {
            this.service.getPartnershipState().userInfo = userInfo;
        }
        ((Function2) this.callback).invoke(obj, userInfo);
        return Unit.INSTANCE;
    }
}
