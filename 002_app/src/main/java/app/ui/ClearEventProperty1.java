/*
 * Singleton property reference to the clearEvent field of SearchEvents; get casts any receiver to
 * SearchEvents, so a receiver of another type throws ClassCastException.
 */
package app.ui;

public final class ClearEventProperty1 extends PropertyReference {
    public static final ClearEventProperty1 INSTANCE = new ClearEventProperty1();

    public ClearEventProperty1() {
        super(SearchEvents.class, "clearEvent", "getClearEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchEvents) obj).clearEvent;
    }
}
