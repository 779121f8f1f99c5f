/*
 * Runs the request's uid filter over the scene's latest fetched awemes and the cached skylight
 * items, then builds one item list in the layout the resolver picks. The filtered awemes become a
 * story-side result through SkylightCacheManager.buildFeed, and the filtered items become a
 * completed pull-side result. Modes 1 and 2 combine the two through
 * SkylightCache.buildMergeResult, while any other mode merges them inline. Every branch ends by
 * calling SkylightCache.prependAvatar and stamping the mode on the returned result. Mode 2 also
 * rewrites SkylightCache.userMap and may set flagMap, so the next non-loadMore getCachedResult
 * serves the cache.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

/**
 * 天窗 Feed 合并器
 * 把最新一次拉到的天窗记录([SkylightRecord])与本地缓存([SkylightCache.cacheMap])经 uid 过滤器过滤后，
 * 按 resolver 给出的合并模式合并为最终的 ListItem 列表。
 *
 * - 无记录、无过滤器或过滤结果为 null 时返回 null
 * - 过滤结果会覆盖记录中的视频和缓存
 */
object SkylightFeedMerger {

    fun mergeFeed(request: FeedRequest, requestId: String, fromMode: Int): List<ListItem>? {
        // Without a record for this scene there is nothing to merge, so null is returned before
        // the cache or the filter is touched.
        val record = SkylightCacheManager.recordMap()[request.scene] ?: return null

        val cacheItems = SkylightCache.cacheMap[request.scene] ?: emptyList()
        request.uidFilter?.also { filter ->
            val filterResult = filter.filter(FeedPair(record.awemes, cacheItems), requestId)
            if (filterResult != null) {
                // The record's aweme list is refilled in place rather than replaced; buildFeed
                // below receives a separate copy of the filtered awemes.
                record.awemes.clear()
                record.awemes.addAll(filterResult.awemes)
                SkylightCache.cacheMap[request.scene] = filterResult.items
                val skylightItem = SkylightCacheManager.buildFeed(request.scene, ArrayList(filterResult.awemes), true)
                // record.total reaches the resolver as this result's mergeMode; the mode stamped
                // at the end of each branch goes on the merged result, not on this one.
                val skylightResult = SkylightResult2(
                    LoadState.SUCCESS,
                    skylightItem,
                    record.cursor,
                    error = null,
                    mergeMode = record.total,
                )
                skylightResult.extra = record.extra
                val pullResult = SkylightResult2(LoadState.COMPLETE, filterResult.items, "0", error = null)
                val scene = request.scene
                return when (SkylightRepo.instance().resolver().resolve(filterResult.items, scene, skylightResult.mergeMode)) {
                    1 -> {
                        // skylightResult is SUCCESS and pullResult is COMPLETE, so the merge ends
                        // as SUCCESS with nextToken and extra from the story side. Its
                        // primaryItems are the filtered cache items, and its secondaryItems are
                        // the built story feed.
                        val mergeResult = SkylightCache.buildMergeResult(skylightResult, pullResult)
                        val splitScene = SkylightRepo.instance().resolver().split(scene, 1, mergeResult.primaryItems, null, { it is AwemeItem })
                        val pinnedCardItems = splitScene.first
                        val remainingItems = splitScene.second

                        if (pinnedCardItems.isNotEmpty()) {
                            SkylightTracker.saveSkylightCount(1)
                        }

                        // 去掉与置顶部分同一用户的卡片
                        val pinnedUids = UidUtils.getUids(pinnedCardItems)
                        // Example: pinned holds a card for uid A, the story side has cards A and
                        // B, and the remaining part has B and C. Inserted keeps B, authors keeps
                        // C, and the list becomes pinned A, B, C; items that are not cards pass
                        // both filters.
                        val insertedCardItems = mergeResult.secondaryItems.filter {
                            !(it is CardCell && ListUtils2.contains(it.user?.uid, pinnedUids))
                        }
                        val insertedUids = UidUtils.getUids(insertedCardItems)
                        val authorsToInsert = remainingItems.filter {
                            !(it is CardCell && ListUtils2.contains(it.user?.uid, insertedUids))
                        }

                        // This is the empty list buildMergeResult created, so the three addAll
                        // calls fix the order: pinned, inserted, remaining.
                        val finalItems = mergeResult.result.items
                        finalItems.addAll(pinnedCardItems)
                        finalItems.addAll(insertedCardItems)
                        finalItems.addAll(authorsToInsert)
                        // prependAvatar inspects the first story-side item after the list is
                        // filled; it may remove it from the result, move it to the front, or
                        // insert the current user's avatar first.
                        SkylightCache.prependAvatar(scene, skylightResult, mergeResult.result, true)
                        mergeResult.result.mergeMode = 1
                        mergeResult.result.items
                    }

                    2 -> {
                        val mergeResult = SkylightCache.buildMergeResult(skylightResult, pullResult)
                        // The scene's uid map is emptied at the start of every mode-2 merge and
                        // refilled at the end with the uids of the list this call returns.
                        val userMapForSecond = (SkylightCache.userMap.getOrPut(scene) { ConcurrentHashMap() })
                        userMapForSecond.clear()
                        val pair = SkylightRepo.instance().resolver().split(scene, 2, mergeResult.primaryItems, null, null)
                        val primaryItem = pair.first
                        val secondaryItem = pair.second

                        val primaryUids = UidUtils.getUids(primaryItem)
                        // 只保留未出现在 primaryItem 中、也未记录过的用户卡片
                        val uniqueUsersBeforeFilter = ArrayList<ListItem>()
                        // Only CardCells with a non-null uid can pass, so other story-side item
                        // types are dropped here; matching RankCells are set to rank state 2
                        // before being kept.
                        for (item in mergeResult.secondaryItems) {
                            val uid = (item as? CardCell)?.user?.uid
                            if (uid != null && uid !in primaryUids && userMapForSecond[uid] == null) {
                                (item as? RankCell)?.setRankState(2)
                                uniqueUsersBeforeFilter.add(item)
                            }
                        }
                        if (uniqueUsersBeforeFilter.isNotEmpty()) {
                            SkylightTracker.saveSkylightCount(2)
                        }
                        val uids = UidUtils.getUids(uniqueUsersBeforeFilter)
                        val curUserId = AccountServiceHolder.getAccountService().curUserId
                        // Items that are not cards always pass; a card is dropped when its uid is
                        // among the kept story cards or equals the current account id.
                        val otherItem = secondaryItem.filter { item ->
                            if (item is CardCell) {
                                !ListUtils2.contains(item.user?.uid, uids) && item.user?.uid != curUserId
                            } else {
                                true
                            }
                        }
                        val finalItems = mergeResult.result.items
                        finalItems.addAll(primaryItem)
                        // skylightResult is SUCCESS here, so this reduces to otherItem being
                        // empty. In that case only the primary part is returned, and flagMap marks
                        // the scene so the next non-loadMore getCachedResult hands out cacheMap
                        // once.
                        if (otherItem.isEmpty() && skylightResult.state != LoadState.COMPLETE) {
                            SkylightCache.flagMap[scene] = true
                        } else {
                            finalItems.addAll(uniqueUsersBeforeFilter)
                            finalItems.addAll(otherItem)
                        }
                        //storeUser
                        val itemUIds = UidUtils.getUids(finalItems)
                        userMapForSecond.putAll(itemUIds.associateWith { 1 })
                        val updateUsers = mergeResult.result.items.filter {
                            userMapForSecond[(it as? CardCell)?.user?.uid] == null
                        }
                        SkylightCache.prependAvatar(scene, skylightResult, mergeResult.result, true)
                        mergeResult.result.mergeMode = 2
                        mergeResult.result.items
                    }

                    else -> {
                        // Mode 0 and any unrecognised value: the filtered cached items come first,
                        // followed by the built story feed, and the state ends as SUCCESS with the
                        // story side's token and extra.
                        val list = ArrayList<ListItem>()
                        val mergeResult: SkylightResult2 = SkylightResult2(LoadState.SUCCESS, list, "0", error = null)
                        when (pullResult.state) {
                            LoadState.SUCCESS,
                            LoadState.COMPLETE,
                            -> {
                                mergeResult.state = pullResult.state
                                list.addAll(filterResult.items)
                            }
                            LoadState.FAIL -> {
                                mergeResult.state = LoadState.FAIL
                                mergeResult.error = Exception("get live skylight failed")
                            }
                        }

                        when (skylightResult.state) {
                            LoadState.SUCCESS,
                            LoadState.COMPLETE,
                            -> {
                                mergeResult.state = skylightResult.state
                                list.addAll(skylightItem)
                                mergeResult.nextToken = skylightResult.nextToken
                                mergeResult.extra = skylightResult.extra
                            }
                            LoadState.FAIL -> {
                                if (mergeResult.state == LoadState.FAIL) mergeResult.error = Exception("get live skylight failed, get story skylight failed")
                            }
                        }

                        // Users are the AwemeUserItems of the scene's cache, with the filtered
                        // items as the fallback when the cache is null or empty.
                        val cachedItems = SkylightCache.cacheMap[scene]
                        val users = if (!cachedItems.isNullOrEmpty()) cachedItems.filterIsInstance<AwemeUserItem>().let { ListUtils2.toIterable(it) } else filterResult.items.filterIsInstance<AwemeUserItem>().let { ListUtils2.toIterable(it) }

                        // 作者已在用户卡片中出现的视频
                        val listNto = skylightResult.items.filterIsInstance<AwemeItem>().filter { awemeItem ->
                            users.any { user -> AwemeUtils.getAuthorUid(awemeItem.aweme) == user.interestUser.user.uid }
                        }
                        // Story awemes whose author already has a user card are removed from the
                        // returned list and also passed to SkylightCacheManager.removeAweme for
                        // this scene.
                        if (listNto.isNotEmpty()) {
                            mergeResult.items.removeAll(listNto)
                            listNto.forEach {
                                SkylightCacheManager.removeAweme(scene, it.aweme)
                            }
                        }
                        SkylightCache.prependAvatar(scene, skylightResult, mergeResult, true)
                        mergeResult.mergeMode = 0
                        mergeResult.items
                    }
                }
            }
        }

        // Reached when the request has no uid filter or the filter returns null.
        return null
    }
}
