package app.ui

import android.content.Intent
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import publishstate.PublishModelUpdater

/**
 * Route for direct publish page.
 */
class DirectPublishRoute : DraftRouter {

    override val name: String = "DirectPublishPage"
    override val priority: Int = 900

    override fun isTerminal(): Boolean = false

    override val routeChain: RouteChain<DraftRouteContext> = RouteChainFactory.create(
        AFwS204S0000000_31_I1.`get$arr$`(11)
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
        baseContext.setDirectToPublishByNewExp(true)

        baseContext.getCreativeInfo()?.let { creativeInifo ->
                val executorService = ExecutorHolder3.executor
                CoroutineLauncher.launch(
                    coroutineScope = CoroutineScopeFactory.create(
                        CoroutineDispatcher2(executorService)
                    ),
                    block = CreativeInfoTask(creativeInifo, null)
                )
            }

        baseContext.setDraftLandPage("video_post_page")
        val intent = DraftRouteHelper.createPublishIntent(draftRouteContext)

        if (ImageFlagChecker.isPhotoMode(draftRouteContext.context) ||
            ImageFlagChecker.isImageMode(draftRouteContext.context)
        ) {
            baseContext.creativeModel?.imagePublishModel?.singlePhotoDirectPublish = true
        }

        if (EditModelUtils.isDirectPublishable(baseContext)) {
            PublishModelUpdater.updateForDirectPublish(baseContext)
        } else {
            PublishModelUpdater.updateForPublish(baseContext, false)
        }

        DraftRouteHelper.finishFill(draftRouteContext)
        return intent
    }

    override fun trackRoute(draftRouteContext: DraftRouteContext) {
        DraftRouteHelper.logRoute(draftRouteContext)
    }

    override fun routeTo(draftRouteContext: DraftRouteContext, intent: Intent) {
        Logger11.debug(
            LogConfig4.draftChannel,
            "[DraftRoute] $name routing to publish page"
        )
        val activity = draftRouteContext.activity
        val editModel = draftRouteContext.context
        DraftRouteHelper.routeToPublish(activity, intent, editModel)
    }

    override fun onSkipped(reason: String) {
    }

    override fun isEnabled() {
    }
}
