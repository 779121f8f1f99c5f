/*
 * Chain link that stops gift sending for a logged-out user. It starts a login flow for the
 * gift_send action from the live detail entry and fails the current request with code 19992.
 * Logged-in users pass to the next link.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.userservice.UserService;

public final class LoginRequiredInterceptor extends CoinConsumeInterceptor {
    public LoginRequiredInterceptor(ConsumeChain chain) {
        super(chain);
    }
    @Override
    public final ConsumeOutcome intercept(ConsumeRequest request) {
        if (!UserService.getInstance().user().isLogin()) {
            UserSession session = UserService.getInstance().user();
            Context context = this.hostContext;
            LoginParams2 params = new LoginParams2();
            params.title = ResourceUtils.getString(2131855416);
            params.requestCode = 1001;
            params.enterFrom = "live_detail";
            params.actionName = "gift_send";
            params.featureKey = "enableGift";
            LoginRequest loginRequest = new LoginRequest(params);
            // The login runs asynchronously, so the failure below is returned at once without
            // waiting for its outcome.
            session.login(context, loginRequest).subscribe(new LoginCallback());
            return new ConsumeFailure("consume_fail_not_login", 19992);
        }
        return ConsumeNext.INSTANCE;
    }
}
