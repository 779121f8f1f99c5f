/*
 * Function that takes a mode number and adds ids from the interact service to the shared set in
 * InteractIdCache, then returns Unit.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractUserIdCollector implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        Set<Long> set = InteractIdCache.ids;
        // Mode 2 adds the linked room ids and mode 4 adds each link user's id. Any other value
        // changes nothing. A null argument throws when it is unboxed for the switch. The set is
        // shared, so ids from earlier calls stay in it.
        switch (num) {
            case 2:
                List<Long> linkedRoomIds = ServiceLocator7.getService(IInteractService.class).getLinkedRoomIds();
                InteractIdCache.ids.addAll(linkedRoomIds);
                break;
            case 4:
                for (User user : ServiceLocator7.getService(IInteractService.class).getLinkUsers()) {
                    InteractIdCache.ids.add(user.getId());
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
