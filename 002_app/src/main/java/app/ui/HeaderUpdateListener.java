/*
 * Forwards every scroll change of a ScrollContainer to the captured series detail header assem by
 * calling updateHeaderOnScroll. It ignores the container and all four scroll offsets.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailHeaderAssem;

public final class HeaderUpdateListener implements ScrollChangeListener {
    public final SeriesDetailHeaderAssem assem;

    public HeaderUpdateListener(SeriesDetailHeaderAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onHeaderUpdate(ScrollContainer container, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.assem.updateHeaderOnScroll();
    }
}
