/*
 * LinearLayout that sets the order in which window insets reach its children: the status-bar child
 * first, then the navigation-bar child, then the other children in index order. Dispatch stops as
 * soon as any child consumes the insets. Either special child may be absent, but if it is present
 * it must be a direct child, or dispatch throws.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import online.lihon.tiktok.R;

// 窗口内边距调度线性布局
public class InsetsDispatchLinearLayout extends LinearLayout {

    @Override
    public final WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        View statusBarView = findViewById(R.id.v4l);
        if (statusBarView != null) {
            // findViewById searches the whole subtree, so this check rejects a matching view that
            // is nested more than one level down.
            if (statusBarView.getParent() != this) {
                throw new IllegalStateException(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("StatusBarView parent must be ").append(getClass().getSimpleName())));
            }
            insets = statusBarView.dispatchApplyWindowInsets(insets);
        }

        // Once the insets are consumed, no later child receives them.
        if (insets.isConsumed()) {
            return insets;
        }
        View navigationBarView = findViewById(R.id.v4j);
        if (navigationBarView != null) {
            if (navigationBarView.getParent() != this) {
                throw new IllegalStateException(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("NavigationBarView parent must be ").append(getClass().getSimpleName())));
            }
            insets = navigationBarView.dispatchApplyWindowInsets(insets);
        }

        if (insets.isConsumed()) {
            return insets;
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // Skips the two special views so they are not dispatched to a second time.
            if (!(childAt == statusBarView || childAt == navigationBarView)) {
                insets = childAt.dispatchApplyWindowInsets(insets);
                if (insets.isConsumed()) {
                    return insets;
                }
            }
        }
        return insets;
    }

    public InsetsDispatchLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
