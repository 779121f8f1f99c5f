/*
 * Returns the current User from AnalyticsParams.get() on each call, so the result is the user at
 * that moment.
 */
package app.ui;

import X._02pH;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.jvm.functions.Function0;

public final class CurrentUserProvider4 extends _02pH implements Function0<User> {
    public CurrentUserProvider4() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final User invoke() {
        return AnalyticsParams.get().getCurrentUser();
    }
}
