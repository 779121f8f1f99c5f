/*
 * Exposes ChatPageState.imageComplete as a StatePropertyReference; get casts its argument to
 * ChatPageState and returns that field, so any other type throws ClassCastException.
 */
package app.ui;

public final class ImageCompleteProperty  extends StatePropertyReference {

    public static final ImageCompleteProperty INSTANCE = new ImageCompleteProperty();

    public ImageCompleteProperty() {
        super(ChatPageState.class,"imageComplete", "getImageComplete()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChatPageState) obj).imageComplete;
    }
}
