/*
 * Reacts to a finished composition load by posting a runnable, built from the fade holder and the
 * panel view, onto that view's queue through HandlerHook.
 */
package app.ui;

import Y.ARunnableS74S0200000_23_I1;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ViewPostListener implements Callback2 {
    public final FadeHolder fadeHolder;
    public final PanelView panelView;

    public ViewPostListener(FadeHolder fadeHolder, PanelView panelView) {
        this.panelView = panelView;
        this.fadeHolder = fadeHolder;
    }

    @Override
    public final void onResult(LottieComposition lottieComposition) {
        PanelView view = this.panelView;
        // Posting defers the work to the view's queue instead of running it inside the load
        // callback.
        HandlerHook.viewPost(view, new ARunnableS74S0200000_23_I1(this.fadeHolder, view, 65));
    }
}
