/*
 * Runnable that refreshes the presenter's view when one exists and otherwise does nothing.
 */
package app.ui;

/**
 * 预消费通知任务：视图存在时刷新
 */
public final class PreConsumeTask implements Runnable {
    
    public final PublicScreenPresenter presenter;
    
    public PreConsumeTask(PublicScreenPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        TraceLogger.begin("PublicScreenPresenter@c5a7.notifyPreConsume$1L");
        // The view is read once into a local, so the null check and the refresh use the same
        // reference. It is cast to LikeWidgetView before refresh is called.
        var mView = presenter.mView;
        if (mView != null) {
            ((LikeWidgetView) mView).refresh();
        }
        TraceLogger.end("PublicScreenPresenter@c5a7.notifyPreConsume$1L");
    }
}
