/*
 * Fills a CardComponent found inside the given container from a nested map. Title, subtitle and
 * key come from "base_info", and the action title, style and key come from "cta_info". The icon
 * map is converted to a UrlModel through a Gson JSON-tree round trip. Everything is pushed to the
 * card as one CardRenderData, and reset and getRenderData forward to that same cached card.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlin.jvm.internal.AwS572S0100000_38_I1
import online.lihon.tiktok.R

class DefaultCardBinder : CardBinder {
    /**
     * Cached after the first successful lookup. While it is null, each bind retries the lookup and
     * all card calls are skipped.
     */
    var card: CardComponent? = null

    override fun bind(
        id: String?,
        container: ViewGroup,
        data: Map<*, *>,
        click: AwS572S0100000_38_I1?,
        showAction: Function0<*>?,
        dismissAction: Function0<*>?,
        callback: ActionCallback?
    ) {
        if (card == null) {
            card = container.findViewById(R.id.i9_)
        }
        // Every value is read with a safe cast, so a missing or wrongly typed entry becomes null
        // instead of throwing; a null title is later stored as "".
        val baseInfo = data["base_info"] as? Map<*, *>
        val name = baseInfo?.get("title") as? String
        val intro = baseInfo?.get("subtitle") as? String
        val currentKey = baseInfo?.get("action_key") as? String
        val actionInfo = data["cta_info"] as? Map<*, *>
        val actionTitle = actionInfo?.get("title") as? String
        val style = actionInfo?.get("style") as? String
        val actionKey = actionInfo?.get("action_key") as? String
        val gson = GsonProvider.getGson()
        val iconData = baseInfo?.get("icon")
        val iconModel = GsonProtectorUtils.fromJson(
            gson,
            GsonProtectorUtils.toJsonTree(gson, iconData as? Map<*, *>),
            UrlModelTypeToken().type
        ) as UrlModel?
        val renderData = CardRenderData(
            tag = id,
            title = name.orEmpty(),
            image = iconModel,
            desc = intro,
            descTag = currentKey,
            actionTitle = actionTitle,
            actionType = when (style) {
                "button" -> CardTagType.BUTTON
                "text" -> CardTagType.TAG
                else -> null
            },
            link = actionKey,
            click = click,
            showAction = showAction,
            dismissAction = dismissAction,
            callback = callback
        )
        card?.setRenderData(renderData)
        // Gesture tags are set only after the render data, and an area that is null is skipped.
        card?.baseArea?.let { GestureViewTags.setGestureTag(it, ThemeHolder2.cardBaseArea.value) }
        card?.dynamicArea?.let { GestureViewTags.setGestureTag(it, ThemeHolder2.cardDynamicArea.value) }
    }

    override fun reset() {
        card?.resetState()
    }

    override fun getRenderData(): CardRenderData? {
        return card?.getRenderData()
    }
}
