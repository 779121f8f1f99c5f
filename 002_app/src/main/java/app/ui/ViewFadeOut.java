/*
 * Fades a view to transparent over 200 ms and hands the view and callback to a FadeOutAdapter
 * listener.
 */
package app.ui;

import lambdas.FadeOutAdapter;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * 视图渐隐工具
 */
public final class ViewFadeOut {

    public static final void fadeOut(final View view, final Function0 callback) {
        // A partly faded view is first set back to full opacity, so the fade starts from 1.
        if (view.getAlpha() < 1.0f) {
            ViewUtils.setViewAlpha(view, 1.0f);
        }
        view.animate().alpha(0.0f).setDuration(200L).setListener(new FadeOutAdapter(view, callback, 2)).start();
    }
}
