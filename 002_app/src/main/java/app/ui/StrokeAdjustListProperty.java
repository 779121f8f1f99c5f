/*
 * Singleton reference to the strokeAdjustList of CutoutStrokeAdjustState; get returns the list
 * object the state holds, not a copy.
 */
package app.ui;

public final class StrokeAdjustListProperty extends PropertyReference {
    public static final StrokeAdjustListProperty INSTANCE = new StrokeAdjustListProperty();

    public StrokeAdjustListProperty() {
        super(CutoutStrokeAdjustState.class, "strokeAdjustList", "getStrokeAdjustList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CutoutStrokeAdjustState) obj).strokeAdjustList;
    }
}
