/*
 * Singleton property reference reading the clearEvent slot of a SugResponseMapper; get casts its
 * receiver and returns the field as is.
 */
package app.ui;

public final class ClearEventProperty extends PropertyGetterReference {
    public static final ClearEventProperty INSTANCE;

    static {
        INSTANCE = new ClearEventProperty();
    }

    public ClearEventProperty() {
        super(SugResponseMapper.class, "clearEvent", "getClearEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SugResponseMapper)receiver).clearEvent;
    }
}
