/*
 * Picks a live card to highlight once scrolling of the host's RecyclerView comes to rest. If
 * HighlightUtils.shouldHighlight allows it, given the list and the shared height flag, the
 * listener collects the visible holders that implement LiveCardCallbacks and gives them to the
 * host, which picks one. It then resets the controller and highlights the resolved target, using
 * reverse-loop progress when the card ratio option is enabled.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class ScrollSettleHighlighter extends ScrollListenerBase {

    public final ScrollHighlightAssem host;
    public final BooleanRef heightFlag;
    public ScrollSettleHighlighter(ScrollHighlightAssem ra, BooleanRef booleanRef) {
        host = ra;
        heightFlag = booleanRef;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int IDLE = RecyclerView.SCROLL_STATE_IDLE;
        // Dragging and settling states are ignored, so this work runs only when the list is idle.
        if (newState == IDLE) {
            if (HighlightUtils.shouldHighlight(host.recyclerView, heightFlag.element)) {
                RecyclerView visualRecyclerView = host.recyclerView;
                List cardViewHolders;
                // A missing list or an empty visible range still passes an empty list to
                // updateVisibleCards.
                if (visualRecyclerView == null) {
                    cardViewHolders = EmptyList.INSTANCE;
                } else {
                    List visibleIndexes = HighlightUtils.getVisiblePositions(visualRecyclerView);
                    if (visibleIndexes.isEmpty()) {
                        cardViewHolders = EmptyList.INSTANCE;
                    } else {
                        List<Pair> cards = new ArrayList<>();
                        cardViewHolders = cards;
                        // Collect the visible holders that are live cards
                        for (Object index : visibleIndexes) {
                            RecyclerView.ViewHolder vh = visualRecyclerView.findViewHolderForAdapterPosition(((Number)index).intValue());
                            if (vh != null && vh instanceof LiveCardCallbacks) {
                                // Each pair holds the same holder in both slots.
                                cards.add(new Pair(vh, vh));
                            }
                        }
                    }
                }
                host.updateVisibleCards(cardViewHolders);
                LiveCardCallbacks callbacks = host.pickHighlightCard(cardViewHolders);
                // When the host picks no card, neither reset nor highlight happens.
                if (callbacks != null) {
                    ((HighlightController) host.controller).reset();
                    LiveProgressInfo progress = null;
                    if (VisualSearchCardRatioHelper.isCardRatioOptionEnabled()) {
                        // When the option is off, highlight receives null progress.
                        progress = new LiveProgressInfo(null, LoopMode.REVERSE_LOOP, 1);
                    }
                    host.highlight(ScrollTargetHelper.resolveTarget(host.recyclerView, callbacks), progress);
                }
            }
        }
    }
}
