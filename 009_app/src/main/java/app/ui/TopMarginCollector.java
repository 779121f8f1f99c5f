/*
 * Sets the tab list's top margin to a base margin plus each emitted offset. The base is the
 * assem's default top margin when currentConfig is negative; otherwise it is the list's own top
 * margin as first read, cached on the assem.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.im.creative.record.impl.playground.IMRecordPlaygroundAssem;

import kotlin.Unit;

public final class TopMarginCollector<T> implements FlowCollector {
    public final IMRecordPlaygroundAssem assem;

    public TopMarginCollector(IMRecordPlaygroundAssem assem) {
        this.assem = assem;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The value must be a Number. For example, an offset of -24 on a base of 80 gives a top
        // margin of 56.
        int offset = ((Number) value).intValue();
        View listContainer = this.assem.getTabListView();
        IMRecordPlaygroundAssem playground = this.assem;
        int baseMargin;
        int currentConfig = playground.currentConfig;
        if (currentConfig < 0) {
            baseMargin = (Integer) playground.defaultTopMargin.getValue();
        } else {
            // The view's original top margin is read once and cached.
            Integer cachedTopMargin = playground.cachedTopMargin;
            // The margin is read once and stored on the assem, so later emits reuse the same base
            // instead of adding their offset to a margin that has already been shifted.
            if (cachedTopMargin == null) {
                View listView = (View) playground.getTabListView();
                ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                ViewGroup.MarginLayoutParams marginParams = null;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                }
                // Layout params that carry no margins give a base of 0.
                if (marginParams != null) {
                    baseMargin = marginParams.topMargin;
                } else {
                    baseMargin = 0;
                }
                cachedTopMargin = baseMargin;
                playground.cachedTopMargin = cachedTopMargin;
            }
            baseMargin = cachedTopMargin;
        }

        int currentMargin = baseMargin;
        int newMargin = currentMargin + offset;

        ViewGroup.LayoutParams layoutParams = listContainer.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // Layout is reapplied only when the margin actually changes, and nothing happens if
            // the params do not support margins.
            if (marginParams != null && marginParams.topMargin != newMargin) {
                marginParams.topMargin = newMargin;
                ViewUtils.applyLayoutParams(listContainer, marginParams);
            }
        }
        return Unit.INSTANCE;
    }
}
