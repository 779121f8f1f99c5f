/*
 * Callbacks a card item raises: selection by index, retry, container attachment and clearing.
 */
package app.ui;

import android.widget.FrameLayout;

public interface CardCallback3 {
    void onItemSelected(int index);

    void onRetry();

    void attachContainer(FrameLayout container);

    void onCleared();
}
