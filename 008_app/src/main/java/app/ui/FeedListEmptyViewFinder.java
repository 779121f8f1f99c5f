/*
 * Looks up the feed list's StatusView by a fixed view ID inside the feed assem's container view,
 * and repeats the lookup on every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveFeedListAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedListEmptyViewFinder extends Lambda<StatusView> implements Function0<StatusView> {
    public final NowArchiveFeedListAssem assem;

    public FeedListEmptyViewFinder(NowArchiveFeedListAssem nowArchiveFeedListAssem) {
        super(0);
        this.assem = nowArchiveFeedListAssem;
    }

    @Override
    public final StatusView invoke() {
        // findViewById returns null if the container holds no view with this ID.
        return this.assem.getContainerView().findViewById(1678114954);
    }
}
