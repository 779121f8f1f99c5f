/*
 * Creates the error view for a page state. With a container present, it builds the view from the
 * container's context, adds it through the page state at a fixed size, sets its message from a
 * string resource and returns it. Otherwise it returns null.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.baselist.FYPPageStateImp;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class PageStateErrorViewFactory extends LambdaBase implements Function0 {
    public final FYPPageStateImp pageState;

    public PageStateErrorViewFactory(final FYPPageStateImp pageState) {
        super(0);
        this.pageState = pageState;
    }

    @Override
    public final Object invoke() {
        FYPPageStateImp page = pageState;
        View view = page.stateContainer;
        if (view != null) {
            Context context = view.getContext();
            ErrorStateView loadingView = new ErrorStateView(context, null, 6);
            // The view is 113 dp wide and 103 dp tall, each converted to pixels and rounded.
            int width = DensityUtils.roundToInt(DimensionUtils.dpToPx(113));
            int height = DensityUtils.roundToInt(DimensionUtils.dpToPx(103));
            page.addStateView(width, height, (View) loadingView);
            loadingView.setMessage(loadingView.getResources().getString(R.string.v4f));
            return loadingView;
        }
        return null;
    }
}
