/*
 * Reads the action field of a PagingResult for code that takes a PropertyReferenceBase; INSTANCE
 * is the shared object.
 */
package app.ui;

public final class ActionGetter extends PropertyReferenceBase {
    public static final ActionGetter INSTANCE = new ActionGetter();

    @Override
    public final Object get(Object obj) {
        // A non-PagingResult argument throws ClassCastException.
        return ((PagingResult) obj).action;
    }

    public ActionGetter() {
        super(PagingResult.class, "action",
                "getAction()Lcom/ss/android/ugc/aweme/sidebar/components/vm/SideBarListAction;", 0);
    }
}
