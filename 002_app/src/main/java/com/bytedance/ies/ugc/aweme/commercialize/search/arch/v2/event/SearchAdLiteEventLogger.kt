/*
 * Builds the lighter search ad logger's parameter table. It pairs eight AdLiteLogParams keys with
 * lambdas that turn the received Aweme's ad flags, ranks, video id or search ad info into values
 * for AdBaseLogic.
 */
package com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.event

import app.ui.AdBaseLogic
import app.ui.AdLiteLogParams
import app.ui.InternalLogic
import com.ss.android.ugc.aweme.feed.model.isAdTraffic

class SearchAdLiteEventLogger(params: Array<Any?>) : AdBaseLogic(*params), ISearchAdLiteEventLogger {

    /**
     * Wraps a single null in the array, so the spread into AdBaseLogic passes one null argument.
     */
    constructor() : this(arrayOf<Any?>(null))

    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(AdLiteLogParams.firstKey) {
            notNull(it) {
                it.isAd.toString()
            }
        },
        InternalLogic(AdLiteLogParams.secondKey) {
            notNull(it) {
                it.isAdTraffic().toString()
            }
        },
        InternalLogic(AdLiteLogParams.thirdKey) {
            notNull(it) {
                it.isPreloadedByForm().toString()
            }
        },
        InternalLogic(AdLiteLogParams.fourthKey) {
            notNull(it) {
                it.awemeRawAd?.searchAdInfo?.is_image_ad?.toString()
            }
        },
        InternalLogic(AdLiteLogParams.fifthKey) {
            notNull(it) {
                notNull(it.awemeRawAd) {
                    it.rawAdRank.toString()
                }
            }
        },
        InternalLogic(AdLiteLogParams.sixthKey) {
            notNull(it) {
                notNull(it.awemeRawAd) {
                    it.actualRank.toString()
                }
            }
        },
        InternalLogic(AdLiteLogParams.seventhKey) {
            notNull(it) {
                it.videoVid
            }
        },
        InternalLogic(AdLiteLogParams.eighthKey) {
            notNull(it) {
                // If searchAdInfo is null, the safe call yields null and toString() turns it into
                // the text "null" rather than a null value.
                it.searchAdInfo?.shouldShowVideoAd().toString()
            }
        },
    )
}
