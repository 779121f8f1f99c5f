package app.ui;

import java.util.LinkedList;
import java.util.List;

/**
 * State and actions of the gift panel exposed to its collaborators.
 */
public interface GiftPanelState5
{

    boolean isCompetitionActive();

    int getPageType();

    GiftRecyclerView getRecyclerView();

    /**
     * Scrolls the gift list to the gift with this id.
     */
    void scrollToGift(long giftId);

    boolean isViewerWishAudience();

    /**
     * Applies new gift items, with giftId as the target and dryrunFlags passed along.
     */
    void showGiftPages(long giftId,
                       LinkedList<GiftListItem<? extends GiftData>> items,
                       List<Integer> dryrunFlags);

    boolean isSelectionEnabled();
}
