// Stand-in for the maker's UI kit's bar helper (outside code that no registry serves): it colours the
// window's status and navigation bars and sets their icons' shade.
package com.bytedance.tux.system;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bytedance.immersionbar.ImmersionBar;

public final class TuxImmersionBar {
    private final Activity activity;
    private final ImmersionBar bar;
    private int statusBarColorRes;
    private int navigationBarColorRes;
    private boolean fitsSystemWindows;

    public TuxImmersionBar(Activity activity, ImmersionBar bar) {
        this.activity = activity;
        this.bar = bar;
    }

    public void setStatusBarColorRes(int res) {
        statusBarColorRes = res;
    }

    public void setNavigationBarColorRes(int res) {
        navigationBarColorRes = res;
    }

    public void setFitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
    }

    @SuppressWarnings("deprecation")
    public void init() {
        Window window = activity.getWindow();
        window.setStatusBarColor(activity.getColor(statusBarColorRes));
        window.setNavigationBarColor(activity.getColor(navigationBarColorRes));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= 23) {
            flags = bar.darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        ViewGroup content = decor.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }
}
