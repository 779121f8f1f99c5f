/*
 * Turns a PanelDataEvent into the visible state of a GiftPanelLeaf. renderFromSnapshot takes the
 * tab's items, metadata, panel index and tab-17 extras from one of two sources. It uses the
 * coordinator view model's current selection when the refactored data-layer setting is on and the
 * host is ready, and otherwise the snapshot's tab entry. It writes the copied items to the leaf's
 * id sets, decorations, live data, adapter, recycler state and shared managers, then marks and
 * scrolls to the requested gift and classifies the render session for tracking. Depending on
 * isReadyForRefresh it refreshes the gift page directly or dispatches a PanelRenderState to the
 * host. collectMusicGift is an unrelated helper that filters gifts into a map.
 */
package app.ui;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.presentation.viewmodel.GiftPanelCoordinatorViewModel;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftInteractivePanelSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelRefactorDataLayerEnableSetting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Renders the gift panel from a data snapshot.
 */
public final class GiftPanelRenderer {

    /**
     * Adds the gift under its id only when the id is positive and it has musicInfo with a non-null
     * resource. A later gift with the same id replaces the earlier value, while the LinkedHashMap
     * keeps the key's first insertion position.
     */
    public static final void collectMusicGift(LinkedHashMap<Long, Gift> map, Gift gift) {
        long id = gift.id;
        if (id <= 0L) return;
        var musicInfo = gift.musicInfo;
        if (musicInfo == null || musicInfo.resource == null) return;
        map.put(id, gift);
    }

