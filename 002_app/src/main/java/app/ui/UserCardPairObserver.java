/*
 * Forwards each observed value to the container's updatePair after casting it to a Pair, so the
 * observed source must emit Pair values or the cast throws.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.inbox.v2.container.UserCardWidgetContainer;

import kotlin.Pair;

public final class UserCardPairObserver<T> implements Observer {
    public final UserCardWidgetContainer container;

    public UserCardPairObserver(UserCardWidgetContainer userCardWidgetContainer) {
        this.container = userCardWidgetContainer;
    }

    @Override
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        this.container.updatePair(pair);
    }
}
