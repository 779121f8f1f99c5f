/*
 * Waits 1.5 seconds, then runs three preload steps against the view model's state: an activity
 * preload, an activity warm-up, and, only when a RecyclerView is given, a preload for its context.
 * Each step reads the state through its own separate withState call.
 */
package app.ui

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlinx.coroutines.delay

suspend fun preloadScrollTask(
    ctx: ContextCallback,
    activity: Activity,
    vm: SeaPdpViewModel,
    recyclerView: RecyclerView?,
) {
    TraceLogger.beginSection("SeaPdpScrollOptHandler@88a9.preload\$1")
    delay(1500L)
    vm.withState { state -> ctx.preloadForActivity(activity, state) }
    vm.withState { state -> ctx.warmUpForActivity(activity, state) }
    if (recyclerView != null) {
        val context = recyclerView.context
        vm.withState { state -> ctx.preloadForContext(context, state) }
    }
    TraceLogger.endSection("SeaPdpScrollOptHandler@88a9.preload\$1")
}
