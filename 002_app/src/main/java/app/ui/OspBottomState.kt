/*
 * Holds the view objects for a bottom area as two parallel sets, sea-prefixed and us-prefixed.
 * Every field defaults to null, so a default-constructed state has none set.
 */
package app.ui

data class OspBottomState(
    val seaBannerVO: BannerHolder2? = null,
    val seaTitleVO: TitleVO? = null,
    val seaPriceVO: PriceVO? = null,
    val seaButtonVO: BottomWidgetEvent? = null,
    val seaBottomNoticeVO: BottomNoticeVO? = null,
    val seaBackgroundVO: BackgroundVO? = null,
    val usBannerVO: BannerHolder2? = null,
    val usInnerTipsVO: InnerTipsVO? = null,
    val usTitleVO: TitleVO? = null,
    val usPriceVO: PriceVO? = null,
    val usButtonVO: BottomWidgetEvent? = null
): ViewState
