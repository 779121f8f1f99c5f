/*
 * Creates a FeedHelper for the feed fragment's current activity, or returns null when the fragment
 * has no activity.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.nows.archive.ui.NowArchiveFeedFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedHelperFactory extends Lambda<FeedHelper> implements Function0<FeedHelper> {
    public final NowArchiveFeedFragment fragment;

    public FeedHelperFactory(NowArchiveFeedFragment nowArchiveFeedFragment) {
        super(0);
        this.fragment = nowArchiveFeedFragment;
    }

    @Override
    public final FeedHelper invoke() {
        // getActivity() is null before the fragment is attached and after it is detached, so
        // callers must handle a null helper.
        FragmentActivity activity = this.fragment.getActivity();
        return activity != null ? new FeedHelper(activity) : null;
    }
}
