/*
 * Show listener whose onShow callback does nothing when the popup appears.
 */
package app.ui;

public final class EmptyShowListener2
        implements ShowListener {
    public final void onShow() {
    }
}
