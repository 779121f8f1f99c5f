/*
 * Action that clears the requesting flag on both the widget and the view model, so the two stay in
 * step when a request ends.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.InboxSkylightWidgetV2;
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel;

public final class SkylightRefreshRunnable implements ActionTask {
    public final InboxSkylightWidgetV2 widget;
    public final SkylightListViewModel model;

    public SkylightRefreshRunnable(InboxSkylightWidgetV2 widget, SkylightListViewModel model) {
        this.widget = widget;
        this.model = model;
    }

    @Override
    public final void run() {
        widget.isRequesting = false;
        model.setRequesting(false);
    }
}
