/*
 * Reacts to any observed change by scheduling a UserCardRefreshTask for the container to run 100
 * milliseconds later; the changed value itself is ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.inbox.v2.container.UserCardWidgetContainer;

import java.util.concurrent.TimeUnit;

public final class UserCardDelayedRefreshObserver<T> implements Observer {
    public final UserCardWidgetContainer container;

    public UserCardDelayedRefreshObserver(UserCardWidgetContainer userCardWidgetContainer) {
        this.container = userCardWidgetContainer;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every change schedules its own task, so several quick changes lead to several refreshes.
        ScheduledExecutors.getScheduledExecutor().schedule(new ScheduledTask2(new UserCardRefreshTask(this.container)), 100L, TimeUnit.MILLISECONDS);
    }
}
