/*
 * VisibilityControl whose show and hide do nothing, exposed as one instance created when the class
 * loads.
 */
package app.ui;

public final class NoOpSheetListener implements VisibilityControl {
    public static final NoOpSheetListener INSTANCE;

    static {
        NoOpSheetListener instance = new NoOpSheetListener();
        INSTANCE = instance;
    }

    @Override // app.ui.VisibilityControl
    public void show() {
    }

    @Override // app.ui.VisibilityControl
    public void hide() {
    }
}
