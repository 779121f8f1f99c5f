/*
 * Callback contract for a page being selected or unselected by position, or reset.
 */
package app.ui;

public interface PageChangeListener14 {
    void onPageSelected(int position);

    void onPageUnselected(int position);

    void onPageReset();
}
