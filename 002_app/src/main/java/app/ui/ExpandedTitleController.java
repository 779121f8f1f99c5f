/*
 * Adapts an ExpandedTitleModule to the ExpandedTitleOps interface. Most calls forward to a module
 * method or read or write a module field directly. setHeight and toggle add layout and visibility
 * handling on top.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule;

public final class ExpandedTitleController implements ExpandedTitleOps {
    public final ExpandedTitleModule titleModule;

    public ExpandedTitleController(ExpandedTitleModule titleModule) {
        this.titleModule = titleModule;
    }

    @Override
    public final void expand() {
        titleModule.expand();
    }

    @Override
    public final void collapse() {
        // There is no dedicated collapse call on the module. Collapsing only refreshes the
        // module's title state.
        titleModule.refreshTitleState();
    }

    @Override
    public final void setAutoHide(boolean isAutoHide) {
        // Auto-hide is stored inverted: enabling auto-hide clears keepShown.
        titleModule.keepShown = !isAutoHide;
    }

    @Override
    public final boolean isShown() {
        return titleModule.shown;
    }

    @Override
    public final boolean isExpanded() {
        return titleModule.isExpanded();
    }

    @Override
    public final void setShown(boolean isShow) {
        titleModule.shown = isShow;
    }

    @Override
    public final void setHeight(int height, boolean toShow) {
        titleModule.expandedHeight = height;
        // expandedHeight is always stored, but layout is requested only when the container height
        // actually changes. toShow then decides whether the title state is refreshed.
        if (titleModule.expandedContainer.getLayoutParams().height != height) {
            titleModule.expandedContainer.getLayoutParams().height = height;
            titleModule.expandedContainer.requestLayout();
        }
        if (toShow) {
            titleModule.refreshTitleState();
        }
    }

    @Override
    public final int getCurState() {
        return titleModule.curState;
    }

    @Override
    public final void toggle() {
        int isShow = titleModule.titleLayout.getVisibility();
        // When curState is 1, toggle does nothing. Otherwise, visibility 0 (View.VISIBLE) hides
        // the title and any other visibility shows it, and then the state is refreshed.
        if (titleModule.curState != 1) {
            titleModule.setTitleVisible(isShow != 0);
            titleModule.refreshTitleState();
        }
    }
}
