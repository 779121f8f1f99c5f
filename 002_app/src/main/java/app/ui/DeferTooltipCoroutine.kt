/*
 * While the component is at least STARTED, watches the view model's expanded flow and, for each
 * emission that arrives while the component reports expanded, routes navigation with the given
 * rect and callback.
 */
package app.ui

import android.graphics.Rect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.social.creation.edit.component.toolbar.StoryEditToolbarComponent

suspend fun deferTooltipUntilExpanded(
    component: StoryEditToolbarComponent,
    rect: Rect,
    onExpanded: () -> Unit
) {
    TraceLogger.begin("StoryEditToolbarComponent@d7fe.deferTooltipUntilExpanded$1")
    // repeatOnLifecycle suspends until the lifecycle is destroyed and restarts the block on each
    // return to STARTED, so the closing trace call runs only after that.
    component.repeatOnLifecycle(Lifecycle.State.STARTED) {
        TraceLogger.begin("StoryEditToolbarComponent@d7fe.deferTooltipUntilExpanded$1$1")
        component.viewModel.expandedFlow().collect {
            if (!component.expanded) {
                return@collect
            }
            component.handleRouteNavigation(rect, onExpanded)
        }
    }
    TraceLogger.end("StoryEditToolbarComponent@d7fe.deferTooltipUntilExpanded$1")
}
