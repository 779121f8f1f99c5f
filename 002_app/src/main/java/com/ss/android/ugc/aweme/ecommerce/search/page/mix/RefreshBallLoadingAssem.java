/*
 * Shows a loading view while the assem is bound. onViewCreated finds the view, onBind makes it
 * visible and starts its animation, and unBind stops the animation and hides it. Each bind
 * restarts the animation, and each unbind stops it.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.mix;

import X.LoadingView;
import X.ViewUtils;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.arch.MixReusedUIAssem;

import online.lihon.tiktok.R;

public final class RefreshBallLoadingAssem extends MixReusedUIAssem {
    public LoadingView loadingView;

    @Override
    public final int getLayoutId() {
        return R.layout.br2;
    }

    @Override
    public final void onBind(Object data) {
        // The null checks skip all work if no view with that id was found in onViewCreated.
        LoadingView loadingView2 = this.loadingView;
        if (loadingView2 != null) {
            // 0 is View.VISIBLE; unBind sets 8, View.GONE.
            ViewUtils.setVisibility(loadingView2, 0);
        }
        LoadingView loadingView3 = this.loadingView;
        if (loadingView3 != null) {
            loadingView3.startAnimation();
        }
    }

    @Override
    public final void onViewCreated(View view) {
        this.loadingView = (LoadingView) view.findViewById(R.id.p92);
    }

    @Override
    public final void unBind() {
        LoadingView loadingView2 = this.loadingView;
        if (loadingView2 != null) {
            loadingView2.stopAnimation();
        }
        LoadingView loadingView3 = this.loadingView;
        if (loadingView3 != null) {
            ViewUtils.setVisibility(loadingView3, 8);
        }
    }
}
