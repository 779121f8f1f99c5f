/*
 * Whenever any range of adapter items changes, jumps the assem's pager back to page 0 without
 * animation, whichever positions changed.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.playground.IMRecordPlaygroundAssem;

public final class PlaygroundScrollListener extends AdapterDataObserver {
    public final IMRecordPlaygroundAssem assem;

    public PlaygroundScrollListener(IMRecordPlaygroundAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        this.assem.getPager().setCurrentItem(0, false);
    }
}
