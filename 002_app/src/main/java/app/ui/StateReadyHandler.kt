/*
 * Applies a ready PanelUiState to a bound GiftMviHost. The state is copied into a
 * GiftSelectionRequest, old view state is cleared, and the new items are loaded into the panel
 * list and adapter. The tab type is then synced to every place that keeps it. Rendering goes
 * either through the banner path or through SnapshotRenderer, with a full rebuild as fallback.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.OffsetGridLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook

import kotlin.jvm.functions.Function1

// ===== StateReadyHandler =====
class StateReadyHandler(receiver: Any?) :
    FunctionReferenceBase(1, receiver, GiftMviHost::class.java, "applyStateReady", "applyStateReady(Lcom/bytedance/android/livesdk/gift/base/platform/business/giftbasic/domain/model/PanelUiState;)V", 0),
    Function1<PanelUiState, Unit> {
    /**
     * The bound receiver must be a GiftMviHost; any other receiver makes the cast throw
     * ClassCastException.
     */
    override fun invoke(state: PanelUiState) {
        (receiver as GiftMviHost).run {
                selectedIndex = state.selectedIndex
                GiftSelectionRequest(
                    items = state.items,
                    tabType = state.tabType,
                    gift = state.gift,
                    sortOrder = state.sortOrder,
                    lockedGift = state.lockedGift,
                    selectedIndex = state.selectedIndex,
                    pageIndex = state.pageIndex
                ).also { snapshot ->
                    hasPendingSelection = snapshot.lockedGift != null
                    reset()
                    with(panel) {
                        ViewUtils.resetView(recyclerView)
                        emptyView?.let { ViewUtils.hide(it) }
                        loadingView?.let { ViewUtils.hide(it) }
                        // Drops a queued pendingScrollRunnable so that an earlier scroll cannot
                        // run against the items replaced below.
                        recyclerView?.let { HandlerHook.viewRemoveCallbacks(it, pendingScrollRunnable) }
                        scrollOffset = 0
                        // giftItems and the adapter data source get the same snapshot items, which
                        // keeps the span lookup and the adapter in step.
                        giftItems.clear()
                        giftItems.addAll(snapshot.items)
                        requireAdapter().dataSource.setItems(panelType, snapshot.items)
                        snapshot.renderConfig?.let { requireAdapter().dataSource.renderConfig = it }
                        GiftPanelSession.currentTabType = snapshot.tabType
                        leafViewModel()?.selectedTabType?.value = snapshot.tabType
                        leafViewModel()?.selectedGiftId?.value = snapshot.gift?.id ?: 0L
                        currentTabType = snapshot.tabType
                        updateTabType(snapshot.tabType)
                        scrollRestored = false
                        // Tab type 16 enables the banner controller and always rebuilds the page;
                        // other tab types disable it and try snapshot rendering first.
                        if (snapshot.tabType == 16) {
                            bannerController?.setEnabled(true)
                            rebuildPage(snapshot.items, false)
                            refreshPage(panelType)
                        } else {
                            bannerController?.setEnabled(false)
                            val manager = recyclerView?.layoutManager
                            if (manager is OffsetGridLayoutManager) {
                                // The lookup reads giftItems each time it is asked, so later
                                // changes to that list take effect without reinstalling it.
                                manager.spanSizeLookup = GiftSpanSizeLookup { giftItems }
                            }
                            // Fall back to a full rebuild when the snapshot cannot be rendered
                            if (!SnapshotRenderer.render(this, snapshot, requireAdapter())) {
                                LiveLogger.log("GiftMVI.View", "[NewArch] snapshot render unavailable, rebuild current page")
                                rebuildPage(snapshot.items, false)
                                refreshPage(panelType)
                            }
                            // This runs on the non-banner path whichever render succeeded; after
                            // it, the selection scroll is posted to the view rather than run at
                            // once.
                            onRenderFinished()
                            recyclerView?.let { HandlerHook.viewPost(it, SelectionScrollRunnable(snapshot)) }
                        }
                    }
                }
            }
    }
}
