/*
 * View contract for setting its tab position and toggling its visibility.
 */
package app.ui;

public interface TabVisibilityView {
    void setTabPosition(int i);

    void setVisible(boolean z);
}
