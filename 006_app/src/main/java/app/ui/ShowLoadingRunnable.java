/*
 * Switches the mention panel into its loading state: it hides the list, shows the loading layout
 * and sizes the panel to the loading layout's height, within trace markers and filtered errors.
 */
package app.ui;

import android.widget.FrameLayout;

public final class ShowLoadingRunnable implements Runnable {
    public final MentionPanelScene owner;

    public ShowLoadingRunnable(MentionPanelScene owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TraceLogger.begin("InputMentionPanelScene@f5f2.showLoadingRunnable$1");

        try {
            PowerListView listView = this.owner.getPowerListView();
            if (listView != null) {
                // 8 and 0 are the values of View.GONE and View.VISIBLE.
                ViewUtils.setVisibility(8, listView);
            }

            FrameLayout loadingLayout = this.owner.getLoadingLayout();
            if (loadingLayout != null) {
                ViewUtils.setVisibility(0, loadingLayout);
            }

            MentionController controller = this.owner.getMentionController();
            // Panel height is the height in the loading layout's layout params rather than a
            // measured size.
            controller.setPanelHeight(this.owner.getLoadingLayout().getLayoutParams().height);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }

        TraceLogger.end("InputMentionPanelScene@f5f2.showLoadingRunnable$1");
    }
}
