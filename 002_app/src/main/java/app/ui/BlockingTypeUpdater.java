/*
 * Stores an Integer into the held User's blockingByType field, acting as a one-argument callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function to update user blocking type
public final class BlockingTypeUpdater extends Lambda implements Function1<Integer, Unit> {
    public final User user;

    public BlockingTypeUpdater(User user) {
        super(1);
        this.user = user;
    }

    @Override
    public Unit invoke(Integer blockingType) {
        // Unboxing with intValue() means a null Integer throws NullPointerException instead of
        // storing anything.
        this.user.blockingByType = blockingType.intValue();
        return Unit.INSTANCE;
    }
}
