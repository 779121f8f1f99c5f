/*
 * Forwards each IAIGroupShotService call to a plugin implementation that is looked up on first
 * use. A successful lookup is cached in a volatile field with double-checked locking, so later
 * calls skip the lock.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.aigroupshot.IAIGroupShotService;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import java.util.List;

public final class GroupShotServiceProxy implements IAIGroupShotService {

    /**
     * Stays null until a lookup succeeds. A failed lookup is never cached, so each call until then
     * re-enters the lock and retries.
     */
    public static volatile IAIGroupShotService cachedService;
    public static final GroupShotServiceProxy INSTANCE = new GroupShotServiceProxy();

    @Override
    public final void open(final Context ctx, final SessionInfo sessionInfo) {
        getService().open(ctx, sessionInfo);
    }

    @Override
    public final void prepare(final Context ctx, final SessionInfo sessionInfo) {
        getService().prepare(ctx, sessionInfo);
    }

    @Override
    public final Object loadList(final Continuation<? super List<String>> continuation) {
        return getService().loadList(continuation);
    }

    // Falls back to the no-op service when the plugin implementation is unavailable
    public final IAIGroupShotService getService() {
        IAIGroupShotService service = cachedService;
        if (service == null) {
            synchronized (this) {
                service = cachedService;
                if (service == null) {
                    service = PluggableExtentionKt.pluggableSpiForReal(IAIGroupShotService.class);
                    if (service != null) {
                        cachedService = service;
                    } else {
                        // The missing service is reported on every failed lookup, not just the
                        // first.
                        DeviceInfoHolder.INSTANCE.onServiceMissing(true, false);
                        IAIGroupShotService.Companion.getClass();
                        return GroupShotServiceFallback.instance.getValue();
                    }
                }
            }
        }
        return service;
    }
}
