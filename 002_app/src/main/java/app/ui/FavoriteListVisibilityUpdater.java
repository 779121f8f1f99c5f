/*
 * Callback that passes a Boolean to the held User's setShowFavoriteList.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function to update favorite list visibility
public final class FavoriteListVisibilityUpdater extends Lambda implements Function1<Boolean, Unit> {
    public final User user;

    public FavoriteListVisibilityUpdater(User user) {
        super(1);
        this.user = user;
    }

    @Override
    public Unit invoke(Boolean enabled) {
        // Unboxing with booleanValue() makes a null argument throw NullPointerException before the
        // user is changed.
        this.user.setShowFavoriteList(enabled.booleanValue());
        return Unit.INSTANCE;
    }
}
