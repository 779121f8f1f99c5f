/*
 * Group shot service whose open and prepare do nothing and whose list load completes at once.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.aigroupshot.IAIGroupShotService;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import java.util.List;

public final class NoopGroupShotService implements IAIGroupShotService {

    @Override
    public final void open(final Context ctx, final SessionInfo sessionInfo) {
    }

    @Override
    public final void prepare(final Context ctx, final SessionInfo sessionInfo) {
    }

    @Override
    public final Object loadList(final Continuation<? super List<String>> continuation) {
        // Returned without suspending, so the caller gets an empty list right away.
        return EmptyList.INSTANCE;
    }
}
