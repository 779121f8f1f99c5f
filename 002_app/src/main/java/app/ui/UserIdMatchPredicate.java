/*
 * Predicate that tests whether a LinkUser's boxed userId equals a fixed id. A null userId never
 * matches; for example, userId 42 against target 42 gives true.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import kotlin.jvm.functions.Function1;

public final class UserIdMatchPredicate extends Lambda implements Function1<LinkUser, Boolean> {
    public final long userId;

    public UserIdMatchPredicate(long userId) {
        super(1);
        this.userId = userId;
    }

    @Override
    public final Boolean invoke(LinkUser user) {
        Long linkId = user.userId;
        return linkId != null && linkId == this.userId;
    }
}
