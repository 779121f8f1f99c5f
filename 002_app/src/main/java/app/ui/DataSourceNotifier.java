/*
 * Delivers one data source outcome to a subscriber when run. It picks exactly one callback from
 * two flags, inside a traced section that drops ignorable errors.
 */
package app.ui;

public final class DataSourceNotifier implements Runnable {
    public final BaseDataSource dataSource;
    public final boolean hasResult;
    public final DataSourceSubscriber subscriber;
    public final boolean isFailure;

    @Override
    public final void run() {
        Tracer.beginSection("AbstractDataSource@7287.notifyDataSubscriber$2");
        try {
            // hasResult takes priority over isFailure, so with both true only onNewResult is
            // called. With both false, the outcome is reported as a cancellation.
            if (hasResult) {
                subscriber.onNewResult(dataSource);
            } else if (isFailure) {
                subscriber.onFailure(dataSource);
            } else {
                subscriber.onCancellation(dataSource);
            }
        } catch (Throwable throwable) {
            // Ignorable throwables are dropped so endSection runs. Any other throwable escapes
            // before endSection is reached.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        Tracer.endSection("AbstractDataSource@7287.notifyDataSubscriber$2");
    }

    public DataSourceNotifier(BaseDataSource dataSource, boolean hasResult, DataSourceSubscriber subscriber,
            boolean isFailure) {
        this.dataSource = dataSource;
        this.hasResult = hasResult;
        this.subscriber = subscriber;
        this.isFailure = isFailure;
    }
}
