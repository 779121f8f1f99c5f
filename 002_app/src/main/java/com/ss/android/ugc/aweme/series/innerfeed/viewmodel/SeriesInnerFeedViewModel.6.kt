/*
 * Keeps the series inner-feed state and handles its paging and list edits. onLoadLatest reloads
 * from the pager's first page. onLoadMore either takes the limited-free fetch or refreshes anchors
 * and loads the next page. On an init_fetch, applyFirstEpisodeButton and copyAnchorsFromCurrent
 * copy button and anchor data from currentAweme onto the matching list item. applyRealtimeAdMerge
 * consumes pendingAdMerge once per call, inserts the ad into the merged list, records it in
 * adMergeRegistry, and publishes the resulting position on positionEvents. countAdGap measures how
 * far a video sits from the nearest qualifying ad.
 */
package com.ss.android.ugc.aweme.series.innerfeed.viewmodel

import app.ui.AdMergeRegistry
import app.ui.AdMergeState
import app.ui.AdShownRecorder
import app.ui.AnchorsRefresher
import app.ui.AppDiffProtocolHolder
import app.ui.AwemeListItem2
import app.ui.CollectionFeedPresenter
import app.ui.EventStream
import app.ui.FeedEventListener3
import app.ui.FeedItemWrapper2
import app.ui.LazyValue
import app.ui.ListHelper
import app.ui.LoadResult
import app.ui.LongParser
import app.ui.MathUtils2
import app.ui.MiniDramaButtonChecker
import app.ui.PagingState
import app.ui.PendingAdMerge
import app.ui.ResultCancelled
import app.ui.SeriesFeatureHolder
import app.ui.ServiceLocator3
import app.ui.SettingsManager2
import app.ui.StringBuilderUtils
import app.ui.UserService2
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.banner.StandardButtonContainerStruct
import com.ss.android.ugc.aweme.feed.model.banner.StandardComponentInfo
import com.ss.android.ugc.aweme.model.PaidVideoItem

class SeriesInnerFeedViewModel : BaseDetailShareVM(), CollectionFeedPresenter, FeedEventListener3 {
    /**
     * 合集会话 ID，合并广告时写入广告的额外参数。
     */
    var innerSessionId: String? = null;

    /**
     * 合集分类标识。
     */
    var category: SeriesCategory? = null;

    // 当前视频，init_fetch 时向列表中的同一视频复制按钮与锚点数据
    var currentAweme: Aweme? = null;

    // 是否复制锚点数据
    var anchorsEnabled: Boolean = false;

    // 加载更多前刷新
    val anchorsScene: LazyValue<AnchorsRefresher>;

    // 分页状态（供 onLoadMore 判断是否走限免加载）
    val pagingState: LazyValue<PagingState>;

    // 待处理的广告合并信息，applyRealtimeAdMerge 消费后置 null
    var pendingAdMerge: PendingAdMerge? = null;

    // 广告合并注册表
    val adMergeRegistry: AdMergeRegistry;

    // 已展示视频记录
    val adShownRecorder: AdShownRecorder;

    // 广告合并后的位置事件
    val positionEvents: EventStream<Int>;

    /** 加载锁：为 true 时不走限免加载。 */
    var loadBlocked: Boolean = false;

    /**
     * 计算 aweme 与前后最近的满足条件的广告之间的视频数，取较小者。
     * @param aweme 当前视频
     * @param isAd 判断该广告是否计入
     * @return 两侧都没有满足条件的广告时返回 -1
     */
    fun countAdGap(aweme: Aweme, isAd: (Aweme) -> Boolean): Int {
        // Returns -1 when there is no list or the video is not in it, the same value used when no
        // ad is found.
        val awemeLists = curAwemes ?: return -1;
        val index = awemeLists.indexOfFirst { it.payload.aweme?.aid == aweme.aid };
        if (index < 0) return -1;

        // 向前查找（含当前位置）
        var prevFound = false;
        var prevGap = 0;
        var i = index;
        while (i >= 0) {
            val item = ListProtector.get(awemeLists, i).payload.aweme;
            // Items without an aweme are skipped and add nothing to either gap.
            if (item != null) {
                if (item.isAd && isAd(item)) {
                    prevFound = true;
                    break;
                }
                prevGap++;
            }
            i--;
        }

        // 向后查找
        var nextFound = false;
        var nextGap = 0;
        for (j in index + 1 until awemeLists.size) {
            val item = ListProtector.get(awemeLists, j).payload.aweme;
            if (item != null) {
                // This walk tests isAdTraffic, while the backward walk tests isAd.
                if (item.isAdTraffic && isAd(item)) {
                    nextFound = true;
                    break;
                }
                nextGap++;
            }
        }

        // If only one side has a qualifying ad, that side's gap is returned. If neither has one,
        // the result is -1.
        if (!prevFound) {
            return if (nextFound) nextGap else -1;
        }
        if (!nextFound) {
            return prevGap;
        }
        return minOf(prevGap, nextGap);
    }

