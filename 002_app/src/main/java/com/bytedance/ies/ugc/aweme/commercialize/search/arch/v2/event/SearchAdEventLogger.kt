/*
 * Builds the search ad logger's table of log parameters. Each InternalLogic entry pairs an
 * AdLogParams key with a lambda that derives that parameter's value from the input it receives.
 * That input is mostly an Aweme, or an AppAd, a CommerceWebsiteInfoWithId or an Int payload pulled
 * out with element<T>(). AdBaseLogic receives the constructor arguments and consumes
 * internalLogics and processor. The entries keep no state of their own, and values come back as
 * strings, booleans, numbers or null depending on the key.
 */
package com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event

import app.ui.AdBaseLogic
import app.ui.AdLogParams
import app.ui.EventProcessor
import app.ui.EventProcessorFactory
import app.ui.InternalLogic
import com.bytedance.ies.ugc.aweme.commercialize.search.ISearchAdEventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme

class SearchAdEventLogger(vararg params: Any?) : AdBaseLogic(*params), ISearchAdEventLogger {

    /**
     * The no-argument constructor forwards a single null, so params holds one null element rather
     * than being empty.
     */
    constructor() : this(null)

    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(AdLogParams.firstKey) {
            "first placeholder value"
        },
        InternalLogic(AdLogParams.secondKey) {
            "second placeholder value"
        },
        InternalLogic(AdLogParams.thirdKey) {
            "third placeholder value"
        },
        InternalLogic(AdLogParams.isImage) {
            notNull(it) {
                it.isImage
            }
        },
        InternalLogic(AdLogParams.isDirectLive) {
            notNull(it) {
                // Only the exact value 1 counts as direct live; a null video or any other value
                // gives false.
                it.video?.isDirectLive == 1
            }
        },
        InternalLogic(AdLogParams.isUnmute){ params ->
            notNull(params) {
                notNull(it.awemeMute) { it.isMute == 1 }
            }
        },
        InternalLogic(AdLogParams.hasAnchor) {
            notNull(it) {
                notNull(it.awemeRawAd) {
                    notNull(it.shopAnchorSellingPoints) {
                        // True only when the selling point type is positive; zero or negative
                        // gives false.
                        it.promotionSellingPointType > 0
                    }
                }
            }
        },
        InternalLogic(AdLogParams.originalRank) {
            notNull(it) {
                it.rawAdRank.toString()
            }
        },
        InternalLogic(AdLogParams.actualRank) {
            notNull(it) {
                it.actualRank.toString()
            }
        },
        InternalLogic(AdLogParams.videoLength) {
            // Falls back to 0 when there is no Aweme or no duration, so this key never yields
            // null.
            it.element<Aweme>()?.duration ?: 0
        },
        InternalLogic(AdLogParams.isInner) {
            notNull(it.element<AppAd>()) { appAd ->
                appAd.isInnerAd()
            }
        },
        InternalLogic(AdLogParams.innerGPos) {
            notNull(it.element<AppAd>()) { appAd ->
                appAd.getGPos()
            }
        },
        InternalLogic(AdLogParams.productId) {
            notNull(it.element<CommerceWebsiteInfoWithId>()) { webWebsite ->
                webWebsite.getIdentifier()
            }
        },
        InternalLogic(AdLogParams.isProduct) {
            notNull(it.element<CommerceWebsiteInfoWithId>()) { webWebsite ->
                webWebsite.isProduct()
            }
        },
        InternalLogic(AdLogParams.imageCount) {
            // A null imageInfos list counts as one image, so an Aweme with three infos logs "3"
            // and one with a null list logs "1".
            notNull(it.element<Aweme>()) { aweme ->
                val count = notNull(aweme.imageInfos) { infos ->
                    infos.size
                } ?: 1

                count.toString()
            }
        },
        InternalLogic(AdLogParams.imageLocation) {
            // A missing location is logged as "-1".
            notNull(it.element<CommerceWebsiteInfoWithId>()) { webWebsite ->
                webWebsite.location ?: "-1"
            }
        },
        InternalLogic(AdLogParams.imageId) {
            notNull(it.element<CommerceWebsiteInfoWithId>()) { webWebsite ->
                webWebsite.imageKey
            }
        },
        InternalLogic(AdLogParams.imageShowCount) {
            notNull(it.element<CommerceWebsiteInfoWithId>()) { webWebsite ->
                webWebsite.showImageCount?.toString() ?: "0"
            }
        },
        InternalLogic(AdLogParams.sellingPointType) {
            it.element<Aweme>()?.awemeRawAd?.shopAnchorSellingPoints?.current?.toString()
        },
        InternalLogic(AdLogParams.needLoadPromotion) { params ->
            val aweme = params.element<Aweme>() ?: return@InternalLogic null

            // Without an Aweme the value is null, but without an Int payload it is 0.
            val payLoad = params.element<Int>() ?: return@InternalLogic 0

            // The payload is tested as a bit mask, (payLoad and 2) != 0, because the infix and
            // binds tighter than !=. Payload 6 with isMute 1 gives 1, while payload 4 gives 0
            // whatever the mute state.
            if (payLoad and 2 != 0 && aweme.awemeMute?.isMute == 1) 1 else 0
        },
        InternalLogic(AdLogParams.originalText) {
            it.element<Aweme>()?.awemeRawAd?.shopAnchorSellingPoints?.originalLoadText
        },
        InternalLogic(AdLogParams.optSellingPointText) {
            // Logs "1" for a non-empty promotion list, "0" for an empty one, and null when any
            // link in the chain is null.
            it.element<Aweme>()?.awemeRawAd?.shopAnchorSellingPoints?.promotionLoadList?.let { list ->
                if (list.isNotEmpty()) {
                    "1"
                } else {
                    "0"
                }
            }
        },
        InternalLogic(AdLogParams.optSellingPointStatus) {
            notNull(it) {
                notNull(it.awemeMute) {
                    val isMute = it.isMute
                    notNull(it.awemeRawAd) {
                        notNull(it.shopAnchorSellingPoints) {
                            val current = it.current
                            // Passes the Aweme's mute value, the fixed flag true and the current
                            // selling point to miniaturePlay, whose result becomes the logged
                            // value.
                            it.miniaturePlay(isMute, true, current)
                        }
                    }
                }
            }
        },
        InternalLogic(AdLogParams.promotionSellingPointType) {
            it.element<Aweme>()?.awemeRawAd?.shopAnchorSellingPoints?.promotionSellingPointType?.toString()
        },
        InternalLogic(AdLogParams.brandName) {
            it.element<Aweme>()?.awemeRawAd?.brandName
        },
    )

    /**
     * This is a getter, not a stored value, so every read calls EventProcessorFactory.create again
     * around the superclass processor.
     */
    override val processor: EventProcessor
        get() = EventProcessorFactory.create(
            super.processor
        )
}
