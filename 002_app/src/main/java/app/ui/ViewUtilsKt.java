/*
 * Small view helpers: a dp-to-px conversion, and show or hide calls that skip views already in the
 * wanted state or null.
 */
package app.ui;

import android.view.View;

/**
 * UI 工具函数
 */
public final class ViewUtilsKt {
    
    /**
     * 将 dp 转换为 px (Float 类型)
     */
    public static final float dpToPx(int dp) {
        // The 0.5f is added even though the result stays a float. At density 2, 4 dp returns 8.5
        // rather than 8.
        return AppContextHolder.getContext().getResources().getDisplayMetrics().density * dp + 0.5f;
    }
    
    /**
     * 显示 View
     */
    public static final void showView(View view) {
        if (view == null) {
            return;
        }
        // Only calls ViewExt when the visibility actually changes.
        if (view.getVisibility() != View.VISIBLE) {
            ViewExt.setVisibility(View.VISIBLE, view);
        }
    }
    
    /**
     * 隐藏 View
     */
    public static final void hideView(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() != View.GONE) {
            ViewExt.setVisibility(View.GONE, view);
        }
    }
}
