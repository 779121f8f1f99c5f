/*
 * Sets a popup view's layout height and then requests a new layout pass. A self-adaptive popup
 * gets WRAP_CONTENT unless the popup's layout is locked. Any other popup gets the height from
 * PopupHeightCalculator, shifted by a fixed offset.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bytedance.hybrid.spark.page.SparkPopup;
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam;

/**
 * 高度更新任务。
 */
public final class HeightUpdateTask implements ActionTask {

    public final SparkPopupSchemaParam param;
    public final View view;
    public final SparkPopup popup;
    public final Window window;
    public final int offset;

    @Override
    public void invoke() {
        // Self-adaptive popups always return from this branch, whether or not they were resized,
        // so they never reach the calculator.
        if (param.getSelfAdaptiveHeight()) {
            if (!popup.layoutLocked) {
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
            return;
        }

        int newHeight = PopupHeightCalculator.calculateHeight(window, param, popup, false);
        // Only non-negative heights are shifted, so a negative result such as MATCH_PARENT (-1)
        // reaches the layout params unchanged; 800 with offset 24 becomes 824.
        if (newHeight >= 0) {
            newHeight += offset;
        }
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    public HeightUpdateTask(SparkPopupSchemaParam param, View view, SparkPopup popup, Window window, PopupHost host, int offset) {
        this.param = param;
        this.view = view;
        this.popup = popup;
        this.window = window;
        this.offset = offset;
    }
}
