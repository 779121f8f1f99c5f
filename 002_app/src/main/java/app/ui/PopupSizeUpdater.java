/*
 * Runnable that gives a popup's size controller its first screen and content size and marks
 * lastBounds initialized, between trace begin and end markers. A Throwable is rethrown unless
 * ExceptionFilter ignores it; an ignored failure leaves the bounds as they were.
 */
package app.ui;

import com.bytedance.hybrid.spark.page.SparkPopup;

public final class PopupSizeUpdater implements Runnable {
    public final SparkPopup popup;

    public PopupSizeUpdater(SparkPopup popup) {
        this.popup = popup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("SparkPopup@5023.onViewCreated$5");
        try {
            // Record the popup's current screen and content size.
            PopupSizeController controller = this.popup.getPopupAdapter();
            // Raw width and height are computed first and then passed through computeWidth and
            // computeHeight, the same pairing computeLayoutBounds uses for popups.
            int width = controller.calculateWidth();
            int height = controller.calculateHeight();
            ConfigurationScreenSize screenSize = controller.computeScreenSize(null);
            LayoutBounds bounds = controller.lastBounds;
            int widthPx = screenSize.widthPx;
            int heightPx = screenSize.heightPx;
            int contentWidth = controller.computeWidth(width);
            int contentHeight = controller.computeHeight(height);
            bounds.left = widthPx;
            bounds.top = heightPx;
            bounds.right = contentWidth;
            bounds.bottom = contentHeight;
            bounds.initialized = true;
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnored(e)) {
                throw e;
            }
        }
        TraceLogger.end("SparkPopup@5023.onViewCreated$5");
    }
}
