package app.ui

import com.ss.android.ugc.aweme.aigc.network.IMKitApi
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

object PeerLibraFetcher {
    private val imKitApiLazy: Lazy<IMKitApi> = LazyFactory.lazy<IMKitApi> { ServiceUtil.getRawService(IMKitApi::class.java) }

    /**
     * Fetch peer libra data and convert to MentionDataItem list
     * @return List of MentionDataItem and peer_hit_libra flag
     */
    suspend fun fetchPeerLibra(imOwnerId: Long, toOpenId: String): Pair<List<MentionDataItem>, Boolean?> {
        val response = imKitApiLazy.value.getPeerLibra(imOwnerId, toOpenId)
        val items = mutableListOf<MentionDataItem>()
        var peerHitLibra: Boolean? = null
        // A null response or data gives an empty list and a null flag; a present self cameo always
        // precedes the peer cameo.
        response?.let { resp ->
            // Extract selfCameo
            resp.data?.selfCameo?.toMentionDataItem()?.let { items.add(it) }
            // Extract peerCameo
            resp.data?.peerCameo?.toMentionDataItem()?.let { items.add(it) }
            // Extract peerHitLibra flag
            peerHitLibra = resp.data?.peerHitLibra
        }
        return Pair(items, peerHitLibra)
    }
}
