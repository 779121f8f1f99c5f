/*
 * ShowListener whose onShow does nothing; use it where a listener is required but no reaction is
 * wanted.
 */
package app.ui;

public class EmptyShowListener implements ShowListener {
    @Override
    public void onShow() {
    }
}
