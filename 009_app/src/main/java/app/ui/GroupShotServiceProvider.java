/*
 * Creates a new group shot service on every invoke; any sharing of one instance has to come from
 * whoever holds this function.
 */
package app.ui;

import com.ss.android.ugc.aweme.groupshot.AIGroupShotServiceImpl;

import kotlin.jvm.functions.Function0;

public final class GroupShotServiceProvider extends Lambda implements Function0<AIGroupShotServiceImpl> {
    @Override // kotlin.jvm.functions.Function0
    public final AIGroupShotServiceImpl invoke() {
        return new AIGroupShotServiceImpl();
    }

    public GroupShotServiceProvider() {
        super(0);
    }
}
