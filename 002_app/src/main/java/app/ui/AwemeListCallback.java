/*
 * A task that refreshes an AwemeListFragmentImpl when it runs; cancelling it does nothing.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;

public final class AwemeListCallback implements ActionTask2 {
    public final AwemeListFragmentImpl impl;

    public AwemeListCallback(AwemeListFragmentImpl awemeListFragmentImpl) {
        this.impl = awemeListFragmentImpl;
    }

    @Override
    public void run() {
        AwemeListFragmentImpl awemeListFragmentImpl = this.impl;
        TraceLogger.begin("AwemeListFragmentImpl@a373.lambda$onCreate$1$1L");
        // The fragment is held directly, so run acts on the state the fragment has when run is
        // called, not the state it had at construction.
        awemeListFragmentImpl.refreshData();
    }

    @Override
    public void cancel() {
    }
}
