/*
 * Singleton accessor that reads the curAweme field of a PageState7, registered under that owner
 * class, name and getter signature.
 */
package app.ui;

public final class CurAwemeProperty extends PropertyAccessor {

    public static final CurAwemeProperty INSTANCE = new CurAwemeProperty();

    public CurAwemeProperty() {
        super(PageState7.class, "curAweme", "getCurAweme()Lcom/ss/android/ugc/aweme/feed/model/Aweme;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PageState7) obj).curAweme;
    }
}
