/*
 * Consumer that ignores the value it receives and calls the PortraitViewModel's refresh, inside
 * begin and end trace markers.
 */
package app.ui;

public final class RefreshObserver4<T> implements Consumer2 {
    public final PortraitViewModel owner;

    public RefreshObserver4(PortraitViewModel portraitViewModel) {
        this.owner = portraitViewModel;
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("MentionEditGroupScene@d123.initObservers$4");
        this.owner.refresh();
        TraceLogger.end("MentionEditGroupScene@d123.initObservers$4");
    }
}
