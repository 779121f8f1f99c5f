package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import kotlin.jvm.internal.AFwS204S0000000_31_I1

/**
 * Route for Text2Image Edit page.
 */
class Text2ImageEditRoute : DraftRouter {

    override val name: String = "Text2ImageEditPage"
    override val priority: Int = 800

    override val routeChain: RouteChain<DraftRouteContext> = RouteChainFactory.create(
        AFwS204S0000000_31_I1.`get$arr$`(7)
    )

    override fun onSelected(draftRouteContext: DraftRouteContext) {
    }

    override fun createIntent(draftRouteContext: DraftRouteContext): Intent {
        Logger11.info(
            LogConfig4.draftChannel,
            "[DraftRoute] " + name + " fillData"
        )
        val draft = draftRouteContext.draft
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

        val enterFrom = if (draft.sourceType == 2000) {
            "click_profile_guide_widget"
        } else {
            when (baseContext.mDraftToEditFrom) {
                0 -> "personal_homepage"
                3000 -> "shoot_page_edit_tab"
                5 -> "notification_page"
                2 -> "click_continue_popup"
                else -> ""
            }
        }
        intent.putExtra("enter_from", enterFrom)

        return intent
    }

    override fun trackRoute(draftRouteContext: DraftRouteContext) {
        DraftRouteHelper.logRoute(draftRouteContext)
    }

    override fun routeTo(draftRouteContext: DraftRouteContext, intent: Intent) {
        Logger11.debug(
            LogConfig4.draftChannel,
            "[DraftRoute] $name routing to text2image edit page"
        )
        val activity = draftRouteContext.activity
        val router = EditRouter.get()
        router.toText2ImageEdit(activity, intent)
    }

    override fun onSkipped(reason: String) {
    }

    override fun isEnabled() {
    }

    override fun isTerminal(): Boolean = false
}
