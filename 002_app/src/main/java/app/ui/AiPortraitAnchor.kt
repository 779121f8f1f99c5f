/*
 * Provides the AI portrait anchor card. It hides the card for private accounts and non-public
 * items, requires both portrait feature services to be enabled, and opens the portrait detail
 * route on a tap. Tracking parameters come from the template extras of beforeEdit.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.getExtraBasedOnKey
import com.ss.android.ugc.aweme.feed.model.isPublic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.io.Serializable

class AiPortraitAnchor : AnchorBase2() {

    override fun title(): String {
        return beforeEdit?.keyword ?: "AI Portrait"
    }

    override fun createConfiguration(): AnchorMobConfig {
        val paramBuilder = ParamBuilder()
        paramBuilder.putString("tt_template_id", beforeEdit?.getExtraBasedOnKey("template_id"))
        // Template type "4" maps to ugc, and any other value, including a missing extra, maps to
        // official.
        paramBuilder.putString(
            "tt_template_type",
            if (beforeEdit?.getExtraBasedOnKey("template_type") == "4") "ugc" else "official"
        )
        // All three suppliers return the same ParamBuilder instance, so a change made through one
        // of them is seen by the other two.
        return AnchorMobConfig(
            {
                paramBuilder
            },
            {
                paramBuilder
            }, {
                paramBuilder
            }
        )
    }

    override fun cloneCard() = AiPortraitAnchor()

    override fun type() = AnchorType.AI_PORTRAIT_ANCHOR_TYPE.TYPE

    override fun loadImage(imageView: SmartImageView) {
        loadImageWith(imageView, AiPortraitImageCallback(this, imageView))
    }

    override fun resolveStatus(dataList: MutableList<AnchorCommonStruct>): AnchorCardList {
        val isPrivate: () -> Boolean? = { pluggableSpi(IAccountService::class.java)?.userService()?.curUser?.isAccuratePrivateAccount }
        // When either the author or the signed-in user has an accurate private account,
        // applyToCards runs on the entries matching this anchor's type and the card is hidden.
        if (aweme.author.isAccuratePrivateAccount || isPrivate.invoke() == true) {
            dataList.applyToCards(input = true) { anchor -> anchor.type == type() }
            return AnchorCardList.NOT_FOUND
        } else if (!aweme.isPublic()) {
            dataList.applyToCards(input = true) { anchor -> anchor.type == type() }
            return AnchorCardList.NOT_FOUND
        }
        // The base status is resolved before the feature checks, so super.resolveStatus runs even
        // when those checks then hide the card.
        var status = super.resolveStatus(dataList)

        if (AIPortraitServiceHolder.featureService()?.isFeatureEnabled() != true ||
            AIPortraitServiceHolder.featureService()?.creationService()?.isEnabled() != true
        ) {
            return AnchorCardList.NOT_FOUND
        }
        // The sort order is looked up only when a status was found.
        if (status != AnchorCardList.NOT_FOUND) {
            sortOrder =
                AnchorTypeSortConfig.getSortOrder(type())
        }
        return status
    }

    override fun onClick(view: View, paramBuilder: ParamBuilder) {

        val route = SmartRouter.buildRoute(view.context, "//ai_portrait/detail")
        // If aweme is not Serializable, the safe cast passes null.
        route.withParam("ai_portrait_aweme", aweme as? Serializable)
            .withParam("ai_portrait_enter_from", enterFrom())
        // start_time carries the tap time in epoch milliseconds.
        route.withParam("start_time", System.currentTimeMillis())
        route.open()
    }

    override fun onReset(paramBuilder: ParamBuilder) {
    }

    override fun onRelease(paramBuilder: ParamBuilder) {
    }

    override fun createView(
        container: ViewGroup,
        dialog: Dialog,
        paramBuilder: ParamBuilder,
        index: Int
    ): View? {
        val view = IconViewFactory.create(container.context)
        view.setOnClickListener(DialogClickListener(dialog, this, paramBuilder))
        view.setButtonVisible(true)
        view.setButtonOnClickListener(
            DialogButtonClickListener(
                dialog,
                this,
                view,
                paramBuilder
            )
        )
        // Uses the first URL of the edit icon, or the bundled default asset URL when there is
        // none.
        view.setIconUrl(
            beforeEdit?.icon?.let {
                it.urlList?.getUrlAt(0)
            } ?: "https://static.example/obj/assets/ai_live.png"
        )
        // Uses the same fallback title as title().
        view.setTitle(beforeEdit?.keyword ?: "AI Portrait")
        container.addView(view)
        return view
    }
}
