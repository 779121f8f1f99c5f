/*
 * Callback told when a row's switch changes its checked state.
 */
package app.ui;

public interface DescriptionListener {

    void onCheckChanged(DescriptionItemView view);
}
