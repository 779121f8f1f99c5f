package app.ui;

import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageBusinessAssem;

/**
 * Runnable that switches the main page to a named tab through the assem's tab controller. The
 * switch is skipped when no controller is available, and each run is wrapped in trace markers.
 */
public final class TabSwitchTask implements Runnable {

    public final MainPageBusinessAssem assem;

    public final String tabName;

    public TabSwitchTask(MainPageBusinessAssem assem, String tabName) {
        this.assem = assem;
        this.tabName = tabName;
    }

    @Override
    public void run() {
        TraceLogger.begin("MainPageBusinessAssem@2e4b.performToTab$1");
        try {
            BooleanState state = assem.getTabController();
            // A null controller makes the run a no-op.
            if (state != null) {
                state.performToTab(tabName);
            }
        } catch (Throwable e) {
            // Exceptions that ExceptionFilter treats as ignorable are swallowed, and any other
            // exception propagates to the caller of run.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        // This call comes after the try block, so it does not run when an exception is rethrown.
        TraceLogger.end("MainPageBusinessAssem@2e4b.performToTab$1");
    }
}
