/*
 * On every scroll callback, reports exposure for the items of the wallet tab adapter that are
 * completely visible in a grid. Package items (IapItem or PlaceholderItem) go to the voucher
 * action listener with their rank among package items, display index and id, and banner guide
 * items go to it as banners. The adapter's list is read again on each scroll. This method keeps no
 * record of what it already reported, so an item that stays on screen is reported again on each
 * scroll event.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class ExposureScrollListener extends ScrollListenerBase {
    public final WalletTabAdapter packageAdapter;
    public final ScrollHelper helper;
    /**
     * Receives every exposure callback; the constructor takes a VoucherActionHandler and stores it
     * under the VoucherActionProvider type.
     */
    public final VoucherActionProvider listener;

    public ExposureScrollListener(WalletTabAdapter walletTabAdapter, ScrollHelper scrollHelper, VoucherActionHandler voucherActionHandler) {
        super();
        packageAdapter = walletTabAdapter;
        helper = scrollHelper;
        listener = voucherActionHandler;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager is handled; any other manager, or none, makes the scroll a
        // no-op. The grid is then used through its LinearLayoutManager superclass for the
        // visible-range queries.
        if (layoutManager instanceof GridLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager != null) {
                // Only items that are fully on screen count, so partly shown rows at the top and
                // bottom edges are not reported.
                int findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                WalletTabAdapter walletTabAdapter = packageAdapter;
                if (walletTabAdapter != null) {
                    List list = walletTabAdapter.items;
                    if (list != null) {
                        helper.getClass();
                        // iArr[n] holds how many package items precede position n
                        int[] iArr = new int[list.size() + 1];
                        int size = list.size();
                        int i3;
                        // The array has one slot more than the list, so writing iArr[i4 + 1] stays
                        // in bounds. Example: for [Banner, Iap, Placeholder, Banner, Iap] it
                        // becomes [0, 0, 1, 2, 2, 3], so the Iap at position 4 gets rank 2.
                        for (int i4 = 0; i4 < size; i4 = i3) {
                            Object entry = ListProtector.get(list, i4);
                            int isPackage = (entry instanceof IapItem) || (entry instanceof PlaceholderItem) ? 1 : 0;
                            i3 = i4 + 1;
                            iArr[i3] = iArr[i4] + isPackage;
                        }
                        // When the first position is greater than the last, nothing is reported.
                        if (findFirstCompletelyVisibleItemPosition <= findLastCompletelyVisibleItemPosition) {
                            int i6 = findFirstCompletelyVisibleItemPosition;
                            while (true) {
                                RechargeItem item = (RechargeItem) ListItemUtils.getItem(i6, list);
                                // A null item ends the whole pass, not just this position, so
                                // later items in the visible range go unreported.
                                if (item == null) {
                                    return;
                                }
                                boolean isIapItem = item instanceof IapItem;
                                if (isIapItem || (item instanceof PlaceholderItem)) {
                                    // Zero-based rank among package items, so banners placed
                                    // between packages do not shift it.
                                    int i7 = iArr[i6];
                                    VoucherActionProvider voucherActionProvider = listener;
                                    IapItem iapItem;
                                    // Placeholders have no display index or id, so both fall back
                                    // to 0, and the last argument tells the listener the item was
                                    // a placeholder. An IapItem whose itemId is null also reports
                                    // id 0.
                                    int i8 = (isIapItem && (iapItem = (IapItem) item) != null) ? iapItem.displayIndex : 0;
                                    IapItem iapItem2;
                                    Long l;
                                    long j2;
                                    if (isIapItem && (iapItem2 = (IapItem) item) != null && (l = iapItem2.itemId) != null) {
                                        j2 = l;
                                    } else {
                                        j2 = 0L;
                                    }
                                    voucherActionProvider.onItemExposed(j2, i7, i8, item instanceof PlaceholderItem);
                                } else if (item instanceof BannerGuideData) {
                                    listener.onBannerExposed((BannerGuideData) item);
                                }
                                // The last visible position is inclusive: the loop stops right
                                // after reporting it.
                                if (i6 == findLastCompletelyVisibleItemPosition) {
                                    return;
                                }
                                i6++;
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
