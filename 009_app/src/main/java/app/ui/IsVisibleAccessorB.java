/*
 * Accessor for CutoutState2.isVisible; OutlineFragment subscribes through INSTANCE to switch its
 * ComposeView's visibility.
 */
package app.ui;

public final class IsVisibleAccessorB extends PropertyReference {
    public static final IsVisibleAccessorB INSTANCE = new IsVisibleAccessorB();

    public final Object get(Object obj) {
        return ((CutoutState2) obj).isVisible;
    }

    public IsVisibleAccessorB() {
        super(CutoutState2.class, "isVisible", "isVisible()Z", 0);
    }
}
