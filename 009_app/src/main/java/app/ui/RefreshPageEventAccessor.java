/*
 * Accessor shared through INSTANCE that returns the refreshPageEvent of an InputEventBundle, and
 * registers its owner class, property name and getter descriptor with PropertyReference.
 */
package app.ui;

public final class RefreshPageEventAccessor extends PropertyReference {
    public static final RefreshPageEventAccessor INSTANCE = new RefreshPageEventAccessor();

    public final Object get(Object obj) {
        return ((InputEventBundle) obj).refreshPageEvent;
    }

    public RefreshPageEventAccessor() {
        super(InputEventBundle.class, "refreshPageEvent", "getRefreshPageEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
