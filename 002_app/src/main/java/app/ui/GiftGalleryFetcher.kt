/*
 * Loads gift gallery data for one gift and stores it in GiftManager's gallery map. The network
 * call and the conversion each sit in their own try block, so any exception ends the call quietly
 * and leaves GiftManager untouched. The response is reshaped into sponsor info keyed as the server
 * sent it, an EU copy flag, a pair of ranking leagues and an icon URL.
 */
package app.ui

import com.bytedance.android.livesdk.gallery.api.GalleryApi
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftGalleryResponse
import com.bytedance.android.livesdk.model.Gift

class GiftGalleryFetcher : GiftGallerySource {
    override suspend fun fetchGalleryInfo(
        roomId: Long, type: GiftGalleryType, userId: Long, anchorId: Long, giftId: Long,
    ) {
        val response: GiftGalleryResponse
        try {
            val service = ApiServiceLocator.get().getService(GalleryApi::class.java)
            // The fourth argument is always passed as 0L.
            response = service.getGiftGallery(roomId, type.value, userId, 0L, anchorId, giftId)
        } catch (e: Exception) {
            return
        }
        try {
            val manager = GiftManager.LJ()
            // Each progress entry is copied field by field into a new GiftSponsorInfo, and the
            // LinkedHashMap keeps the server's key order. If data or currentUserProgress is
            // absent, the map is null and null is passed on.
            val sponsorInfoMap = response.data?.currentUserProgress?.mapValuesTo(LinkedHashMap<Long, Gift.GiftSponsorInfo>()) { (_, v) ->
                Gift.GiftSponsorInfo().also {
                    it.sponsorId = v.sponsorId
                    it.sponsorCount = v.sponsorCount
                    it.currentCount = v.currentCount
                    it.leftCountToSponsor = v.leftCountToSponsor
                    it.canSponsor = v.canSponsor
                }
            }
            val data2 = response.data
            val showEu = data2?.compliance?.showEuCopywriting ?: false
            // Missing leagues become empty strings, and the pair is always ordered as anchor
            // league first, then gallery league.
            val anchorRankingLeague = data2?.anchorRankingLeague ?: ""
            val galleryRankingLeague = data2?.galleryRankingLeague ?: ""
            val rankingLeagues = Pair(anchorRankingLeague, galleryRankingLeague)
            val data4 = response.data
            manager.updateGalleryInfoMap(
                giftId,
                sponsorInfoMap,
                showEu,
                rankingLeagues,
                data4?.galleryRankingIconUrl,
            )
        } catch (e: Exception) {
            // Gallery info is best effort; failures are ignored
        }
    }
}
