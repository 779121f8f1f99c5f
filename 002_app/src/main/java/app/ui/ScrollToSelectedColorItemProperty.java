/*
 * Singleton reference to the scrollToSelectedColorItem UI event held by CutoutStrokeAdjustState;
 * get casts the receiver to that state class and returns the field directly.
 */
package app.ui;

public final class ScrollToSelectedColorItemProperty extends PropertyReference {
    public static final ScrollToSelectedColorItemProperty INSTANCE = new ScrollToSelectedColorItemProperty();

    public ScrollToSelectedColorItemProperty() {
        super(CutoutStrokeAdjustState.class, "scrollToSelectedColorItem", "getScrollToSelectedColorItem()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CutoutStrokeAdjustState) obj).scrollToSelectedColorItem;
    }
}
