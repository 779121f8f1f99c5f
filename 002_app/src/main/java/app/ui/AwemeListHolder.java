/*
 * Immutable holder exposing a single aweme list fragment reference, fixed once at construction.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;

public final class AwemeListHolder {
    public final AwemeListFragmentImpl fragment;

    public AwemeListHolder(AwemeListFragmentImpl awemeListFragmentImpl) {
        this.fragment = awemeListFragmentImpl;
    }
}
