/*
 * Singleton property reference that reads the listData field of a CellViewModelState.
 */
package app.ui;

public final class ListDataProperty extends PropertyAccessorRef {
    public static final ListDataProperty INSTANCE = new ListDataProperty();

    public ListDataProperty() {
        super(CellViewModelState.class, "listData", "getListData()Lcom/bytedance/android/livesdk/gift/base/platform/business/panel/anchor/center/gift/center/GiftAnchorPanelGiftPageListData;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver is cast directly, so a receiver of any other type throws
        // ClassCastException.
        return ((CellViewModelState) receiver).listData;
    }
}
