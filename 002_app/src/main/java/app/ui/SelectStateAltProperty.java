/*
 * Singleton property reference that reads selectState from an AssemWrapper. It has the same owner,
 * name and signature as SelectStateProperty.
 */
package app.ui;

public final class SelectStateAltProperty extends NamedPropertyReference {
    public static final SelectStateAltProperty INSTANCE = new SelectStateAltProperty();

    public SelectStateAltProperty() {
        super(AssemWrapper.class, "selectState", "getSelectState()Lcom/ss/android/ugc/ur/socialavatar/sticker/SelectState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((AssemWrapper) obj).selectState;
    }

}
