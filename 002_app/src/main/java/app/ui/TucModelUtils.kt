/*
 * Shared converters from server tuc data to UI models, plus span building and enter_from
 * injection. Each converter takes a TucEventHandler and calls its name lookups and obtainCallback,
 * so the concrete mapper decides how names and actions resolve.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.Spanned

import com.ss.android.ugc.tiktok.tuc.model.TUCButtonData
import com.ss.android.ugc.tiktok.tuc.model.TUCIconData
import com.ss.android.ugc.tiktok.tuc.model.TUCLinkTextData
import com.ss.android.ugc.tiktok.tuc.model.TUCProcessData

fun TUCIconData.toContainerStyle(handler: TucEventHandler<*>): ContainerStyle {
    // Type 3 builds a Tux icon with an optional tint, and type 1 builds a local image; any other
    // type gives a default ContainerStyle.
    return when (type) {
        3 -> ContainerStyle(
            iconType = TucIconType.TUX.ordinal,
            iconId = tuxIconName?.let { handler.getTuxIconIdByName(it) } ?: -1,
            tintColor = tintColorRes?.let { handler.getTuxColorIdByName(it) }
        )
        1 -> ContainerStyle(
            iconType = TucIconType.LOCAL.ordinal,
            iconId = localImageName?.let { handler.getColorIdByName(it) } ?: -1
        )
        else -> ContainerStyle()
    }
}

fun TUCLinkTextData.toTextContent(handler: TucEventHandler<*>): TucTextContent {
    return TucTextContent(
        links = links.orEmpty().map { link ->
            TucClickableTextData(
                label = link.text.orEmpty(),
                url = link.url.orEmpty(),
                callback = link.action?.let { handler.obtainCallback(it) }
            )
        },
        text = text.orEmpty()
    )
}

fun TucTextContent.toSpanned(context: Context): Spanned {
    // One builder is reused for every link; only label and click target change per span
    val builder = ClickableSpanBuilder()
    builder.setLinkHit(1)
    builder.showUnderline = false
    builder.setTextColor(43)
    val spans = ArrayList<Spannable>()
    for (link in links) {
        builder.text = link.label
        // Each lambda captures its own link, so reusing the builder does not mix up click targets
        // between spans.
        builder.onClickListener = { link.callback?.invoke() }
        spans.add(builder.build(context))
    }
    return TucSpannedFactory.create(text, *spans.toTypedArray())
}

fun TUCProcessData.injectEnterFrom(enterFrom: String?) {
    val event = event ?: return
    val injectExtra = event.injectExtra ?: mutableMapOf<String, String>()
    // When enterFrom is null nothing is written. Otherwise the map gains or overwrites enter_from,
    // e.g. {a=1} with "feed" becomes {a=1, enter_from=feed}.
    enterFrom?.let {
        injectExtra["enter_from"] = it
        event.injectExtra = injectExtra
    }
}

fun TUCButtonData.toButton(
    handler: TucEventHandler<*>
): ActionButton {
    // The strings "secondary" and "constSecondary" map directly; null or any other string falls
    // back to PRIMARY.
    return ActionButton(
        title = title.orEmpty(),
        viewId = viewID.orEmpty(),
        style = when (style) {
            "secondary" -> TucButtonStyle.SECONDARY
            "constSecondary" -> TucButtonStyle.CONST_SECONDARY
            else -> TucButtonStyle.PRIMARY
        },
        callback = action?.let { handler.obtainCallback(it) },
        enableDebouncing = enableDebouncing
    )
}
