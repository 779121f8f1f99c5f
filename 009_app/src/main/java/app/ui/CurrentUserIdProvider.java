/*
 * Supplies the current user id from AnalyticsParams and substitutes an empty string when none is
 * set, so callers never receive null from this provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CurrentUserIdProvider extends Lambda implements Function0<String> {
    public CurrentUserIdProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        String userId = AnalyticsParams.getInstance().getCurUserId();
        if (userId == null) {
            userId = "";
        }
        return userId;
    }
}
