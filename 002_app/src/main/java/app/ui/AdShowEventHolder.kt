/*
 * Holds an ad ID and extra parameter and builds the show, click and othershow tracking events,
 * each packed with the same four parameter keys. When lazyMode is negative, each event comes from
 * its Lazy on first read. Otherwise the Lazy fields are null and callers fill the plain nullable
 * event fields themselves, as CommentBannerComponent does for othershow. The extra arguments go
 * straight to the base class, and getInternalLogics returns the empty logics array.
 */
package app.ui

/**
 * 广告事件 Holder
 * @param adId 广告 ID
 * @param extraParam 额外参数
 * @param extra 额外参数数组
 */
class AdShowEventHolder(
    val adId: String,
    val extraParam: String,
    vararg extra: Any
) : AdBaseLogic(*extra) {

    var primaryEvent: AdTrackEvent? = null
    var secondaryEvent: AdTrackEvent? = null
    var otherShowEvent: AdTrackEvent? = null

    // A negative mode creates the events through Kotlin lazies, otherwise they are cached on first use
    val lazyMode: Int = LazyInitSwitch.mode

    val logics: Array<AdInternalLogic<*>> = emptyArray()

    /**
     * Callers use !! on these Lazy fields only after checking lazyMode < 0; since the mode is read
     * once per instance, that check matches how the fields were built.
     */
    val otherShowEventLazy: Lazy<AdTrackEvent>? = if (lazyMode < 0) lazy {
        AdEventCreator.createEvent(
            adId, "othershow", extraParam,
            CommentBannerEvents.creator.packParams(
                AdEventParams2.PROMO_ID,
                AdEventParams2.COMPONENT_ID,
                AdEventParams2.COMPONENT_TYPE,
                AdEventParams2.TEMPLATE_ID
            )
        )
    } else null

    val secondaryEventLazy: Lazy<AdTrackEvent>? = if (lazyMode < 0) lazy {
        AdEventCreator.createEvent(
            adId, "click", extraParam,
            CommentBannerEvents.creator.packParams(
                AdEventParams2.PROMO_ID,
                AdEventParams2.COMPONENT_ID,
                AdEventParams2.COMPONENT_TYPE,
                AdEventParams2.TEMPLATE_ID
            )
        )
    } else null

    val primaryEventLazy: Lazy<AdTrackEvent>? = if (lazyMode < 0) lazy {
        AdEventCreator.createEvent(
            adId, "show", extraParam,
            CommentBannerEvents.creator.packParams(
                AdEventParams2.PROMO_ID,
                AdEventParams2.COMPONENT_ID,
                AdEventParams2.COMPONENT_TYPE,
                AdEventParams2.TEMPLATE_ID
            )
        )
    } else null

    override fun getInternalLogics(): Array<AdInternalLogic<*>> = logics
}
