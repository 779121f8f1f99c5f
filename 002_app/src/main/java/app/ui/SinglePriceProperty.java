/*
 * Property reference for singlePrice on SeriesDetailState. Its get casts the receiver and returns
 * the singlePrice field unchanged.
 */
package app.ui;

public final class SinglePriceProperty extends PropertyReferenceBase {
    public static final SinglePriceProperty INSTANCE = new SinglePriceProperty();
    public SinglePriceProperty() {
        super(SeriesDetailState.class, "singlePrice", "getSinglePrice()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SeriesDetailState) receiver).singlePrice;
    }
}
