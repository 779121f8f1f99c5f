/*
 * Supplies a TUC banner component for a feed item's SCM label. Scenario info is built once at
 * construction, the model comes from ScmLabelModelProvider, and tapping the banner opens
 * ScmLabelPanel for the item.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class ScmLabelCard(
    val context: Context,
    aweme: Aweme,
    val enterFrom: String
) : TucComponent<ScmTagModel> {
    /**
     * The current user id is read once, when the card is constructed.
     */
    val currentUserId = ServiceManager.get().getService(IAccountService::class.java).userService().getCurUserId()

    val modelProvider = ScmLabelModelProvider(aweme, this)

    val eventParams = ScenarioInfo(
        tabId = "feed_label",
        type = "scm",
        extraLogData = MapUtils.mapOf(
            Pair("item_id", aweme.aid),
            Pair("enter_from", enterFrom)
        )
    )

    override fun getScenarioInfo(): ScenarioInfo = eventParams

    override fun getBinderClass(): Class<out ViewBinder<ScmTagModel>> = TucBannerView::class.java

    override fun getCallback(): TucCallback = extraProvider

    override fun getModelSupplier(): ModelSupplier<ScmTagModel> = modelProvider

    /**
     * The model is cast to ScmTagModel, so any other model type throws ClassCastException.
     */
    override fun createBinder(component: TucComponent<ScmTagModel>, model: TucUiModel): ViewBinder<ScmTagModel> =
        TucBannerView(context, model as ScmTagModel, component)

    /**
     * Read by ScmLabelModelProvider when it creates the model; it captures this card and the item
     * so the panel can be shown from the tapped view.
     */
    val actionBlock: (View) -> Unit = { view ->
        ScmLabelPanel.show(view, aweme, this)
    }

    val extraProvider = ScmLabelExtra(this)
}
