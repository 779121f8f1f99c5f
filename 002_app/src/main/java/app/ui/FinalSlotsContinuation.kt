package app.ui

import com.ss.android.ugc.aweme.commercialize.recommend.model.UcpRecommendationItem

/** 为单个推荐插槽拉取真实数据 */
public suspend fun PdpPreloadManager.finalSlots(item: UcpRecommendationItem) =
    repository.resolveRecommendation(item)
