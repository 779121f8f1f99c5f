/*
 * Looks up the ICreativeSAAService plugin and returns its activityGetLifecycleSafely result for
 * the given activity, or null when no service is registered.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.ICreativeSAAService

class ActivityLifecycleProvider : ArityFunction(1), Function1<HostActivity, Lifecycle?> {
    override fun invoke(activity: HostActivity): Lifecycle? {
        val service = pluggableSpi(ICreativeSAAService::class.java) as ICreativeSAAService?
        return service?.activityGetLifecycleSafely(activity)
    }
}
