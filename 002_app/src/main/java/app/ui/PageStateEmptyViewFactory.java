/*
 * Creates the caption loading panel for a page state. When the state container exists, it builds
 * the panel from the container's context, adds it through the page state at a fixed size and
 * returns it. Otherwise it returns null.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.baselist.FYPPageStateImp;

import kotlin.jvm.functions.Function0;

public final class PageStateEmptyViewFactory extends LambdaBase implements Function0 {
    public final FYPPageStateImp pageState;

    public PageStateEmptyViewFactory(final FYPPageStateImp pageState) {
        super(0);
        this.pageState = pageState;
    }

    @Override
    public final Object invoke() {
        FYPPageStateImp page = pageState;
        View view = page.stateContainer;
        if (view != null) {
            Context context = view.getContext();
            CaptionLoadingPanel captionLoadingPanel = new CaptionLoadingPanel(context, null, 6);
            // Width and height are both 36 dp converted to pixels and rounded, giving a square
            // panel.
            int width = DensityUtils.roundToInt(DimensionUtils.dpToPx(36));
            int height = DensityUtils.roundToInt(DimensionUtils.dpToPx(36));
            page.addStateView(width, height, (View) captionLoadingPanel);
            return captionLoadingPanel;
        }
        return null;
    }
}
