/*
 * Callback that moves the cached detached view into the detail fragment's content layout and gives
 * it a fade-out helper. The view is read from DetachedViewCache, but the cache slots are left as
 * they are, so DetachedViewCache.restore can still put the view back in its list. With no cached
 * view it does nothing and returns Unit.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.detail.ui.saf.DetailSafRootFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailSafLayoutAction extends BaseLambda implements Function1 {
    public final DetailSafRootFragment fragment;

    public DetailSafLayoutAction(DetailSafRootFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object input) {
        // getClass throws NullPointerException on a null input, so this acts as a null check; the
        // input is not used otherwise.
        input.getClass();
        View view = DetachedViewCache.view;
        if (view != null) {
            ViewParent parent = view.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                ViewUtils.removeFromParent(view, viewGroup);
            }
            // The content layout is emptied so the moved view is its only child, filling it (-1 is
            // MATCH_PARENT), and the layout is made visible; with no content layout the view stays
            // detached.
            FrameLayout frameLayout = this.fragment.contentLayout;
            if (frameLayout != null) {
                ViewUtils.removeAllViews(frameLayout);
                frameLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
                ViewUtils.setViewVisibility(0, frameLayout);
            }
            // A new helper replaces any earlier one on the fragment; it gets the view and layout,
            // then its hide runnable is posted to run 850 ms later unless fadeOut removes it
            // first.
            this.fragment.fadeOutHelper = new FadeOutHelper();
            FadeOutHelper fadeOutHelper = this.fragment.fadeOutHelper;
            if (fadeOutHelper != null) {
                FrameLayout contentLayout = this.fragment.contentLayout;
                fadeOutHelper.view = view;
                fadeOutHelper.parentGroup = contentLayout;
                ViewUtils.setScaleY(view, 1.0f);
                HandlerHook.viewPostDelay(view, fadeOutHelper.hideRunnable, 850L);
            }
        }
        return Unit.INSTANCE;
    }
}
