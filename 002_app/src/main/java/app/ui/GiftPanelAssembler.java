/*
 * Turns a list of gift pages into a filtered page list, a per-tab snapshot of panel items and a
 * page index. assemble first applies gift-level rules through the shared filter manager and, when
 * a room is given, page-level rules. It then builds one ordered item list for the type-1 page,
 * layering sponsor data, pins, a goal gift, viewer wishes, a fast gift, match-game headers and
 * several arranger passes, plus a second list for the type-17 page ordered by force-insert
 * priorities. Each displayable page then gets a tab entry keyed by page type, and a snapshot is
 * returned only when all of them got one.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.FreqLimitGiftOption;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftClientForceInsertMigrateSettings;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftHeartMeAndListRequestSettings;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelHeartMeReorderIdsSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class GiftPanelAssembler {

    public final GiftFilterStore giftFilter;
    /**
     * Supplies the data channel that viewer-wish status is read from during assembly.
     */
    public final GiftPanelContext2 context;

    public GiftPanelAssembler(GiftFilterStore giftFilter, GiftPanelContext2 context) {
        this.giftFilter = giftFilter;
        this.context = context;
    }

    /**
     * Static entry point that takes the assembler explicitly. Null or empty input returns an empty
     * list with a null snapshot and a null index. Input that filters down to nothing returns an
     * empty list and a null snapshot but keeps the index built during filtering.
     */
    public static AssembleResult assemble(GiftPanelAssembler assembler, List<GiftPage> pages, Room room, SessionInfo2 sessionInfo) {
        // The sort type handed to CartItemSorter later; it starts as DEFAULT and is not reassigned
        // in this method.
        GiftPanelState7 sortType = GiftPanelState7.DEFAULT;
        if (pages != null && !pages.isEmpty()) {
            FilterResult filterResult;
            if (pages.isEmpty()) {
                Logger7.w("GiftMVI.UC.Filter", "[UseCase] FilterGifts - empty input");
                filterResult = new FilterResult(CollectionsKt.emptyList(), new GiftPageIndex());
            } else {
                Logger7.i("GiftMVI.UC.Filter", "[UseCase] FilterGifts start - pages=" + pages.size());
                List giftRules = GiftFilterRules.getGiftRules();
                // Gift-level rules run first, keyed by the room id, or by 0L when there is no
                // room.
                GiftManager.Companion.getInstance().getFilterManager().filter(room != null ? room.getId() : 0L, pages, giftRules);
                // Without a room the page rules are skipped, and the input list serves both as the
                // index source and as the output.
                if (room == null) {
                    GiftPageIndex index = new GiftPageIndex();
                    index.update(pages, pages);
                    filterResult = new FilterResult(pages, index);
                } else {
                    List<GiftPage> outputPages = GiftPageFilter.filterPages(pages, GiftFilterRules.getPageRules());
                    Logger7.i("GiftMVI.UC.Filter", "[UseCase] FilterGifts done - output pages=" + outputPages.size());
                    GiftPageIndex index = new GiftPageIndex();
                    // The index is given both the original and the filtered pages, so callers can
                    // relate one to the other.
                    index.update(pages, outputPages);
                    filterResult = new FilterResult(outputPages, index);
                }
            }
            List<GiftPage> filteredPages = filterResult.items;
            if (filteredPages.isEmpty()) {
                return new AssembleResult(CollectionsKt.emptyList(), null, filterResult.index);
            } else {
                Logger7.i("GiftMVI.UC.Assemble", "AssembleGiftPages - using filtered pages=" + filteredPages.size());

                List<GiftPage> batchPages = filteredPages;
                GiftPage firstPage = null;
                // Only the first page of type 1 is used; later pages of that type get no panel
                // build.
                for (GiftPage page : batchPages) {
                    if (page.pageType == 1) {
                        firstPage = page;
                        break;
                    }
                }

                AssembledPanel firstPageData = null;
                if (firstPage != null) {
                    GiftPage secondPage = null;
                    // The first type-17 page supplies gifts for wish items missing from the panel,
                    // and also becomes the second item list.
                    for (GiftPage page : batchPages) {
                        if (page.pageType == 17) {
                            secondPage = page;
                            break;
                        }
                    }

                    GiftPanelContext2 panelContext = assembler.context;
                    ExtraParams4 panelBuildMetadata = sessionInfo.panelBuildMetadata;
                    // Raw list because it later also holds header wrappers (CartItemKindSix/Seven)
                    // besides gift items.
                    LinkedList panelList = new LinkedList();
                    SponsorFilterData sponsorFilterData = null;
                    // Sponsor info and pinned ids are fetched once here and reused for every gift
                    // in the loop below.
                    if (firstPage.pageType == 1) {
                        Map sponsorInfoMap = SponsorInfoParser.getSponsorInfoMap();
                        Set pinnedGiftIds = PrivacySettings.v1.getPinnedGiftIds();

                        sponsorFilterData = new SponsorFilterData(sponsorInfoMap, pinnedGiftIds);
                    }

                    long currentGoalGiftId = GameManager.currentGoalGiftId();
                    // When the force-insert-match-only strategy is on, the goal gift keeps its
                    // natural position instead of being pulled to the front.
                    boolean insertGoalGiftFirst = !LiveGiftClientForceInsertMigrateSettings.INSTANCE.enableStrategyForceInsertMatchGiftOnly();
                    GiftListItem goalGiftItem = null;
                    List<Gift> gifts = firstPage.gifts;

                    for (Gift gift : gifts != null ? gifts : CollectionsKt.<Gift>emptyList()) {
                        GiftListItem item = GiftListItemFactory.fromGift(gift);
                        if (sponsorFilterData != null) {
                            // Uses the preloaded map when present; otherwise parses sponsor info
                            // gift by gift.
                            Gift.GiftSponsorInfo giftSponsorInfo = sponsorFilterData.sponsorInfoMap != null
                                    ? (Gift.GiftSponsorInfo) ((Map) sponsorFilterData.sponsorInfoMap).get(gift.id)
                                    : SponsorInfoParser.getSponsorInfo(gift.id, null);

                            Long expiry = null;
                            if (giftSponsorInfo != null) {
                                expiry = giftSponsorInfo.leftCountToSponsor;
                            }

                            // expiry takes the sponsor leftCountToSponsor value, falling back to 0
                            // when the gift has no sponsor info or the value is null.
                            item.expiry = expiry != null ? expiry : 0L;

                            if (sponsorFilterData.pinnedGiftIds.contains(gift.id)) {
                                item.isPinned = true;
                            }
                        }

                        // Flags isMusic on the item whose gift id equals the metadata
                        // pinnedGiftId.
                        if (panelBuildMetadata != null && panelBuildMetadata.pinnedGiftId != null) {
                            long giftId = gift.id;
                            Long pinnedGiftId = panelBuildMetadata.pinnedGiftId;
                            if (pinnedGiftId != null && giftId == pinnedGiftId) {
                                item.isMusic = true;
                            }
                        }

                        GiftItemDecorator.decorate(gift, item);
                        // The tip message is bound only to the gift that matches the metadata
                        // triggerGiftId.
                        if (panelBuildMetadata != null && gift.id == panelBuildMetadata.triggerGiftId) {
                            GiftTipBinder.bindTipMessage(item, panelBuildMetadata.tipMessage);
                        }

                        // The goal gift is held aside and added to the front after the loop. For
                        // example, with goal id 42 and gifts [10, 42, 11], the list becomes [42,
                        // 10, 11].
                        if (!insertGoalGiftFirst || currentGoalGiftId <= 0L || gift.id != currentGoalGiftId) {
                            panelList.addLast(item);
                        } else {
                            goalGiftItem = item;
                        }
                    }

                    if (goalGiftItem != null) {
                        panelList.addFirst(goalGiftItem);
                    }

                    // Gift ids from the frequently-used and favourite lists are collected here and
                    // later kept only if they appear in the panel.
                    List<Gift> frequentlyUsedGifts = firstPage.frequentlyUsedGifts;
                    Collection<Long> frequentlyUsedGiftIds;
                    if (frequentlyUsedGifts != null) {
                        ArrayList<Long> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(frequentlyUsedGifts, 10));
                        for (Gift gift1 : frequentlyUsedGifts) {
                            ids.add(gift1.id);
                        }
                        frequentlyUsedGiftIds = ids;
                    } else {
                        frequentlyUsedGiftIds = CollectionsKt.emptyList();
                    }
                    List<Gift> favouriteGifts = firstPage.favouriteGifts;
                    List<Long> favouriteGiftIds;
                    if (favouriteGifts != null) {
                        ArrayList<Long> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favouriteGifts, 10));
                        for (Gift gift1 : favouriteGifts) {
                            ids.add(gift1.id);
                        }
                        favouriteGiftIds = ids;
                    } else {
                        favouriteGiftIds = CollectionsKt.emptyList();
                    }

                    // Gates diff computation, the heart-me reorder and the live-goal move further
                    // down.
                    boolean isFirstPage = (firstPage.pageType == 1);

                    boolean hasMatchingWishGifts = false;

                    // Check if viewer is being wished
                    DataChannel channel = panelContext.channel;
                    ViewerWishesData wishesData = null;
                    List<Long> wishGiftIds = null;

                    // Wish ids are taken only when the channel holds picks with a non-empty id
                    // list.
                    if (channel != null) {
                        wishesData = (ViewerWishesData) channel.get(ViewerWishesStatus.class);
                        if (wishesData != null && wishesData.picks != null
                                && wishesData.picks.wishGiftIds != null
                                && !wishesData.picks.wishGiftIds.isEmpty()) {
                            wishGiftIds = wishesData.picks.wishGiftIds;
                        }
                    }

                    // Wish reordering needs both wish ids and creator info saying this viewer is a
                    // wish audience.
                    if (wishesData != null) {
                        ViewerWishesCreatorInfo creatorInfo = wishesData.creatorInfo;
                        if (creatorInfo != null && creatorInfo.isViewerWishAudience()) {
                            hasMatchingWishGifts = true;
                        }
                    }

                    // Page ordering runs before the wish, fast-gift and local-currency moves, so
                    // those moves can place items ahead of it.
                    GiftListArranger.applyPageOrdering(firstPage, panelList, new CreatePanelReference(panelContext));

                    if (hasMatchingWishGifts && wishGiftIds != null && !wishGiftIds.isEmpty()) {
                        // Build gift-id → item lookup
                        Map<Long, GiftListItem> panelGiftIndex = new HashMap<>(panelList.size());
                        // Only items whose data is a Gift are indexed; header or other items are
                        // ignored.
                        for (GiftListItem listItem : (LinkedList<GiftListItem>) panelList) {
                            GiftData itemData = listItem != null ? listItem.data : null;
                            Gift giftData = itemData instanceof Gift ? (Gift) itemData : null;
                            if (giftData != null) panelGiftIndex.put(giftData.id, listItem);
                        }

                        // Build full-page gift-id → Gift lookup from secondPage
                        LinkedHashMap<Long, Gift> secondPageGiftIndex = null;
                        List<Gift> secondPageGifts;
                        // Built only when a type-17 page with gifts exists; otherwise wish ids
                        // absent from the panel are simply logged.
                        if (secondPage != null && (secondPageGifts = secondPage.gifts) != null) {
                            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(secondPageGifts, 10));
                            secondPageGiftIndex = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                            for (Gift g : secondPageGifts) {
                                secondPageGiftIndex.put(g.id, g);
                            }
                        }

                        List<GiftListItem> wishGiftItems = new LinkedList<>();
                        // Each wish id either moves its existing panel item, creates a new item
                        // from the type-17 page, or is logged and skipped. For example, wishes [5,
                        // 7, 9] with 5 in the panel, 7 only on the type-17 page and 9 nowhere end
                        // with 5 then the new 7 at the front.
                        for (Long giftId : wishGiftIds) {
                            GiftListItem foundInPanel = panelGiftIndex.get(giftId);
                            if (foundInPanel != null) {
                                wishGiftItems.add(foundInPanel);
                                // LinkedList.remove(Object) drops only the first matching element,
                                // so the item isn't left duplicated after re-insertion.
                                panelList.remove(foundInPanel);
                                continue;
                            }
                            // Not in panel — look up in the full page gifts
                            Gift fullPageGift = secondPageGiftIndex != null ? secondPageGiftIndex.get(giftId) : null;
                            if (fullPageGift != null) {
                                wishGiftItems.add(GiftListItemFactory.fromGift(fullPageGift));
                            } else {
                                Logger7.w("GiftMVI.UC.Build", "[UseCase] PanelBuild viewer wish gift missing - giftId=" + giftId);
                            }
                        }
                        // Reversed so that adding each to the front keeps the wish order
                        Collections.reverse(wishGiftItems);
                        for (GiftListItem wishItem : wishGiftItems) {
                            panelList.addFirst(wishItem);
                        }
                    }

                    // Normalization runs after the goal, wish and ordering steps have fixed the
                    // list contents.
                    GiftConstants2.normalize(panelList);
                    // The fast-gift move needs the feature flag and a room. Only
                    // GiftExtendedMessage items are compared against the fast gift id, and the
                    // first match is moved to the front.
                    if (GiftConfigHolder2.config.fastGiftEnabled && room != null) {
                        long roomId = room.getId();
                        Gift fastGift = GiftManager.Companion.getInstance().getFastGift(roomId);
                        if (fastGift != null) {
                            long fastGiftId = fastGift.id;
                            Object fastGiftItem = null;

                            for (Object candidate : panelList) {
                                GiftListItem listItem = (GiftListItem) candidate;
                                if (listItem instanceof GiftExtendedMessage
                                        && ((GiftExtendedMessage) listItem).gift.id == fastGiftId) {
                                    fastGiftItem = candidate;
                                    break;
                                }
                            }

                            if (fastGiftItem != null) {
                                panelList.remove(fastGiftItem);
                                panelList.addFirst(fastGiftItem);
                            }
                        }
                    }

                    // Runs after the fast-gift move, so its reordering is applied on top of that
                    // move.
                    GiftListArranger.moveLocalCurrencyGiftFirst(panelList);
                    Logger7.i("GiftMVI.UC.Build", "[UseCase] PanelBuild phase1 done - panelSize=" + panelList.size());

                    LinkedList secondPageItems;
                    // Without a type-17 page the second list stays empty, and the tab for type 17
                    // is built from the page itself.
                    if (secondPage == null) {
                        secondPageItems = new LinkedList();
                    } else {
                        List<Long> existingIds = new ArrayList();

                        // Sort keys of the current panel items are gathered, skipping null items
                        // and null keys, to filter the frequently-used and favourite ids.
                        for (GiftListItem giftItem : (LinkedList<GiftListItem>) panelList) {
                            if (giftItem != null) {
                                Long sortKey = giftItem.getSortKey();
                                if (sortKey != null) {
                                    existingIds.add(sortKey);
                                }
                            }
                        }

                        Set<Long> existingIdSet = ListUtils2.toSet(existingIds);
                        List<Long> frequentlyUsedIds = new ArrayList();

                        // Keeps only the frequently-used ids present in the panel, in their
                        // original order; favourites are filtered the same way below.
                        for (Long id : frequentlyUsedGiftIds) {
                            if (existingIdSet.contains(id)) {
                                frequentlyUsedIds.add(id);
                            }
                        }

                        List<Long> favouriteIds = new ArrayList();

                        for (Long id : favouriteGiftIds) {
                            if (existingIdSet.contains(id)) {
                                favouriteIds.add(id);
                            }
                        }

                        // Priorities come from the panel plus the filtered id lists and the wish
                        // ids; the second page is re-sorted only when at least one priority was
                        // produced.
                        Map<Long, Integer> forceInsertMap = GiftListArranger.buildForceInsertMap(
                                panelList,
                                frequentlyUsedIds,
                                favouriteIds,
                                CollectionsKt.emptyList(),
                                -1L,
                                wishGiftIds,
                                null,
                                null);

                        secondPageItems = new LinkedList();

                        // Second-page items are built fresh from the type-17 gifts, so they are
                        // separate objects from any panel items for the same gifts.
                        for (Gift g : secondPage.gifts != null ? secondPage.gifts : CollectionsKt.<Gift>emptyList()) {
                            secondPageItems.add(GiftListItemFactory.fromGift(g));
                        }

                        if (!forceInsertMap.isEmpty()) {
                            GiftListArranger.sortGiftsByPriority(secondPageItems, forceInsertMap);
                        }
                    }

                    // The first three lists are filled by computeDiff and the last by the
                    // match-game block. All four are then passed to the later arranger and sort
                    // steps.
                    ArrayList<Long> firstGiftIds = new ArrayList<>();
                    ArrayList<Long> freshGiftIds = new ArrayList<>();
                    ArrayList<Long> discountGiftIds = new ArrayList<>();
                    ArrayList<Long> matchGameGiftIds = new ArrayList<>();
                    boolean isMatchGamePage = GiftPanelContext2.isMatchGamePage(firstPage);
                    boolean hasUgDeco;
                    if (isFirstPage) {
                        // Works on a copy of the frequently-used ids, so the collection built
                        // above is not shared with the diff.
                        ItemDiffUtil.computeDiff(
                                firstPage,
                                panelList,
                                secondPageItems,
                                new ArrayList<>(frequentlyUsedGiftIds),
                                firstGiftIds,
                                freshGiftIds,
                                discountGiftIds,
                                null,
                                false,
                                isMatchGamePage);
                        GiftHaptics.trigger();
                        // On low-performance devices the three diff id lists are emptied, and
                        // hasUgDeco carries that outcome into the tab info.
                        hasUgDeco = ViewUtils3.isLowPerformance(null);
                        if (hasUgDeco) {
                            firstGiftIds.clear();
                            freshGiftIds.clear();
                            discountGiftIds.clear();
                        }

                        // Reorders heart-me gifts from the setting. Unparseable strings and ids
                        // already in freshGiftIds are skipped. Each remaining id's first panel
                        // item is moved to the end when its frequency limit is exhausted and the
                        // refresh time is still ahead.
                        if (LiveGiftHeartMeAndListRequestSettings.INSTANCE.enableReorderHeartMe()) {
                            String[] reorderIds = LiveGiftPanelHeartMeReorderIdsSetting.INSTANCE.getValue();
                            if (reorderIds.length != 0) {
                                List<Long> validIds = new ArrayList();
                                for (String idStr : reorderIds) {
                                    Long parsedId = IntParser.toLongOrNull(idStr);
                                    if (parsedId != null && !freshGiftIds.contains(parsedId)) {
                                        validIds.add(parsedId);
                                    }
                                }
                                for (long heartGiftId : validIds) {
                                    for (Object panelItem : panelList) {
                                        GiftListItem listItem = (GiftListItem) panelItem;
                                        GiftData itemData = listItem != null ? listItem.data : null;
                                        Gift gift = itemData instanceof Gift ? (Gift) itemData : null;
                                        if (gift != null && gift.id == heartGiftId) {
                                            if (panelItem != null) {
                                                Map<Long, FreqLimitInfo> freqLimitInfoList =
                                                        GiftManager.Companion.getInstance().getFreqLimitInfoList();
                                                if (freqLimitInfoList != null) {
                                                    FreqLimitInfo freqLimitInfo = freqLimitInfoList.get(heartGiftId);
                                                    if (freqLimitInfo != null) {
                                                        FreqLimitGiftOption option = GiftManager.Companion.getInstance()
                                                                .getFreqLimitOption(heartGiftId);
                                                        if (option != null && room != null) {
                                                            User owner = room.getOwner();
                                                            if (owner != null) {
                                                                long ownerId = owner.getId();
                                                                int remainingCount;
                                                                // Per-anchor limits are looked up by room owner id,
                                                                // falling back to the overall remaining count when
                                                                // that owner has no entry.
                                                                if (freqLimitInfo.perAnchor) {
                                                                    Integer limit = freqLimitInfo.anchorRemainingCounts.get(ownerId);
                                                                    remainingCount = limit != null ? limit : freqLimitInfo.remainingCount;
                                                                } else {
                                                                    remainingCount = freqLimitInfo.remainingCount;
                                                                }
                                                                // For example, a remaining count of 0 with a refresh
                                                                // timestamp later than Clock.now() sends the item to
                                                                // the end of the list; a positive count leaves it in
                                                                // place.
                                                                if (remainingCount <= 0 && option.refreshTimeStamp > Clock.now()) {
                                                                    panelList.remove(panelItem);
                                                                    panelList.add(panelItem);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Leaving the inner loop right after the first match
                                            // means the list just modified by remove/add is not
                                            // iterated further.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        hasUgDeco = false;
                    }

                    // Match-game layout. The fresh header goes in first at index
                    // freshGiftIds.size() + 1 (4 for three fresh ids), then the front header
                    // shifts it one further. Match-game gifts and a type-101 header are then added
                    // in front of everything.
                    if (GiftPanelContext2.isMatchGamePage(firstPage)) {
                        if (!freshGiftIds.isEmpty()) {
                            int headerIndex = freshGiftIds.size() + 1;
                            SettingItem freshHeaderItem = HeaderItemFactory.create(0, firstPage);
                            panelList.add(headerIndex, new CartItemKindSeven(freshHeaderItem));
                        }
                        SettingItem headerItem = HeaderItemFactory.create(0, firstPage);
                        panelList.addFirst(new CartItemKindSeven(headerItem));
                        List<Gift> matchGameGifts = null;
                        {
                            // matchGameGiftIds takes ids from the filtered list before ordering. A
                            // null from the manager or the filter leaves no match-game gifts.
                            List<Gift> matchGameGifts1 = GiftManager.Companion.getInstance().getMatchGameGifts(firstPage.pageType);
                            if (matchGameGifts1 != null) {
                                List<Gift> filtered = ListUtils2.filterGifts(matchGameGifts1);
                                if (filtered != null) {
                                    List<Gift> filteredGifts = filtered;
                                    for (Gift matchGift : filteredGifts) {
                                        matchGameGiftIds.add(matchGift.id);
                                    }
                                    List<Gift> sorted = ListUtils2.orderGifts(filteredGifts);
                                    matchGameGifts = sorted != null ? sorted : CollectionsKt.emptyList();
                                } else {
                                    matchGameGifts = CollectionsKt.emptyList();
                                }
                            } else {
                                matchGameGifts = CollectionsKt.emptyList();
                            }
                        }

                        // Each addFirst puts the gift ahead of the previous one, so the front of
                        // the list holds the ordered gifts in reverse; for example, [a, b] becomes
                        // b, a.
                        for (Gift matchGameGift : matchGameGifts) {
                            panelList.addFirst(GiftListItemFactory.fromGift(matchGameGift));
                        }
                        SettingItem matchGameHeaderItem = HeaderItemFactory.create(101, firstPage);
                        panelList.addFirst(new CartItemKindSix(matchGameHeaderItem));
                    }

                    // Stays -1 when the page is not type 1; otherwise it is the id returned by the
                    // live-goal move.
                    long liveGoalGiftId = -1L;
                    if (isFirstPage) {
                        liveGoalGiftId = GiftListArranger.moveLiveGoalGift(
                                panelList,
                                secondPageItems,
                                firstGiftIds,
                                freshGiftIds,
                                matchGameGiftIds,
                                true);
                    }

                    // Without metadata, forceRefresh is false and the target id is 0.
                    boolean forceRefresh = false;
                    long targetGiftId = 0L;
                    if (panelBuildMetadata != null) {
                        forceRefresh = panelBuildMetadata.forceRefresh;
                        targetGiftId = panelBuildMetadata.targetGiftId;
                    }

                    // Target-gift move, minute-game placement and sticky ordering run in this
                    // order; the sticky pass gets the trigger gift id, or null without metadata.
                    GiftListArranger.moveGiftAtIndex(
                            panelList,
                            firstGiftIds,
                            freshGiftIds,
                            matchGameGiftIds,
                            forceRefresh,
                            targetGiftId);
                    MinuteGameUtils.applyMinuteGame(panelList, forceRefresh, targetGiftId);
                    GiftListArranger.applyStickyOrder(
                            panelList,
                            firstGiftIds,
                            freshGiftIds,
                            matchGameGiftIds,
                            panelBuildMetadata != null
                                    ? Long.valueOf(panelBuildMetadata.triggerGiftId) : null);

                    // For DEFAULT, only sortItems runs; the minute-game passes around it run only
                    // for other sort types.
                    if (isFirstPage) {
                        if (sortType != GiftPanelState7.DEFAULT) {
                            MinuteGameUtils.applyMinuteGameTop(panelList);
                        }

                        CartItemSorter.sortItems(panelList, sortType, firstGiftIds, freshGiftIds, matchGameGiftIds);
                        if (sortType != GiftPanelState7.DEFAULT) {
                            MinuteGameUtils.applyMinuteGame(panelList, forceRefresh, targetGiftId);
                        }
                    }

                    Logger7.i("GiftMVI.UC.Build", "[UseCase] PanelBuild done - panelSize=" + panelList.size() + ", ugDeco=" + hasUgDeco + ", matchGame=" + matchGameGiftIds.size() + ", goalGift=" + liveGoalGiftId + ", sort=" + sortType);
                    // Bundles the panel list, the id lists, the goal id, the low-performance flag
                    // and the second-page items; the tab loop below reads them back.
                    firstPageData = new AssembledPanel(
                            panelList,
                            firstGiftIds,
                            freshGiftIds,
                            discountGiftIds,
                            matchGameGiftIds,
                            liveGoalGiftId,
                            hasUgDeco,
                            secondPageItems);
                }

                // Tabs are keyed by page type in insertion order; a later displayable page with
                // the same type replaces the earlier entry.
                Map<Integer, GiftTabEntry> tabs = new LinkedHashMap<>();
                List<GiftPage> displayable = new ArrayList<>();
                for (GiftPage page : filteredPages) {
                    if (GiftPages.isDisplayablePage(page)) {
                        displayable.add(page);
                    }
                }

                for (GiftPage page : displayable) {
                    Integer pageType = page.pageType;
                    switch (page.pageType) {
                        case 1:
                            // A type-1 tab exists only when the panel was built above.
                            if (firstPageData != null) {
                                GiftTabInfo dataInfo = new GiftTabInfo(firstPageData.hasUgDeco, firstPageData.goalGiftId,
                                        firstPageData.firstIds, firstPageData.secondIds, firstPageData.thirdIds,
                                        firstPageData.fourthIds);
                                GiftTabEntry tabEntry = new GiftTabEntry(page.pageType, firstPageData.items, 0, dataInfo,
                                        4);
                                tabs.put(pageType, tabEntry);
                            }
                            break;
                        case 15: {
                            // Type-15 pages are built by GiftPanelBuilder2, which also supplies
                            // the item count for the entry.
                            ExclusivePanelBuildResult panelData = GiftPanelBuilder2.buildPanel(page, false);
                            Integer pageKey = page.pageType;
                            GiftTabEntry entry = new GiftTabEntry(page.pageType, panelData.panels, panelData.count, null, 8);
                            tabs.put(pageKey, entry);
                            break;
                        }
                        case 17: {
                            List newListItems;
                            // Reuses the second-page items built above when available; otherwise
                            // converts the page gifts directly.
                            if (firstPageData == null || (newListItems = firstPageData.newList) == null) {
                                newListItems = toGiftItems(page);
                            }

                            GiftTabEntry entry = new GiftTabEntry(page.pageType, newListItems, 0, null,
                                    12);
                            tabs.put(pageType, entry);
                            break;
                        }
                        case 18: {
                            LinkedList panelItems = toGiftItems(page);
                            List additions = new ArrayList();
                            List updates = new ArrayList();
                            // The diff runs with empty companion lists; only the additions and
                            // updates it fills are kept, in the tab info.
                            ItemDiffUtil.computeDiff(page, panelItems, new LinkedList(), new ArrayList(), new ArrayList(), additions, updates, null, false, false);
                            GiftTabInfo diffInfo = new GiftTabInfo(additions, updates, 57);
                            GiftTabEntry entry = new GiftTabEntry(page.pageType, panelItems, 0, diffInfo,
                                    4);
                            tabs.put(pageType, entry);
                            break;
                        }
                        // Any other page type becomes a plain gift list built by toGiftItems.
                        default: {
                            LinkedList pageItems = toGiftItems(page);
                            GiftTabEntry entry = new GiftTabEntry(page.pageType, pageItems, 0, null,
                                    12);
                            tabs.put(pageType, entry);
                        }
                    }
                }

                Map<Integer, GiftTabEntry> resultMap = new LinkedHashMap<>();
                List<GiftPage> displayablePages = new ArrayList<>();
                for (GiftPage page : filteredPages) {
                    if (GiftPages.isDisplayablePage(page)) {
                        displayablePages.add(page);
                    }
                }

                // A snapshot is only made when every displayable page has a tab entry
                GiftDataSnapshot panelSnapshot = null;
                boolean allPagesBuilt = true;
                // resultMap follows displayable page order. The first page type with no tab entry
                // stops the loop and prevents any snapshot.
                for (GiftPage page : displayablePages) {
                    Integer pageType = page.pageType;
                    GiftTabEntry entry = tabs.get(pageType);
                    if (entry == null) {
                        allPagesBuilt = false;
                        break;
                    }
                    resultMap.put(pageType, entry);
                }

                if (allPagesBuilt) {
                    GiftDataSnapshot snapshot = new GiftDataSnapshot(resultMap);
                    // Even with every tab built, the snapshot is kept only when
                    // GiftPages.hasDisplayablePages accepts it.
                    if (GiftPages.hasDisplayablePages(filteredPages, snapshot)) {
                        panelSnapshot = snapshot;
                    }
                }

                Logger7.i("GiftMVI.UC.Assemble", "AssembleGiftPages done - pages=" + filteredPages.size() + ", panelSnapshot=" + (panelSnapshot != null));
                // The filtered pages and the index are returned even when the snapshot is null.
                return new AssembleResult(filteredPages, panelSnapshot, filterResult.index);
            }
        } else {
            // Null or empty input gives a null index, unlike the filtered-to-empty case, which
            // keeps its index.
            return new AssembleResult(CollectionsKt.emptyList(), null, null);
        }
    }

    /**
     * Converts each gift of the page into an item in order; null gifts give an empty list.
     */
    public static LinkedList toGiftItems(GiftPage page) {
        LinkedList items = new LinkedList();
        List<Gift> gifts = page.gifts;
        for (Gift gift : (gifts != null ? gifts : CollectionsKt.<Gift>emptyList())) {
            items.add(GiftListItemFactory.fromGift(gift));
        }
        return items;
    }
}
