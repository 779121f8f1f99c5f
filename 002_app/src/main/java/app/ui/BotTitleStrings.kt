/*
 * Builds the presend screen texts once, at construction: each field prefers its
 * SugConfig2.current() value, with the bot name formatted in where the field takes one, and falls
 * back to a resource string when that value is null.
 */
package app.ui

import android.widget.ImageView
import kotlin.Unit

/** title / subtitle / confirmTitle / topBanner 文案，部分带入 TakoInfo 的 botName。 */
class BotTitleStrings(@Suppress("UNUSED_PARAMETER") flags: Int) {
    val title: String =
        SugConfig2.current().title?.format(TakoInfoHolder.info.botName)
            ?: TakoResUtils.getFormattedString(R.string.tako_presend_title, TakoInfoHolder.info.botName)
    /**
     * Subtitle never reads the config; the bot name is passed three times so the resource can use
     * it in up to three placeholders.
     */
    val subtitle: String =
        TakoResUtils.getString(R.string.tako_presend_subtitle).format(
            TakoInfoHolder.info.botName,
            TakoInfoHolder.info.botName,
            TakoInfoHolder.info.botName,
        )
    val confirmTitle: String =
        SugConfig2.current().confirmTitle?.format(TakoInfoHolder.info.botName)
            ?: TakoResUtils.getFormattedString(R.string.tako_presend_confirm_title, TakoInfoHolder.info.botName)

    val topBannerTitle: String =
        SugConfig2.current().topBannerTitle ?: TakoResUtils.getString(R.string.tako_presend_top_banner_title)
    val topBannerLearnMore: String =
        SugConfig2.current().topBannerLearnMore
            ?: TakoResUtils.getString(R.string.tako_presend_top_banner_learn_more)
    val topBannerDesc: String =
        SugConfig2.current().topBannerDesc?.format(TakoInfoHolder.info.botName)
            ?: TakoResUtils.getFormattedString(R.string.tako_presend_top_banner_desc, TakoInfoHolder.info.botName)

    /**
     * The avatar is bound from whatever TakoInfoHolder.info holds when the lambda runs, not when
     * this object is built.
     */
    val imageBinder: (ImageView) -> Unit = { TakoInfoHolder.info.bindAvatar(it) }
}
