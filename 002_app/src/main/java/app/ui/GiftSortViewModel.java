/*
 * Holds LiveData for a gift panel's sort state and maps that state to an icon. sortData starts at
 * GiftPanelState7.DEFAULT. getSortIcon returns a drawable for each of the three sort states only
 * when type is 1, and returns 0 for any other type. It throws UnknownStateException for any other
 * state.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.base.model.user.User;

import online.lihon.tiktok.R;

public final class GiftSortViewModel {
    public User user;
    public final MutableLiveData<Integer> sortIcon = new MutableLiveData<>();
    public long timestamp;
    public final MutableLiveData<PanelRepositoryHolder> repositoryData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enabledFlag = new MutableLiveData<>();
    public final MutableLiveData<PagePosition> filterData = new MutableLiveData<>();
    public final MutableLiveData<Long> priceData = new MutableLiveData<>();
    public final MutableLiveData<GiftPanelState7> sortData =
            new MutableLiveData<>(GiftPanelState7.DEFAULT);

    /**
     * With type 1, a null state throws NullPointerException from the switch before any case is
     * checked.
     */
    public static int getSortIcon(int type, GiftPanelState7 state) {
        if (type == 1) {
            switch (state) {
                case DEFAULT:
                    return R.drawable.f05;
                case PRICE_ASCEND:
                    return R.drawable.f07;
                case PRICE_DESCEND:
                    return R.drawable.f06;
                default:
                    throw new UnknownStateException();
            }
        } else {
            return 0;
        }
    }
}
