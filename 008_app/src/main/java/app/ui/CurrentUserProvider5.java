/*
 * Supplies the current user on demand by asking the IUserService from ServiceManager for it on
 * every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.jvm.functions.Function0;

/**
 * 当前用户 Provider
 */
public final class CurrentUserProvider5 extends Lambda implements Function0<User> {

    public CurrentUserProvider5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IUserService service = (IUserService) ServiceManager.get().getService(IUserService.class);
        
        // Returns null instead of throwing when the service lookup yields null, so callers must
        // accept a null user.
        return service != null ? service.getCurrentUser() : null;
    }
}
