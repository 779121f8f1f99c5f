/*
 * Finds the feed list's BulletinRecyclerView by a fixed view ID inside the feed assem's container
 * view, on every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.archive.assem.NowArchiveFeedListAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedListViewFinder extends Lambda<BulletinRecyclerView> implements Function0<BulletinRecyclerView> {
    public final NowArchiveFeedListAssem assem;

    public FeedListViewFinder(NowArchiveFeedListAssem nowArchiveFeedListAssem) {
        super(0);
        this.assem = nowArchiveFeedListAssem;
    }

    @Override
    public final BulletinRecyclerView invoke() {
        // Returns null if no view with this ID is in the container.
        return this.assem.getContainerView().findViewById(1678115313);
    }
}
