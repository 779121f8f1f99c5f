/*
 * A ViewMatcher that accepts views inflated from one given layout resource.
 */
package app.ui;

import android.os.Build;
import android.view.View;

public final class LayoutResMatcher implements ViewMatcher {

    public final int layoutId;

    public LayoutResMatcher(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Below API 29 this always returns false, and thanks to the short-circuit getSourceLayoutResId
     * is never called there.
     */
    @Override
    public boolean matches(View view) {
        // getSourceLayoutResId is only available from API 29
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && view.getSourceLayoutResId() == layoutId;
    }
}
