/*
 * Lets the end fragment vary its layout, guest mode and lifecycle hooks per variant.
 */
package app.ui;

public interface EndPageUiDelegate {
    int getLayoutRes();

    boolean isMultiGuest();

    boolean isPrimaryPage();

    void onFragmentStart();

    void onFragmentStop();

    void onFragmentViewCreated();
}
