/*
 * Holds one SeriesFeedAssem reference, fixed at construction, so it can be passed around as a
 * single object.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedAssem;

public final class SeriesFeedAssemHolder {

    public final SeriesFeedAssem assem;

    public SeriesFeedAssemHolder(SeriesFeedAssem assem) {
        this.assem = assem;
    }
}
