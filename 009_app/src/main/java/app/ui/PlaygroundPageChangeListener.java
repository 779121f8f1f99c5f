/*
 * Pushes each page position the pager selects into the assem's pageSelection as a PageSelectEvent,
 * with true as its second argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.playground.IMRecordPlaygroundAssem;

public final class PlaygroundPageChangeListener extends PageChangeListener2 {
    public final IMRecordPlaygroundAssem assem;

    public PlaygroundPageChangeListener(IMRecordPlaygroundAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onPageSelected(int position) {
        this.assem.pageSelection.setValue(
            new PageSelectEvent(position, true)
        );
    }
}
