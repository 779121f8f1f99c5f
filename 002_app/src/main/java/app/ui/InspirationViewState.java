/*
 * Immutable view state holding an item list, a refresh event carrying an InspirationPosition, a
 * layout-update event and the current image index. The property reference singletons read these
 * fields.
 */
package app.ui;

import com.bytedance.als.BackHandler2;
import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData;

import java.util.List;

public final class InspirationViewState {
    public final int currentImageIndex;
    public final List<InspirationItemData> data;
    public final ValueHolder2<InspirationPosition> refreshEvent;
    public final ValueHolder3<Integer> updateLayoutEvent;

    /**
     * Yields null data, null events and index 0.
     */
    public InspirationViewState() {
        this(0);
    }

    public InspirationViewState(List<InspirationItemData> list, ValueHolder2<InspirationPosition> valueHolder2, ValueHolder3<Integer> valueHolder3, int i) {
        this.data = list;
        this.refreshEvent = valueHolder2;
        this.updateLayoutEvent = valueHolder3;
        this.currentImageIndex = i;
    }

    public InspirationViewState(int i) {
        this(null, null, null, 0);
    }

    /**
     * Copy helper in which each set bit of mask i2 keeps the existing field: 1 is data, 2 is the
     * refresh event, 4 is the layout event and 8 is the index. A clear bit takes the passed value.
     * For example, mask 14 replaces only the list.
     */
    public static InspirationViewState copy$default(InspirationViewState inspirationViewState, List list, ValueHolder2 valueHolder2, BackHandler2 backHandler2, int i, int i2) {
        if ((i2 & 1) != 0) {
            list = inspirationViewState.data;
        }
        if ((i2 & 2) != 0) {
            valueHolder2 = inspirationViewState.refreshEvent;
        }
        ValueHolder3 valueHolder3 = (i2 & 4) != 0 ? inspirationViewState.updateLayoutEvent : backHandler2;
        if ((i2 & 8) != 0) {
            i = inspirationViewState.currentImageIndex;
        }
        return new InspirationViewState(list, valueHolder2, valueHolder3, i);
    }
}
