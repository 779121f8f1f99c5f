/*
 * When the background switch is on, the source is observed on SchedulerProvider's scheduler;
 * otherwise it is returned unchanged.
 */
package app.ui;

public final class ExploreSchedulerExtensions {
    public static final <T> Observable2<T> defaultIO(ObservableSource<T> observableSource) {
        if (ExploreBackgroundSwitch.isBackgroundSwitchEnabled()) {
            return observableSource.observeOn(SchedulerProvider.get());
        }
        return observableSource;
    }
}
