/*
 * Singleton property reference reading isVisible from a VisibilityState; VisibleStateFragment
 * observes it.
 */
package app.ui;

public final class IsVisibleRef2 extends PropertyReference {
    public static final IsVisibleRef2 INSTANCE = new IsVisibleRef2();

    public final Object get(Object obj) {
        return ((VisibilityState) obj).isVisible;
    }

    public IsVisibleRef2() {
        super(VisibilityState.class, "isVisible", "isVisible()Z", 0);
    }
}
