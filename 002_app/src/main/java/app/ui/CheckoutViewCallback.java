/*
 * Callbacks for a checkout card: container attachment, page and item count, scroll offsets, size,
 * retry and hiding the loading indicator.
 */
package app.ui;

import android.widget.FrameLayout;

public interface CheckoutViewCallback {
    void attachContainer(FrameLayout container);

    void onPageChanged(int page, int totalItems);

    void onScrolled(int left, int top);

    void onSizeChanged(int width, int height);

    void onRetry();

    void hideLoading();
}
