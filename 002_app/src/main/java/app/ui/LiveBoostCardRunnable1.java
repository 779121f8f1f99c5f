/*
 * Calls refreshBoostCard on the captured LiveBoostCardPresenter inside its own trace section. The
 * body matches LiveBoostCardRunnable2 except for the section label. Errors are rethrown unless
 * ExceptionFilter swallows them.
 */
package app.ui;

public final class LiveBoostCardRunnable1 implements Runnable {
    public final LiveBoostCardPresenter presenter;
    
    public LiveBoostCardRunnable1(LiveBoostCardPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void run() {
        TraceLogger.beginSection("LiveConsumeBoostCardPresenter@7d3a.onCreate$7$1");
        try {
            this.presenter.refreshBoostCard();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("LiveConsumeBoostCardPresenter@7d3a.onCreate$7$1");
    }
}
