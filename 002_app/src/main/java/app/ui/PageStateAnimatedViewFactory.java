/*
 * Builds the animated text switcher for a page state. When the state container exists, it creates
 * the switcher hidden, reports the visibility change and adds it to fill the container. Without a
 * container it returns null.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.baselist.FYPPageStateImp;

import kotlin.jvm.functions.Function0;

public final class PageStateAnimatedViewFactory extends LambdaBase implements Function0 {
    public final FYPPageStateImp pageState;

    public PageStateAnimatedViewFactory(final FYPPageStateImp pageState) {
        super(0);
        this.pageState = pageState;
    }

    @Override
    public Object invoke() {
        StatusView statusView = pageState.stateContainer;
        if (statusView != null) {
            View textSwitcher = new AnimatedTextSwitcher(statusView.getContext());
            int oldVisibility = textSwitcher.getVisibility();
            // Visibility 8 is GONE, so the switcher takes no layout space until something shows
            // it.
            textSwitcher.setVisibility(8);
            VisibilityNotifier.onVisibilityChanged(oldVisibility, 8, textSwitcher);
            statusView.addView(textSwitcher, new FrameLayout.LayoutParams(-1, -1));
            return textSwitcher;
        } else {
            return null;
        }
    }
}
