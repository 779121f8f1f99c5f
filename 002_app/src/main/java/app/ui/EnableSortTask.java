/*
 * Runnable that turns sorting on in a PublicScreenPresenter by calling applySort(true), with a
 * trace begin and end under the same tag around the call.
 */
package app.ui;

public final class EnableSortTask implements Runnable {
    public final PublicScreenPresenter presenter;

    public EnableSortTask(PublicScreenPresenter publicScreenPresenter) {
        this.presenter = publicScreenPresenter;
    }

    @Override
    public final void run() {
        this.presenter.getClass();
        TraceLogger.begin("PublicScreenPresenter@c5a7.<init>$1L");
        this.presenter.applySort(true);
        TraceLogger.end("PublicScreenPresenter@c5a7.<init>$1L");
    }
}