    /**
     * init_fetch 时把当前视频的首集按钮复制到列表中的同一视频上。
     */
    fun applyFirstEpisodeButton(startFrom: String?, episode: FeedItemWrapper2) {
        // The guide setting is read first, so a value of 0 stops the method before any other check
        // runs.
        val guide = SettingsManager2.getInstance().getInt(
            31744,
            1,
            "short_drama_first_episode_guide",
            true,
        );
        if (guide != 2 && guide == 0) return;
        if (startFrom != "init_fetch") return;
        val srcAweme = currentAweme ?: return;
        val dstAweme = episode.payload.aweme ?: return;
        // Data is copied only onto the list item with the same aid as currentAweme.
        if (dstAweme.aid != srcAweme.aid) return;

        val srcInfo = srcAweme.standardComponentInfo ?: return;
        val srcContainer: StandardButtonContainerStruct? = srcInfo.buttonContainer;
        val firstEpBtn = srcContainer?.buttons?.firstOrNull { btn ->
            btn.key?.componentKey == "bottom_button_mini_drama_first_episode_button"
        };

        // The button is added only if the source has the first-episode button and the target does
        // not have one yet, so repeated calls do not duplicate it.
        if (srcContainer != null && firstEpBtn != null && !MiniDramaButtonChecker.hasFirstEpisodeButton(dstAweme)) {
            val curInfo = dstAweme.standardComponentInfo;
            val newInfo = if (curInfo != null) {
                val curContainer = curInfo.buttonContainer;
                // If the target has no container, the source container is copied with only the
                // first-episode button. Otherwise the button is placed ahead of the target's
                // existing buttons.
                val newContainer = if (curContainer == null) {
                    srcContainer.copy(listOf(firstEpBtn), srcContainer.enableStandardButton)
                } else {
                    curContainer.copy(
                        ListHelper.prepend(firstEpBtn, curContainer.buttons ?: emptyList()),
                        curContainer.enableStandardButton,
                    )
                };
                // Every other field of the target's component info is carried over unchanged, and
                // only the button container is replaced.
                curInfo.copy(
                    curInfo.bannerEnabled,
                    curInfo.metaInfoContainer,
                    newContainer,
                    curInfo.highTag,
                    curInfo.bottomTag,
                    curInfo.metaTag,
                    curInfo.infoBarContainer,
                )
            } else {
                // If the target has no component info at all, a new one is built with banner
                // disabled and only the copied button container set.
                StandardComponentInfo(
                    false,
                    null,
                    srcContainer.copy(listOf(firstEpBtn), srcContainer.enableStandardButton),
                    null,
                    null,
                    null,
                    null,
                )
            };
            dstAweme.standardComponentInfo = newInfo;
        }
        // This runs even when no button was added, as long as the earlier checks passed. The
        // target's model map is replaced with the source's, but only if the target has component
        // info.
        dstAweme.standardComponentInfo?.clientStandardModelMap = srcInfo.clientStandardModelMap;
    }

    /**
     * init_fetch 时把当前视频的锚点数据复制到列表中的同一视频上。
     */
    fun copyAnchorsFromCurrent(startFrom: String?, episode: FeedItemWrapper2) {
        // The feature flag takes precedence over every other condition.
        if (SeriesFeatureHolder.skipAnchorCopy.value) return;
        val srcAweme = currentAweme;
        if (
            srcAweme == null ||
            !anchorsEnabled ||
            startFrom != "init_fetch" ||
            episode.payload.aweme?.aid != srcAweme.aid
        ) return;
        val anchors = srcAweme.anchors;
        // A null or empty anchor list from the source never overwrites the target's anchors.
        if (!anchors.isNullOrEmpty()) {
            episode.payload.aweme?.anchors = srcAweme.anchors;
        }
    }

    override suspend fun onLoadLatest(during: Int): LoadResult<Int> {
        StringBuilderUtils.log(
            StringBuilderUtils.obtain().append("InnerFeed VM - onLoadLatest - ")
                .append(during)
                .append("  - ")
                .append(collectionDetail?.payment?.name)
        );
        // Uses the first page of the pager's current request, with isNext false.
        val startPage = feedRequester.pager.request.current().firstPage;
        return loadPage(isNext = false, page = startPage, pageSnapshot = false);
    }

    override suspend fun onLoadMore(during: Int): LoadResult<Int> {
        StringBuilderUtils.log(
            StringBuilderUtils.obtain().append("InnerFeed VM - onLoadMore - ")
                .append(during)
                .append(" - ")
                .append(collectionDetail?.payment?.name)
        );
        // The prefetch is triggered before the login check, so it also runs for users who are not
        // logged in.
        AppDiffProtocolHolder.getInstance().prefetch();
        if (!(ServiceLocator3.current() as UserService2).isLogin) {
            return ResultCancelled("not login");
        }
        // The limited-free path needs all six conditions at once: pager not exhausted, loading not
        // blocked, mini-drama category, more pages, no load in flight, and a detail model marked
        // limited-free.
        val notExhausted = !feedRequester.pager.isExhausted && !loadBlocked;
        val isMiniDrama = category == SeriesCategory.MINI_DRAMA;
        val hasMore = pagingState.value.hasMore;
        val notLoading = !pagingState.value.isLoading;
        val hasDetail = collectionDetailModel != null;
        val limitedFree = collectionDetailModel?.isLimitedFree == true;
        if (notExhausted && isMiniDrama && hasMore && notLoading && hasDetail && limitedFree) {
            return fetchLimitedFree();
        }
        // Anchors are refreshed only on the normal next-page path, not before the limited-free
        // fetch.
        anchorsScene.value.refresh();
        val nextPage = feedRequester.pager.request.current().nextPage;
        return loadPage(isNext = true, page = nextPage, pageSnapshot = false);
    }

