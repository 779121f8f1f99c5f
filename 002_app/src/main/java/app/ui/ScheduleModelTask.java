/*
 * Posted task that tells the presenter's view the list has changed; a null view makes it do
 * nothing apart from the trace begin and end.
 */
package app.ui;

public final class ScheduleModelTask implements Runnable {

    public final PublicScreenPresenter presenter;

    public ScheduleModelTask(PublicScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PublicScreenPresenter@c5a7.scheduleModel$1L");
        BaseView mView = presenter.mView;
        if (mView != null) {
            ((PublicScreenView) mView).notifyListChanged();
        }
        TraceLogger.end("PublicScreenPresenter@c5a7.scheduleModel$1L");
    }
}
