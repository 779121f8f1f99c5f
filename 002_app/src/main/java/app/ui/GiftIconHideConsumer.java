/*
 * Subscriber callback that ignores the emitted item and reads the shared LongRef at the moment it
 * runs. It passes that time to showIcon on the presenter's current view, and does nothing when the
 * view is null.
 */
package app.ui;

public final class GiftIconHideConsumer<T> implements Consumer2 {
    public final LiveGiftColorIconPresenter presenter;
    public final LongRef timeRef;

    public GiftIconHideConsumer(LiveGiftColorIconPresenter p, LongRef t) {
        presenter = p; timeRef = t;
    }

    @Override
    public void accept(Object it) {
        TraceLogger.beginSection("LiveGiftColorIconPresenter@c443.onReceiveIconInfo$3");
        long scheduleTime = timeRef.element; LiveGiftColorIconView iconView = presenter.view;
        if (iconView != null) iconView.showIcon(scheduleTime);
        TraceLogger.endSection("LiveGiftColorIconPresenter@c443.onReceiveIconInfo$3");
    }
}
