/*
 * Sums the vertical space used by the shown children of a LinearLayout. A plain child counts its
 * height, its padding and its vertical margins. A FrameLayout child counts only its tallest shown
 * child, because the children of a frame overlap. A child or frame is skipped when it is not
 * VISIBLE or when its alpha is zero or less.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class LayoutHeightCalculator {

    /**
     * Starting value for both sums, and the result for an empty container or one whose children
     * are all skipped.
     */
    public static final int INITIAL_HEIGHT = 0;

    /**
     * 计算涵盖所有活动视图的布局总高度
     */
    public static int calculateContentHeight(LinearLayout container) {
        int count = container.getChildCount();
        int totalHeight = INITIAL_HEIGHT;

        for (int i = 0; i < count; i++) {
            View childView = container.getChildAt(i);
            
            // The FrameLayout test comes before the visibility test because
            // calculateHeightForFrame makes its own visibility and alpha checks.
            if (childView instanceof FrameLayout) {
                totalHeight += calculateHeightForFrame(childView);
            } else if (childView != null && childView.getVisibility() == 0 && !(childView.getAlpha() <= 0.0f)) {
                // 布局视图尺寸
                int viewHeight = childView.getHeight() + childView.getPaddingTop() + childView.getPaddingBottom();

                // 添加视图边距
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    viewHeight += ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
                }
                ViewGroup.LayoutParams layoutParams2 = childView.getLayoutParams();
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    viewHeight += ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
                }

                // Example: height 100, top and bottom padding 8 each and margins 4 each add 124 to
                // the total.
                totalHeight += viewHeight;
            }
        }
        return totalHeight;
    }
    
    /**
     * 从 FrameLayout 容器中计算高度
     */
    private static int calculateHeightForFrame(View frameLayout) {
        ViewGroup frame = (ViewGroup) frameLayout;
        // Covers a null child returned by getChildAt; a frame that is invisible or fully
        // transparent adds nothing.
        if (frame == null || frame.getVisibility() != 0 || frame.getAlpha() <= 0.0f) {
            return INITIAL_HEIGHT;
        }
        
        int layoutHeight = INITIAL_HEIGHT;
        
        // 迭代框架视图以查找内容
        int frameCount = frame.getChildCount();
        
        for (int j = 0; j < frameCount; j++) {
            View frameChild = frame.getChildAt(j);
            // Uses the measured height here, while the plain-child path uses the laid-out height.
            if (frameChild.getVisibility() == 0 && frameChild.getAlpha() > 0.0f) {
                // 布局视图尺寸
                int frameChildHeight = frameChild.getMeasuredHeight();

                // 添加视图边距
                ViewGroup.LayoutParams layoutParams = frameChild.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    frameChildHeight += ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
                }
                ViewGroup.LayoutParams layoutParams2 = frameChild.getLayoutParams();
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    frameChildHeight += ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
                }

                // 采用最大高度
                if (layoutHeight < frameChildHeight) {
                    // Example: shown children of height 40 and 60, where the second has a 10 top
                    // margin, give 70, not their sum.
                    layoutHeight = frameChildHeight;
                }
            }
        }
        
        return layoutHeight;
    }
}
