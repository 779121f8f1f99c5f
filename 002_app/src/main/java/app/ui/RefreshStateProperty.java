/*
 * A property-reference singleton for a CardModel3's refresh state, carrying the property's name
 * and getter signature. Its getter delegates to ListExtractor instead of reading a field.
 */
package app.ui;

public final class RefreshStateProperty extends PropertyGetter {

    public static final RefreshStateProperty INSTANCE = new RefreshStateProperty();

    public RefreshStateProperty() {
        super(CardModel3.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object t) {
        CardModel3 obj = (CardModel3) t;
        // Calling getClass() throws NullPointerException for a null model before the extractor
        // runs.
        obj.getClass();
        return ListExtractor.getRefreshState(obj);
    }
}
