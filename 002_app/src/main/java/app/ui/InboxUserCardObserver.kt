/*
 * Each LiveData change schedules container.refreshUserCards on the background scheduler 100 ms
 * later; changes are not merged, so three changes give three refreshes.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.v2.container.InboxUserCardWidgetContainer
import java.util.concurrent.TimeUnit

class InboxUserCardObserver<T>(@JvmField val container: InboxUserCardWidgetContainer) : androidx.lifecycle.Observer<T> {
    override fun onChanged(value: T) {
        BackgroundExecutor.scheduler().schedule(ScheduledTask2(container::refreshUserCards), 100L, TimeUnit.MILLISECONDS)
    }

}
