/*
 * Declares the network calls for paid collections: a factory that builds a PaymentRequestHandle
 * from a force flag, a space id and three callbacks, plus two suspending fetches for a
 * collection's panel and its recommendations.
 */
package com.ss.android.ugc.aweme.service

import X.PaymentRequestHandle
import com.ss.android.ugc.aweme.model.PaidCollectionPanelResponse
import com.ss.android.ugc.aweme.model.PaidCollectionRecommendResponse
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS98S0110000_24_I1

interface MiniDramaNetworkApiService {
    companion object

    fun createRequest(
        forceQuery: Boolean,
        spaceId: Long,
        omitAwemeGroupId: Boolean,
        enterUserId: Function0<Unit>,
        enterFromMerge: AwS98S0110000_24_I1,
        beginTime: AwS558S0100000_24_I1,
    ): PaymentRequestHandle

    /**
     * Both fetches suspend, so they must be called from a coroutine.
     */
    suspend fun fetchCollectionPanel(collectionId: Long?): PaidCollectionPanelResponse

    suspend fun fetchCollectionRecommend(collectionId: Long?): PaidCollectionRecommendResponse
}
