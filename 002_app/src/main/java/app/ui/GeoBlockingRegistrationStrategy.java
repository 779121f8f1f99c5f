/*
 * Feature-level geo-blocking strategy that accepts only requests whose path, after b0.LJLJJL with
 * '/', exactly matches one entry of a fixed list of account, login, registration and age
 * endpoints. For an accepted request, handle records the status code and path in GeoBlockingCache
 * and then hands the request to the IGeoBlockingDepService found through ServiceManager. A single
 * INSTANCE is built statically, and reset keeps no state to clear.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.geoblocking.api.IGeoBlockingDepService;

import java.util.List;

import kotlin.text.b0;

public final class GeoBlockingRegistrationStrategy implements GeoBlockingStrategy {
    public static final GeoBlockingRegistrationStrategy INSTANCE;
    public static final List<String> allowedPaths;
    public static final String TAG = "GeoBlockingRegistrationStrategy";
    
    static {
        INSTANCE = new GeoBlockingRegistrationStrategy();
        // The entries carry no leading slash. The path is put through b0.LJLJJL before it is
        // compared with them.
        allowedPaths = ListUtils.listOf(new String[] { "tiktok/v1/calculate/age", "passport/email/register", "passport/email/register_verify", "passport/email/register_verify_login", "passport/app/email/register/code_verify", "passport/auth/login", "passport/mobile/sms_login", "passport/email/register/v2", "passport/user/check_email_registered", "passport/email/oauth_bind_register_or_login", "passport/employee/account/create", "passport/carrier_auth/login_continue", "passport/mobile/oauth_bind_register_or_login", "passport/mobile/sms_login_continue", "passport/app/email/register/ticket_register", "passport/mobile/register", "passport/username/register", "aweme/v3/verification/age" });
    }
    
    @Override
    public final StrategyLevel getLevel() {
        return StrategyLevel.FEATURE_LEVEL;
    }
    
    @Override
    public final String getTag() {
        return GeoBlockingRegistrationStrategy.TAG;
    }
    
    @Override
    public final boolean accepts(final GeoBlockingRequest geoBlockingRequest) {
        // The match is an exact, case-sensitive List.contains, so a path differing by even one
        // character from every entry is declined.
        return GeoBlockingRegistrationStrategy.allowedPaths.contains(b0.LJLJJL(geoBlockingRequest.path, '/'));
    }
    
    @Override
    public final void handle(final GeoBlockingRequest geoBlockingRequest) {
        // The instance lock covers both steps, so on this instance one request's cache record and
        // service notification finish before another request's begin.
        synchronized (this) {
            GeoBlockingCache.INSTANCE.getClass();
            GeoBlockingCache.record(geoBlockingRequest.statusCode, geoBlockingRequest.path);
            ServiceManager.get().getService(IGeoBlockingDepService.class).onRequestBlocked(geoBlockingRequest);
        }
    }
    
    @Override
    public final boolean isEnabled() {
        return true;
    }
    
    @Override
    public final void reset() {
    }
}
