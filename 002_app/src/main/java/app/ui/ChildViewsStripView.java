/*
 * Builds a row of six inflated items under a 6dp top padding, and can hide the leading items while
 * keeping their space.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import online.lihon.tiktok.R;

/**
 * A LinearLayout that builds a row of child items on construction.
 * Provides helper to toggle visibility of child views.
 */
public final class ChildViewsStripView extends LinearLayout {

    public ChildViewsStripView(Context context, AttributeSet attrs, int covariant) {
        // The two-argument constructor passes 4; 4 & 2 is 0, so attrs reach the superclass.
        super(context, (covariant & 2) != 0 ? null : attrs, 0);

        // Top padding
        setPadding(0, DimenExtensionsKt.toPixels(
                DpExtensionsKt.dp(6)), 0, 0);

        int itemCount = 6;
        // Each pass inflates a new item and adds it, leaving six children in inflation order.
        for (int i = 0; i < itemCount; i++) {
            LayoutInflater inflater = Holder.inflater(context);
            View itemView = Holder.inflateWithAttach(inflater, R.layout.ihh, this, false);
            addView(itemView);
        }
    }

    public ChildViewsStripView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public final void setBeginningChildViewsInvisible(int indexFrom) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Children with an index below indexFrom get 4 (View.INVISIBLE) and the rest get 0
            // (View.VISIBLE). For example, indexFrom 2 hides children 0 and 1 and shows 2 to 5,
            // while 0 or less shows all of them.
            int vis = i <= indexFrom - 1 ? 4 : 0;
            Holder.setVisibility(vis, getChildAt(i));
        }
    }
}
