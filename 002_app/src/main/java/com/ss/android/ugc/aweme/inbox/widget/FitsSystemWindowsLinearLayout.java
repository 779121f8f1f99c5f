/*
 * LinearLayout that installs a new FitsSystemWindowsListener as its hierarchy-change listener when
 * it is built, so that listener is told as children are added or removed.
 */
package com.ss.android.ugc.aweme.inbox.widget;

import app.ui.FitsSystemWindowsListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class FitsSystemWindowsLinearLayout extends LinearLayout {
    public FitsSystemWindowsLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setOnHierarchyChangeListener(new FitsSystemWindowsListener());
    }
}
