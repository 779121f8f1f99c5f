/*
 * ViewPager whose swiping can be switched off through the public swipeEnabled flag. When it is
 * off, the pager neither intercepts nor handles touches, so drag paging stops.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class SwipeControlViewPager extends ViewPager {
    public boolean swipeEnabled = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The flag is read once into a local, so the check and the result use the same value.
        boolean swipeEnabled = this.swipeEnabled;
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(motionEvent) && swipeEnabled;
        }
        // Returning false lets events continue to child views instead of being taken by the pager.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean swipeEnabled = this.swipeEnabled;
        if (swipeEnabled) {
            return super.onTouchEvent(motionEvent) && swipeEnabled;
        }
        // Not consuming the event passes it back up to the parent.
        return false;
    }

    public SwipeControlViewPager(Context ctx, AttributeSet set) {
        super(ctx, set);
    }
}
