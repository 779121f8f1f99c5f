/*
 * Turns server mask data into a MaskModel and supplies the fixed name tables that the shared
 * converters call back into for icons, colors and local images. Before each accessory or button
 * action becomes a callback, enter_from is written into its event. Names outside these tables
 * resolve to -1.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.feed.model.tuc.TUCMaskData

import online.lihon.tiktok.R

class TucMaskMapper(
    context: Context,
    private val enterFrom: String?,
    private val data: TUCMaskData,
) : TucEventHandler<TucUiModel>(context) {
    private val eventSource = TucEventSource()
    override fun eventSource(): TucEventSourceBase {
        return eventSource
    }

    override fun createModel(): TucUiModel {
        return MaskModel(
            icon = data.icon?.toContainerStyle(this) ?: ContainerStyle(),
            title = data.title?.toTextContent(this) ?: TucTextContent(),
            content = data.content?.toTextContent(this) ?: TucTextContent(),
            accessory = data.accessory?.also {
                // Injection runs first so the callback that toButton creates sees the updated
                // action.
                it.action?.injectEnterFrom(enterFrom)
            }?.let { it.toButton(this) },
            background = data.background?.let { bg ->
                when (bg.type) {
                    // Type 1 resolves the local image through the drawable table below; a missing
                    // or unknown name gives resId -1.
                    1 -> ImageSpec(
                        type = TucBackgroundType.IMAGE.ordinal,
                        resId = bg.localImageName?.let { getColorIdByName(it) } ?: -1
                    )

                    // Type 2 leaves tintColor null when no tint name is given.
                    2 -> ImageSpec(
                        type = TucBackgroundType.COLOR.ordinal,
                        tintColor = bg.tintColorRes?.let { getTuxColorIdByName(it) }
                    )

                    else -> ImageSpec()
                }
            },
            buttons = data.buttons?.map {
                it.action?.injectEnterFrom(enterFrom)
                it.toButton(this)
            } ?: emptyList(),
            extraTip = data.extraTip?.let {
                StyledText(
                    icon = it.icon?.toContainerStyle(this) ?: ContainerStyle(),
                    content = it.text.orEmpty(),
                )
            }
        )
    }

    override fun getTuxColorIdByName(name: String): Int {
        val attrRes = when (name) {
            "BGCreation" -> R.attr.bm
            "ConstTextInverse4" -> R.attr.eu
            "ConstTextInverse5" -> R.attr.ev
            else -> -1
        }
        // An unknown name passes -1 to AttrResolver, and a null result is turned into -1.
        return AttrResolver.resolveColor(attrRes, context) ?: -1
    }

    override fun getTuxIconIdByName(name: String): Int {
        // Returns raw resource ids for the two known icon names.
        return when (name) {
            "icon_large_protection" -> R.raw.icon_large_protection
            "icon_chevron_up_double_fill" -> R.raw.icon_chevron_up_double_fill
            else -> -1
        }
    }

    override fun getColorIdByName(name: String): Int {
        // Maps local image names to drawable ids; toContainerStyle and the type-1 background both
        // use this lookup.
        return  when (name) {
            "tuc_biz_ic_photosensitive_content" -> R.drawable.fl7
            "tuc_ic_not_suit_content" -> R.drawable.fl_
            "tuc_biz_ic_report_success" -> R.drawable.fl8
            else -> -1
        }
    }
}
