package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.app.api.Api

class PoiIdentifiedRepository {

    private val api: PoiIdentifiedApi = ApiServiceFactory.getInstance().createClient(Api.BASE_URL)
        ?.create(PoiIdentifiedApi::class.java) as PoiIdentifiedApi

    suspend fun fetchIdentifiedCards(poiIds: List<String>): List<PoiIdentifiedCard> {
        val response = api.getIdentifiedCards(poiIds)
        if (response.statusCode != 0) {
            error(response.statusMessage.orEmpty().ifEmpty { "identified POI request failed" })
        }

        // 按 poiId 去重，保留首次出现的卡片
        val seenPoiIds = mutableSetOf<String>()
        val results = response.cards.orEmpty()
            .filterNotNull()
            .mapNotNull { rawCard ->
                val poiId = rawCard.poiId?.trim().orEmpty()
                if (poiId.isNotEmpty() && seenPoiIds.add(poiId)) {
                    rawCard to poiId
                } else {
                    null
                }
            }
            .mapIndexed { index, pair ->
                val rawCard = pair.first
                val poiId = pair.second
                val tags = rawCard.highlightTagModule?.iconTags.orEmpty()
                    .mapNotNull { tag ->
                        val text = tag.tagContent?.trim().orEmpty()
                        if (text.isEmpty()) {
                            null
                        } else {
                            PoiTagItem(
                                text = text,
                                tagId = tag.tagId
                            )
                        }
                    }

                val priceInfo = rawCard.priceInfo
                val priceText = if (priceInfo == null) {
                    ""
                } else {
                    priceInfo.priceRange?.takeIf(String::isNotBlank)
                        ?: priceInfo.priceNum?.takeIf(String::isNotBlank)
                        ?: priceInfo.priceLevel?.let { level ->
                            val symbol = level.currencySymbol.orEmpty()
                            if (level.totalLevel <= 0 || symbol.isEmpty()) {
                                ""
                            } else {
                                symbol.repeat(level.totalLevel)
                            }
                        }
                        ?: ""
                }

                PoiIdentifiedCard(
                    poiId = poiId,
                    detailSchema = rawCard.detailSchema?.takeIf(String::isNotBlank)
                        ?: UriProtector.parse("aweme://poi/detail").buildUpon()
                            .appendQueryParameter("poi_id", poiId)
                            .build()
                            .toString(),
                    poiName = rawCard.poiName.orEmpty(),
                    poiImage = rawCard.cover?.toModel(),
                    score = rawCard.reviewSummary
                        ?.takeIf { it.noRating != true }
                        ?.score
                        ?.toFloat(),
                    rateNum = rawCard.reviewSummary?.totalCount,
                    recommendScore = rawCard.recommendScore,
                    categoryName = rawCard.categoryName.orEmpty(),
                    extraInfo = priceText,
                    address = rawCard.l2GeoName.orEmpty(),
                    distance = rawCard.distanceInfo?.distanceText.orEmpty(),
                    tags = tags,
                    isCollected = rawCard.isCollected == true,
                    listOrder = index
                )
            }

        return results
    }
}
