/*
 * Callback that reports the index of a newly selected page.
 */
package app.ui;

public interface PageSelectionListener {
    void onPageSelected(int i);
}
