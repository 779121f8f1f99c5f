/*
 * Once the feed pager finishes scrolling, this checks the current video against a chain of gates
 * and sends at most one request for its anchor motion info. A per-aid entry in AnchorMotionCache
 * is shared with both callbacks. It is marked PENDING before dispatch, and any aid whose status is
 * not NONE is skipped.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.anchor.component.EcAnchorMotionPrefetchComponent
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

/**
 * 作用：用户滑动结束后，预取当前视频的商品动效信息
 */
class AnchorMotionPrefetcher(val component: EcAnchorMotionPrefetchComponent) : OnPageChangeListener {

    override fun onPageScrolledEnd(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val ability: IViewPagerComponentAbility = component.getAbility() ?: return

        // A missing ability, current item, resolved item or aid ends the method quietly, with no
        // request sent.
        val awemeItem: Aweme = ability.getCurrentAweme() ?: return

        val aweme: Aweme? = ability.resolveAweme(awemeItem)

        // 1. 检查特性开关
        if (!FeatureGate.isEnabled()) return
        if (aweme == null) return

        // 2. 获取 aid
        val aid: String = aweme.aid ?: return

        // 3. 检查当前状态
        val status = AnchorMotionCache.getStatus(aid)
        // Repeated scroll ends on a video that is already PENDING, or in any other non-NONE
        // status, send no duplicate request.
        if (status != MotionStatus.NONE) return

        // 4. 检查是否广告
        if (aweme.isAd) return

        // 5. 检查锚点资格
        if (!AnchorBizUtils.isAnchorEligible(aweme)) return

        // 6. 检查字幕资格
        if (!AnchorHelper.isSubtitleEligible(aweme)) return

        // 7. 构建锚点结构
        // 查找第一个主锚点
        val primaryStruct: AnchorCommonStruct = AnchorBizUtils.findFirstAnchorStruct(aweme.anchors) ?: return

        val primaryAnchorList = AnchorBizUtils.buildAnchorList(primaryStruct, false)

        // 8. 校验匹配的锚点数量
        val matchedCount = AnchorBizUtils.countMatchedAnchors(primaryAnchorList, aweme.anchors)
        // Exactly one matched anchor is required. Zero matches or several matches stop the
        // prefetch.
        if (matchedCount != 1) return

        val anchorKeys = AnchorBizUtils.extractKeys(primaryAnchorList)
        val keys = ArrayList(anchorKeys)
        if (keys.isEmpty()) return

        // 9. 计算 subtitleInitStatus
        var subtitleInitStatus = 1
        val matchedCount2 = AnchorBizUtils.countMatchedAnchors(primaryAnchorList, aweme.anchors)
        if (matchedCount2 > 1) {
            if (AnchorHelper.hasBlockingState(aweme)) return

            subtitleInitStatus = if (AnchorHelper.isMultiAnchorWithSubtitle(aweme, primaryAnchorList)) 3 else 2
        } else {
            val eligible = AnchorHelper.needsSubtitle(aweme)
            val isEmpty = StringUtils8.isEmptyPayload(AnchorBizUtils.getAnchorPayload(aweme))
            // Goes on when the video needs a subtitle or its anchor payload is non-empty. It stops
            // only when neither holds.
            if (!eligible && !isEmpty) return

            subtitleInitStatus = 1
        }

        // 10. 构建请求
        val extInfo = AnchorDataUtils.buildMotionInfo(aweme, null, null, null, null)
        // A null request returns before any entry is marked PENDING, so a later scroll end can try
        // again.
        val request = AnchorMotionCache.buildMotionRequest(extInfo, primaryAnchorList, keys, 4, subtitleInitStatus)
            ?: return

        // 11. 标记为 PENDING
        val cacheEntry = AnchorMotionCache.getOrCreateKey(aid)
        // The status and pendingResult are written together under the cache lock. Readers that
        // hold the same lock therefore never see PENDING paired with an old result.
        synchronized(AnchorMotionCache.lock) {
            cacheEntry.status = MotionStatus.PENDING
            cacheEntry.pendingResult = null
        }

        // 12. 发送请求
        val errorCallback = MotionRequestErrorCallback(aid, cacheEntry)
        // Both callbacks get the same aid and cacheEntry, so the outcome lands on the entry just
        // marked PENDING.
        MotionRequestDispatcher.dispatch(
            request,
            { response -> AnchorMotionCache.onMotionInfoFetched(aid, cacheEntry, response) },
            errorCallback
        )
    }

    // 其他方法为空实现
    override fun onBeforePageChange() {}
    override fun onScrollToItemStart(position: Int, smooth: Boolean) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int, selected: Boolean) {}
    override fun onPageUnSelected(pageInfo: PageInfo2) {}
    override fun onScrollToItemStart(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {}
}
