/*
 * Callback interface that receives an integer tab position.
 */
package app.ui;

public interface TabPositionListener {
    void onTabPosition(int i);
}
