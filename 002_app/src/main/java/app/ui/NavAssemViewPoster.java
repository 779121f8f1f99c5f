/*
 * Listener that, on every change, posts a NavViewRunnable for its view and nav assem to that same
 * view through HandlerHook.viewPost.
 */
package app.ui;

import app.lambda.NavViewRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.commentv2.title.TitlePanelNavAssem;

public final class NavAssemViewPoster implements NavCallback {
    public final TitlePanelNavAssem navAssem;
    public final View view;

    public NavAssemViewPoster(View view, TitlePanelNavAssem navAssem) {
        this.navAssem = navAssem;
        this.view = view;
    }

    @Override
    public final void onChanged(int i) {
        TitlePanelNavAssem navAssem = this.navAssem;
        View view = this.view;
        // The changed value i is not used; each call posts a fresh runnable built with the
        // constant 3.
        HandlerHook.viewPost(view, new NavViewRunnable(view, navAssem, 3));
    }
}
