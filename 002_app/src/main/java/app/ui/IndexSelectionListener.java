/*
 * Single callback that receives the index of a selected item.
 */
package app.ui;

public interface IndexSelectionListener {
    void onIndexSelected(int index);
}
