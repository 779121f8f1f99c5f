/*
 * Clickable span whose click shows a tooltip below the clicked view with a fixed string resource
 * for 5 seconds. The tooltip is placed in the view's root when that root is a ViewGroup. The empty
 * updateDrawState overrides ClickableSpan's default, so the text gets no link color or underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TooltipClickSpan extends ClickableSpan {
    @Override
    public final void onClick(View view) {
        showTooltip(view, null);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
    }

    /**
     * When anchorView is given, it is used as a screen x coordinate. The tooltip is shifted
     * horizontally from the view's center to that x, and raised by one line height when the view
     * is a TextView.
     */
    public static void showTooltip(View view, Integer anchorView) {
        int lineHeight;
        View rootView = view.getRootView();
        ViewGroup container = null;
        if (rootView instanceof ViewGroup) {
            container = (ViewGroup) rootView;
        }
        TooltipBuilder builder = new TooltipBuilder(view.getContext());
        builder.setTextRes(2131839631);
        PopupPosition popupPosition = PopupPosition.BOTTOM;
        PopupConfig config = builder.config;
        config.position = popupPosition;
        config.durationMs = 5000L;
        config.anchorView = view;
        if (container != null) {
            config.container = container;
        }
        if (anchorView != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Example: a view at screen x 100 with width 200 has its center at 200, so anchorView
            // 260 gives an offset of 60 px.
            int screenX = location[0] + (view.getWidth() / 2);
            // Horizontal distance from the view's center to the requested x
            int offset = anchorView.intValue() - screenX;
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (textView != null) {
                    lineHeight = textView.getLineHeight();
                } else {
                    lineHeight = 0;
                }
            } else {
                lineHeight = 0;
            }
            PopupConfig offsetConfig = builder.config;
            offsetConfig.marginPx = DimenUtils.toPx(DpConverter.dp(8));
            offsetConfig.offsetX = offset;
            builder.setOffset(offset, -lineHeight);
        }
        builder.create().show();
    }
}