    /**
     * Renders gift panel UI from a pre-computed data snapshot.
     * Handles all UI updates including RecyclerView, panel metadata, and tracking.
     *
     * @return true if the panel was rendered, false if the snapshot has no entry for the tab
     */
    public static final boolean renderFromSnapshot(GiftPanelLeaf panelLeaf, PanelDataEvent dataEvent, GiftMviHost host) {
        // tabIndex is the snapshot key and is also compared against page types and the special
        // tabs 1, 15, 16 and 17 further down.
        int tabIndex = dataEvent.tabType;
        GiftDataSnapshot dataSnapshot = dataEvent.snapshot;
        GiftTabEntry tabEntry;

        // Early exit if the snapshot or its tab entry is missing
        if (dataSnapshot == null || (tabEntry = dataSnapshot.getTab(tabIndex)) == null) {
            return false;
        }

        // giftId stays 0 when the event has no gift, so later matching by sort key and selection
        // both use 0.
        long giftId = 0;
        Gift gift = dataEvent.gift;
        if (gift != null) {
            giftId = gift.id;
        }
        int giftIndex = dataEvent.giftIndex;
        GiftPanelRenderSnapshot renderSnapshot = null;
        GiftTabInfo metadata;
        LinkedList<GiftListItem<? extends GiftData>> panelItems;
        int panelIndex;
        LinkedList<GiftListItem<? extends GiftData>> extraItems;

        if (LiveGiftPanelRefactorDataLayerEnableSetting.INSTANCE.enabled()) {
            int selectedTab = dataEvent.tabType;
            // The view model is read only once host.panelReady is true, and independent tabs never
            // take the shared selection, so either case falls back to the snapshot path.
            GiftPanelCoordinatorViewModel presentationViewModel = host.panelReady ? host.viewModel : null;
            SelectionHolder selectionHolder = (presentationViewModel != null) ? presentationViewModel.selectionHolder : null;
            GiftSelectionUpdate giftSelectionUpdate = (selectionHolder != null && !IndependentTabPolicy.isIndependent(selectedTab)) ? selectionHolder.current : null;
            GiftPageState giftPageState = (giftSelectionUpdate != null) ? giftSelectionUpdate.pageStates.get(Integer.valueOf(selectedTab)) : null;
            if (giftPageState != null) {
                // The page state for tab 17 supplies the extra items, which stay null when that
                // tab has no state.
                GiftPageState bagFallbackPageState = giftSelectionUpdate.pageStates.get(Integer.valueOf(17));
                renderSnapshot = new GiftPanelRenderSnapshot(giftPageState.renderBridge, giftPageState.tabInfo, giftPageState.panelIndex, (bagFallbackPageState != null) ? bagFallbackPageState.renderBridge : null);
            }
        }
        if (renderSnapshot != null) {
            metadata = renderSnapshot.tabInfo;
            panelItems = renderSnapshot.renderBridge;
            // The projection may lack a render bridge, so items fall back to the snapshot's gifts.
            // Metadata and panelIndex still come from the projection even when they are null
            // there.
            if (panelItems == null) {
                panelItems = tabEntry.gifts;
            }
            panelIndex = renderSnapshot.panelIndex;
            extraItems = renderSnapshot.extraItems;
        } else {
            metadata = tabEntry.tabInfo;
            panelItems = tabEntry.gifts;
            panelIndex = tabEntry.panelIndex;
            GiftDataSnapshot snapshot = dataEvent.snapshot;
            GiftTabEntry bagTabEntry;
            // Extras come from the snapshot's tab 17 entry, or are null when it is missing.
            extraItems = (snapshot != null && (bagTabEntry = snapshot.getTab(17)) != null) ? bagTabEntry.gifts : null;
        }

        // startTime feeds the duration logged at the end.
        long startTime = SystemClock.uptimeMillis();
        Logger7.debug("GiftMVI.Render", StringBuilderPool.release(StringBuilderPool.obtain()
                .append("[renderFromSnapshot] start - tab=").append(tabIndex)
                .append(", giftId=").append(giftId).append(", giftIndex=").append(giftIndex)
                .append(", panelSize=").append(panelItems.size()).append(", hasMetadata=").append(metadata != null)
                .append(", fromProjection=").append(renderSnapshot != null)));

        panelLeaf.resetRefreshTask();
        GiftRecyclerView recyclerView = panelLeaf.recyclerView;
        if (recyclerView != null) {
            ViewUtils.setVisibility(recyclerView, 0);
        }
        BagController bagController = panelLeaf.bagController;
        if (bagController != null) {
            bagController.setBagVisible(false);
        }
        // The copy decouples the rendered list's structure from the source list. Its elements are
        // shared, so the selection flags set below also change the source's items.
        LinkedList<GiftListItem<? extends GiftData>> items = new LinkedList<>(panelItems);
        // The extras list is never null after this point; it is empty when absent, as
        // PanelRenderState receives it.
        LinkedList<GiftListItem<? extends GiftData>> extraItemsCopy = extraItems != null ? new LinkedList<>(extraItems) : new LinkedList<>();
        // The four id sets are replaced wholesale only when metadata exists. Otherwise the
        // previous render's ids and the active flag stay as they were.
        if (metadata != null) {
            panelLeaf.primaryGiftIds.clear();
            panelLeaf.primaryGiftIds.addAll(metadata.primaryIds);
            panelLeaf.pinnedGiftIds.clear();
            panelLeaf.pinnedGiftIds.addAll(metadata.pinnedIds);
            panelLeaf.recommendedGiftIds.clear();
            panelLeaf.recommendedGiftIds.addAll(metadata.recommendedIds);
            panelLeaf.lockedGiftIds.clear();
            panelLeaf.lockedGiftIds.addAll(metadata.lockedIds);
            panelLeaf.active = true;
        }
        if (tabIndex == 17) {
            if (LiveGiftInteractivePanelSetting.INSTANCE.isEnable()) {
                FeatureToggles2.interactivePanelToggle.setValue(Boolean.TRUE);
            }
        } else if (tabIndex == 15) {
            // Only tab 15 records the panel index on the leaf.
            panelLeaf.selectedPanelIndex = panelIndex;
        }

        if (metadata != null) {
            GiftHaptics.performHaptic();
            // resetDecoration clears the gift lists. Otherwise the first AreaItemDecoration found
            // gets a mode chosen from the state of the first rendered item.
            if (metadata.resetDecoration) {
                panelLeaf.clearGiftLists();
            } else {
                RecyclerView decoratedView = panelLeaf.recyclerView;
                if (decoratedView != null) {
                    int itemDecorationCount = decoratedView.getItemDecorationCount();
                    for (int i = 0; i < itemDecorationCount; i++) {
                        RecyclerView.ItemDecoration decoration = decoratedView.getItemDecorationAt(i);
                        if (decoration instanceof AreaItemDecoration) {
                            AreaItemDecoration areaItemDecoration = (AreaItemDecoration) decoration;
                            GiftData firstData = null;
                            // An empty list, or a first item that is not an ActionItem3, leaves
                            // firstState null, which leads to refreshDecoration.
                            GiftListItem<? extends GiftData> firstItem = ListUtils2.firstOrNull(items);
                            if (firstItem != null) {
                                firstData = firstItem.data;
                            }
                            AreaState firstState = null;
                            if (firstData instanceof ActionItem3) {
                                firstState = ((ActionItem3) firstData).state;
                            }
                            // EmptyGiftListState maps to EMPTY, FavoriteArea to DISPLAY_FAV and
                            // GiftIdsState to DISPLAY_FREQ. Any other non-null state throws
                            // NoWhenBranchError.
                            if (firstState instanceof EmptyGiftListState) {
                                areaItemDecoration.decorationMode = DecorationMode.EMPTY;
                                RecyclerView hostView = areaItemDecoration.hostView;
                                if (hostView != null) {
                                    hostView.invalidateItemDecorations();
                                }
                            } else if (firstState instanceof FavoriteArea) {
                                areaItemDecoration.decorationMode = DecorationMode.DISPLAY_FAV;
                                RecyclerView hostView = areaItemDecoration.hostView;
                                if (hostView != null) {
                                    hostView.invalidateItemDecorations();
                                }
                            } else if (firstState instanceof GiftIdsState) {
                                List<Long> frequentGiftIds = ((GiftIdsState) firstState).giftIds;
                                areaItemDecoration.decorationMode = DecorationMode.DISPLAY_FREQ;
                                RecyclerView hostView = areaItemDecoration.hostView;
                                if (hostView != null) {
                                    hostView.invalidateItemDecorations();
                                }
                                areaItemDecoration.frequentGiftIds = frequentGiftIds;
                            } else {
                                if (firstState != null) {
                                    throw new NoWhenBranchError();
                                }
                                areaItemDecoration.refreshDecoration();
                            }
                            // Only the first AreaItemDecoration is updated; the loop stops after
                            // it.
                            break;
                        }
                    }
                }
            }
        } else {
            // Without metadata the lists are always cleared, and the haptic runs after the clear
            // instead of before.
            panelLeaf.clearGiftLists();
            GiftHaptics.performHaptic();
        }

        GiftPage page = null;
        // The page is the first one whose pageType equals the tab. When none matches, page stays
        // null: the banner is cleared, the tracker gets null and refreshGiftPage is skipped.
        for (GiftPage candidate : dataEvent.pages) {
            if (candidate.pageType == tabIndex) {
                page = candidate;
                break;
            }
        }
        GiftPanelLeafViewModel giftPanelViewModel = panelLeaf.getGiftPanelViewModel();
        if (giftPanelViewModel != null) {
            MutableLiveData bannerData = giftPanelViewModel.bannerLiveData;
            if (bannerData != null) {
                bannerData.setValue(page != null ? page.pagePanelBanner : null);
            }
        }
        GiftPanelLeafViewModel itemsViewModel = panelLeaf.getGiftPanelViewModel();
        if (itemsViewModel != null) {
            MutableLiveData<LinkedList<GiftListItem<? extends GiftData>>> itemsLiveData = itemsViewModel.itemsLiveData;
            if (itemsLiveData != null) {
                itemsLiveData.setValue(items);
            }
        }

        // The item whose sort key equals giftId is selected and sets the subtitle, and every other
        // previously selected item is deselected. Both branches set primary. If several items
        // match, all are selected and the last one's id becomes the subtitle.
        for (GiftListItem<? extends GiftData> giftListItem : items) {
            if (giftListItem != null) {
                if (giftListItem.getSortKey() == giftId) {
                    giftListItem.selected = true;
                    giftListItem.primary = true;
                    panelLeaf.setSubTitle(giftListItem.getIdString());
                    continue;
                }
                if (giftListItem.selected) {
                    giftListItem.selected = false;
                    giftListItem.primary = true;
                }
            }
        }

        // An empty list sets listState to 0 except on tab 16, which keeps its previous state. A
        // non-empty list sets it to 1 and updates the debug button's visibility.
        if (items.isEmpty()) {
            if (tabIndex != 16) {
                panelLeaf.listState = 0;
            }
        } else {
            StyledTextView debugText = panelLeaf.debugButton;
            if (debugText != null) {
                ViewUtils.updateVisibility(debugText, 8);
            }
            panelLeaf.listState = 1;
        }
        GiftSendTracker.instance.updateGifts(page != null ? page.gifts : null);
        // The manager, the recycler state and the adapter all receive the same items list that
        // went into the live data.
        GiftManager.Companion.getManager().updatePanelList(items);
        panelLeaf.getGiftRecyclerState().submitItems(items);
        RecyclerView animatedView = panelLeaf.recyclerView;
        if (animatedView != null) {
            // A null item animator disables item animations for the new list.
            animatedView.setItemAnimator(null);
        }
        panelLeaf.updateOverScroll();
        BaseGiftAdapter adapter = panelLeaf.adapter;
        if (adapter != null) {
            adapter.submitGifts(items);
        }

        // keepPreviousSelection always scrolls to 0. Otherwise a negative event index is replaced
        // by the gift's position in items. An index from 1 through 8 is reset to 0 when the first
        // item's type is filtered or the tab is 15. For example, index 5 on tab 15 becomes 0,
        // while index 12 is kept.
        if (!panelLeaf.keepPreviousSelection) {
            if (giftIndex < 0) {
                giftIndex = GiftPanelLeaf.indexOfGift(giftId, items);
            }
            if (1 <= giftIndex && giftIndex < 9) {
                GiftListItem<? extends GiftData> firstOrNull = ListUtils2.firstOrNull(items);
                if (GiftTabFilter.isFiltered(firstOrNull != null ? Integer.valueOf(firstOrNull.type) : null) || tabIndex == 15) {
                    giftIndex = 0;
                }
            }
        } else {
            giftIndex = 0;
        }
        // The second argument is true only on tab 15 with the scroll config enabled.
        panelLeaf.scrollToTab(giftIndex, tabIndex == 15 && GiftPanelScrollConfig.enabled());

        // The lookup runs after the new items were submitted, so it finds the item from this
        // render.
        GiftListItem<? extends GiftData> selectedItem = panelLeaf.findGiftItem(giftId);
        panelLeaf.giftSelector.select(giftId);
        panelLeaf.onItemClicked(selectedItem);
        panelLeaf.updateGiftImage(panelLeaf.computeGiftValue(selectedItem), false, true);
        panelLeaf.notifyPanelUpdated();
        panelLeaf.dispatchMessage(panelLeaf.anchorId);

        GiftCounter.lastRenderTime = SystemClock.uptimeMillis();
        RenderSessionState sessionState;
        // newSession is consumed once. With forceRefresh it becomes FirstSession, and without it
        // SkippedSession, which neither tracks nor posts a refresh. Both set tracking off. An
        // ongoing session becomes ExistingSession with tracking on.
        if (panelLeaf.newSession) {
            panelLeaf.newSession = false;
            panelLeaf.getHelper().isTracking = false;
            if (panelLeaf.forceRefresh) {
                panelLeaf.forceRefresh = false;
                sessionState = FirstSession.INSTANCE;
            } else {
                sessionState = SkippedSession.INSTANCE;
            }
        } else {
            panelLeaf.getHelper().isTracking = true;
            sessionState = ExistingSession.INSTANCE;
        }
        if (sessionState instanceof FirstSession) {
            Logger7.debug("GiftMVI.Render", StringBuilderPool.release(StringBuilderPool.obtain()
                    .append("[dispatchRenderTracking] new-session+firstMonitor - giftId=").append(giftId)
                    .append(", defaultTab=").append(panelLeaf.getSelectedTabIndex()).append(", currentTab=")
                    .append(panelLeaf.getCurrentPageType())));
            GiftPanelLeafViewModel panelViewModel = panelLeaf.getGiftPanelViewModel();
            if (panelViewModel != null) {
                MutableLiveData<LinkedList<GiftListItem<? extends GiftData>>> liveData = panelViewModel.itemsLiveData;
                if (liveData != null) {
                    // This reads back the list set above, so it is null only when the view model
                    // or its live data is missing.
                    LinkedList<GiftListItem<? extends GiftData>> listItemList = liveData.getValue();
                    if (listItemList != null) {
                        GiftLoadTrackers.INSTANCE.trackRender(panelLeaf.getSelectedTabIndex(), listItemList);
                    }
                }
            }
            // FirstSession tracks against the selected tab index and sets firstMonitor true.
            // ExistingSession tracks against the current page type and sets it false.
            GiftStateHolderSingleton.INSTANCE.firstMonitor = true;
            panelLeaf.postDelayedRefresh(giftId);
        } else if (sessionState instanceof SkippedSession) {
            Logger7.debug("GiftMVI.Render", StringBuilderPool.release(StringBuilderPool.obtain()
                    .append("[dispatchRenderTracking] new-session+skip - giftId=").append(giftId)
                    .append(", currentTab=").append(panelLeaf.getCurrentPageType())
                    .append(" (matches legacy edge case)")));
        } else {
            if (!(sessionState instanceof ExistingSession)) {
                throw new NoWhenBranchError();
            }
            Logger7.debug("GiftMVI.Render", StringBuilderPool.release(StringBuilderPool.obtain()
                    .append("[dispatchRenderTracking] non-new-session - giftId=").append(giftId)
                    .append(", currentTab=").append(panelLeaf.getCurrentPageType()).append(", recyclerView=")
                    .append(panelLeaf.recyclerView != null)));
            GiftPanelLeafViewModel panelViewModel = panelLeaf.getGiftPanelViewModel();
            if (panelViewModel != null) {
                MutableLiveData<LinkedList<GiftListItem<? extends GiftData>>> liveData = panelViewModel.itemsLiveData;
                if (liveData != null) {
                    LinkedList<GiftListItem<? extends GiftData>> listItemList = liveData.getValue();
                    if (listItemList != null) {
                        GiftLoadTrackers.INSTANCE.trackRender(panelLeaf.getCurrentPageType(), listItemList);
                    }
                }
            }
            GiftStateHolderSingleton.INSTANCE.firstMonitor = false;
            panelLeaf.postDelayedRefresh(giftId);
        }

        if (tabIndex == 1) {
            // Only tab 1 keeps the metadata's updateTime. Every other tab, or tab 1 without
            // metadata, stores -1.
            panelLeaf.lastUpdateTime = metadata != null ? metadata.updateTime : -1L;
        } else {
            panelLeaf.lastUpdateTime = -1L;
        }

        if (page == null) {
            Logger7.warn("GiftMVI.Render", StringBuilderPool.release(StringBuilderPool.obtain()
                    .append("[renderFromSnapshot] skip force-insert metrics: no GiftPage for tab=").append(tabIndex)));
        } else if (!panelLeaf.isReadyForRefresh()) {
            long lastUpdateTime = panelLeaf.lastUpdateTime;
            GiftLeafRootViewModel giftRoot = panelLeaf.getGiftRootViewModel();
            DataChannel dataChannel;
            boolean isGameGiftStarted;
            if (giftRoot != null && (dataChannel = giftRoot.dataChannel) != null) {
                isGameGiftStarted = GameGiftStateKt.isGameGiftStarted(dataChannel);
            } else {
                isGameGiftStarted = false;
            }
            GiftLeafRootViewModel giftRoot2 = panelLeaf.getGiftRootViewModel();
            DataChannel dataChannel2;
            long minuteGameId;
            if (giftRoot2 != null && (dataChannel2 = giftRoot2.dataChannel) != null) {
                minuteGameId = MinuteGameUtils.getMinuteGameId(dataChannel2);
            } else {
                minuteGameId = 0L;
            }
            panelLeaf.refreshGiftPage(page, items, lastUpdateTime, isGameGiftStarted, minuteGameId);
        }

        // isReadyForRefresh is read again here. The dispatched state carries list copies of the
        // four id sets and a callback bound to giftId, the leaf and the items.
        if (panelLeaf.isReadyForRefresh()) {
            host.dispatch(new PanelRenderState(items, extraItemsCopy, ListUtils2.toList(panelLeaf.primaryGiftIds),
                            ListUtils2.toList(panelLeaf.pinnedGiftIds), ListUtils2.toList(panelLeaf.recommendedGiftIds),
                            ListUtils2.toList(panelLeaf.lockedGiftIds), giftId),
                    new RenderCallback3(giftId, panelLeaf, items));
        }
        // The log reports the final scroll index after the adjustments above.
        long duration = SystemClock.uptimeMillis() - startTime;
        Logger7.debug("GiftMVI.Render", StringBuilderPool.release(StringBuilderPool.obtain()
                .append("[renderFromSnapshot] done - duration=").append(duration)
                .append("ms, panelSize=").append(items.size()).append(", scrollPos=").append(giftIndex)));
        // Reaching this point always returns true once the tab entry existed.
        return true;
    }
}
