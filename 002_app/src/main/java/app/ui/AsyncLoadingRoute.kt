package app.ui

import android.content.Intent
import kotlin.jvm.internal.AFwS204S0000000_31_I1

/**
 * Route for Async Loading page.
 */
class AsyncLoadingRoute : DraftRouter {

    override val name: String = "AsyncLoadingPage"
    override val priority: Int = 1000

    override val routeChain: RouteChain<DraftRouteContext> = RouteChainFactory.create(
        AFwS204S0000000_31_I1.`get$arr$`(8)
    )

    override fun isTerminal(): Boolean = true

    override fun onSelected(draftRouteContext: DraftRouteContext) {
    }

    override fun createIntent(draftRouteContext: DraftRouteContext): Intent {
        Logger11.info(
            LogConfig4.draftChannel,
            "[DraftRoute] $name fillData"
        )
        return Intent()
    }

    override fun routeTo(draftRouteContext: DraftRouteContext, intent: Intent) {
        Logger11.debug(
            LogConfig4.draftChannel,
            "[DraftRoute] $name routing to async loading page"
        )
        val draft = draftRouteContext.draft
        val activity = draftRouteContext.activity
        AsyncLoadingRouter.route(draft, activity)
    }

    override fun trackRoute(draftRouteContext: DraftRouteContext) {
    }

    override fun onSkipped(reason: String) {
    }

    override fun isEnabled() {
    }
}
