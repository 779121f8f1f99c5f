/*
 * Stores the follow widget component in an AssemComponentHost's value field, taking the service
 * from SchoolCacheHolder.getService when it returns one and otherwise from a shared
 * FollowWidgetServiceImpl created on first need.
 */
package app.ui;

import com.ss.android.ugc.aweme.follow.widget.FollowWidgetServiceImpl;
import com.ss.android.ugc.aweme.live.assem.IFollowWidgetService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowWidgetServiceInitializer extends Lambda implements Function1 {
    @Override
    final public Object invoke(Object host) {
        AssemComponentHost target = (AssemComponentHost) host;
        Object existing = SchoolCacheHolder.getService(IFollowWidgetService.class, false);
        IFollowWidgetService service;
        if (existing != null)
            service = (IFollowWidgetService) existing;
        else {
            // Double-checked locking on the IFollowWidgetService class object: the inner check
            // under the lock stops a thread that waited for the lock from creating a second impl.
            if (SchoolCacheHolder.followWidgetService == null) {
                synchronized (IFollowWidgetService.class) {
                    if (SchoolCacheHolder.followWidgetService == null)
                        SchoolCacheHolder.followWidgetService = new FollowWidgetServiceImpl();
                }
            }
            service = SchoolCacheHolder.followWidgetService;
        }
        target.value = service.getComponent();
        return Unit.INSTANCE;
    }
    public FollowWidgetServiceInitializer() {
        super(1);
    }
}
