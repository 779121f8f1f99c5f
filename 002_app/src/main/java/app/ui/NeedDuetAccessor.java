/*
 * Exposes EdgeLightState.needDuet as one shared property reference object.
 */
package app.ui;

public final class NeedDuetAccessor extends PropertyReference {
    public static final NeedDuetAccessor INSTANCE = new NeedDuetAccessor();

    @Override
    public Object get(Object obj) {
        // Casts the argument, so any other type throws ClassCastException.
        return ((EdgeLightState) obj).needDuet;
    }

    public NeedDuetAccessor() {
        super(EdgeLightState.class, "needDuet", "getNeedDuet()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
