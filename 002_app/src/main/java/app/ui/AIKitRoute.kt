/*
 * Routes a draft into an AI draft flow. createIntent returns a blank Intent, and routeTo passes
 * the context's activity and context to the service from DeepThinkHandlerFactory, logging a
 * warning when none is available. The other callbacks only log on the draft channel.
 */
package app.ui

import android.content.Intent
import kotlin.jvm.internal.AwS565S0100000_31_I1

/**
 * Route for AI Kit draft routing.
 */
class AIKitRoute : DraftRouter {

    override val name: String = "AIKitRouter"
    /**
     * 1100 is the largest of the route priorities here, above AsyncLoadingRoute's 1000.
     */
    override val priority: Int = 1100

    override fun isTerminal(): Boolean = true

    override val routeChain: RouteChain<DraftRouteContext> = RouteChainFactory.create(
        AwS565S0100000_31_I1(this, 5)
    )

    override fun onSelected(draftRouteContext: DraftRouteContext) {
        Logger11.debug(
            LogConfig4.draftChannel,
            "[DraftRoute] $name selected for AI draft routing"
        )
    }

    override fun createIntent(draftRouteContext: DraftRouteContext): Intent {
        Logger11.info(
            LogConfig4.draftChannel,
            "[DraftRoute] $name fillData"
        )
        // No extras are set, and routeTo does not read the intent it is given.
        return Intent()
    }

    override fun routeTo(draftRouteContext: DraftRouteContext, intent: Intent) {
        Logger11.debug(
            LogConfig4.draftChannel,
            "[DraftRoute] $name routing via draft service"
        )
        val draftService = DeepThinkHandlerFactory.get()
        // A null service ends routing with only a warning log; no other route is tried from here.
        if (draftService != null) {
            draftService.openDraft(draftRouteContext.activity, draftRouteContext.context)
        } else {
            Logger11.warn(
                LogConfig4.draftChannel,
                "[DraftRoute] $name: Draft service is null"
            )
        }
    }

    override fun trackRoute(draftRouteContext: DraftRouteContext) {
        Logger11.info(
            LogConfig4.draftChannel,
            "[DraftRoute] $name tracked"
        )
    }

    override fun onSkipped(reason: String) {
        Logger11.info(
            LogConfig4.draftChannel,
            "[DraftRoute] $name skipped: $reason"
        )
    }

    override fun isEnabled() {
    }
}
