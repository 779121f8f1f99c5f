/*
 * Singleton property reference that reads selectState from an AssemWrapper. It matches
 * SelectStateAltProperty's owner, name and getter signature.
 */
package app.ui;

public final class SelectStateProperty extends NamedPropertyReference {
    public static final SelectStateProperty INSTANCE = new SelectStateProperty();

    public SelectStateProperty() {
        super(AssemWrapper.class, "selectState", "getSelectState()Lcom/ss/android/ugc/ur/socialavatar/sticker/SelectState;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((AssemWrapper) obj).selectState;
    }

}
