/*
 * Singleton ISocialAffinityService that forwards listener registration, affinity item lookup by
 * main user id, and readiness checks to the implementation fetched from ServiceManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.affinity.model.SocialAffinityItem;
import com.ss.android.ugc.aweme.affinity.service.ISocialAffinityService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Map;

public final class SocialAffinityServiceDelegate implements ISocialAffinityService {
    public static final SocialAffinityServiceDelegate INSTANCE = new SocialAffinityServiceDelegate();
    /**
     * Resolved once, when INSTANCE is built during class initialization, and final afterwards, so
     * every forwarded call goes to that same implementation.
     */
    public final ISocialAffinityService delegate = ServiceManager.get().getService(ISocialAffinityService.class);

    @Override
    public final void addListener(SocialAffinityListener listener) {
        delegate.addListener(listener);
    }

    @Override
    public final Map<String, SocialAffinityItem> getAffinityItems(String mainUserId) {
        return delegate.getAffinityItems(mainUserId);
    }

    @Override
    public final boolean isReady() {
        return delegate.isReady();
    }
}
