package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import kotlin.jvm.internal.AFwS204S0000000_31_I1

/**
 * Route for Image Edit page.
 */
class ImageEditRoute : DraftRouter {

    override val name: String = "ImageEditPage"
    override val priority: Int = 700

    override fun isTerminal(): Boolean = false

    override val routeChain: RouteChain<DraftRouteContext> = RouteChainFactory.create(
        AFwS204S0000000_31_I1.`get$arr$`(12)
    )

    override fun onSelected(draftRouteContext: DraftRouteContext) {
    }

    override fun createIntent(draftRouteContext: DraftRouteContext): Intent {
        Logger11.info(
            LogConfig4.draftChannel,
            "[DraftRoute] $name fillData"
        )
        val baseContext = draftRouteContext.context

        DraftRouteHelper.prepareDraft(draftRouteContext)

        baseContext.setDraftLandPage("video_edit_page")
        val intent = DraftRouteHelper.createEditIntent(draftRouteContext)
        DraftRouteHelper.finishFill(draftRouteContext)

        val e = ServiceManager.get().getService(IExternalService::class.java)
        if (e != null) {
            val monitor = e.performanceMonitorService()
            monitor?.getJatoBoostAbilityForEditPage()
        }

        intent.putExtra(
            "editor_pro_start_time",
            System.currentTimeMillis()
        )

        return intent
    }

    override fun trackRoute(draftRouteContext: DraftRouteContext) {
        DraftRouteHelper.logRoute(draftRouteContext)
    }

    override fun routeTo(draftRouteContext: DraftRouteContext, intent: Intent) {
        Logger11.debug(
            LogConfig4.draftChannel,
            "[DraftRoute] $name routing to image edit page"
        )
        val activity = draftRouteContext.activity
        val router = EditRouter.get()
        router.toImageEdit(activity, intent)
    }

    override fun onSkipped(reason: String) {
    }

    override fun isEnabled() {
    }
}