    /**
     * 刷新后消费待合并的广告：目标视频前一个已是广告时不再插入，
     * 否则把广告插入到目标视频的位置并登记到注册表。
     */
    fun applyRealtimeAdMerge(
        mergedList: List<AwemeListItem2>,
        rawAwemeLists: List<AwemeListItem2>,
    ) {
        val pending = pendingAdMerge;
        var prevState: AdMergeState? = null;
        // The pending merge is cleared before any check, so each pending merge is attempted once
        // even if it is then skipped.
        pendingAdMerge = null;
        if (pending == null) return;
        val sessionId = innerSessionId ?: return;
        val entry = adMergeRegistry.find(pending.key, sessionId);
        // Only registry entries still in the PENDING state are merged.
        if (entry == null || entry.state != AdMergeState.PENDING) return;

        // 目标视频已展示过时不合并
        val awemeId = pending.awemeId;
        if (!awemeId.isNullOrEmpty() && adShownRecorder.shownAwemeIds.contains(awemeId)) return;
        // A pending merge whose slot index is 1 is dropped.
        if (pending.slotIndex == 1) return;
        val adAweme = entry.aweme ?: return;

        // 新数据中已有广告时不合并
        if (rawAwemeLists.any { it.payload.aweme?.isAd == true }) return;

        var index = mergedList.indexOfFirst { item -> item.payload.aweme?.aid == pending.awemeId };
        if (index < 0) return;

        val prevIndex = index - 1;
        val prevAweme = if (prevIndex >= 0) {
            ListProtector.get(mergedList, prevIndex).payload.aweme;
        } else {
            null;
        };
        // When the item just before the target is already an ad, nothing is inserted. The reported
        // index stays on the target if that earlier ad is recorded as WATCHED for this session. In
        // every other case it moves to the earlier ad.
        if (prevAweme != null && prevAweme.isAd) {
            // 前一个已是广告：不移动 a
            val prevAid = prevAweme.aid ?: "";
            var prevWatched = false;
            if (sessionId.isNotEmpty() && prevAid.isNotEmpty()) {
                val entries = adMergeRegistry.entriesBySession[sessionId];
                if (entries != null) {
                    prevState = entries.firstOrNull { it.adAid == prevAid }?.state;
                }
                if (prevState == AdMergeState.WATCHED) {
                    prevWatched = true;
                } else {
                    index = prevIndex;
                }
            } else {
                index = prevIndex;
            }
            StringBuilderUtils.log(
                StringBuilderUtils.obtain().append("[applyRealtimeAdMergeOnRefresh] prev is ad b, bWatched=")
                    .append(prevWatched)
                    .append(", not move a")
            );
        } else {
            // Wraps the ad as a list item. Its numeric id comes from parsing the aid and falls
            // back to 0.
            val newItem = AwemeListItem2(
                PaidVideoItem(
                    LongParser.parse(adAweme.aid) ?: 0L,
                    false,
                    false,
                    adAweme,
                    null,
                    false,
                    0L,
                    0L,
                    0L,
                    0,
                    false,
                    0,
                ),
            );
            val awemeRawAd = adAweme.awemeRawAd;
            if (awemeRawAd != null) {
                // Tags the ad's raw data with the session id so it carries the series session.
                awemeRawAd.addReusableExtraParam("inner_series_session_id", sessionId);
            }
            // Inserting at the target's index places the ad directly before the target, which
            // moves down to index+1.
            ListProtector.add(mergedList, MathUtils2.clamp(index, 0, mergedList.size), newItem);
            // The ad is recorded one slot earlier than the pending slot. For example, a pending
            // slot of 3 is recorded as 2.
            adMergeRegistry.record(
                pending.slotIndex - 1,
                sessionId,
                adAweme.aid ?: "",
            );
            StringBuilderUtils.log(
                StringBuilderUtils.obtain().append("[applyRealtimeAdMergeOnRefresh] merged a at index=")
                    .append(index)
                    .append(" adAid=")
                    .append(adAweme.aid)
                    .append(" newSlot=")
                    .append(pending.slotIndex - 1)
            );
        }
        // Both branches publish the final index and then rebuild slot labels for the merged list.
        positionEvents.onNext(index);
        buildSlotLabels(adAweme.aid, mergedList);
    }
}
