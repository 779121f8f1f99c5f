/*
 * Reloads the presenter's list from the given one. The view is told first, with a flag that is
 * true only on the first reload. The list is then reloaded and hasLoaded is set, so every later
 * run passes false.
 */
package app.ui;

import java.util.List;

public final class ReloadListTask implements Runnable {

    public final PresenterHolder owner;

    public final List list;

    public ReloadListTask(PresenterHolder owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    final public void run() {
        TraceLogger.begin("PublicScreenPresenter@c5a7.<field>$5$1L");
        PublicScreenPresenter presenter = owner.presenter;
        ((PublicScreenView) presenter.mView).onListReloaded(!presenter.hasLoaded);
        owner.presenter.reloadList(list);
        owner.presenter.hasLoaded = true;
        TraceLogger.end("PublicScreenPresenter@c5a7.<field>$5$1L");
    }
}
