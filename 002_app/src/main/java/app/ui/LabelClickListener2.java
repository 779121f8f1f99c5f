/*
 * View click listener with the same steps as LabelClickAction, built on DebouncedClickListener. It
 * opens the label's route URL if one is set. It then hands the clicked view to the label's click
 * callback when one exists.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.label.ui.SearchTop1CardLabelAssem;

import kotlin.jvm.functions.Function1;

public final class LabelClickListener2 extends DebouncedClickListener {
    public final SearchTop1CardLabelAssem label;

    public LabelClickListener2(SearchTop1CardLabelAssem searchTop1CardLabelAssem) {
        // Passes 300L to the DebouncedClickListener base, which calls onDebouncedClick below.
        super(300L);
        this.label = searchTop1CardLabelAssem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        Function1 clickCallback;
        String routeUrl = this.label.getRouteUrl();
        if (routeUrl != null) {
            SmartRouter.buildRoute(this.label.getContext(), routeUrl).open();
        }
        LabelCallbacks callbacks = this.label.getCallbacks();
        if (!(callbacks == null || (clickCallback = callbacks.clickCallback) == null)) {
            // The View itself is passed as the callback argument, where LabelClickAction passes
            // its generic argument.
            clickCallback.invoke(view);
        }
    }
}
