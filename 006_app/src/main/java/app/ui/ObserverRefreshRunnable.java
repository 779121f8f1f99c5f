/*
 * Pushes the mention panel's current height into its controller and then asks the owner to update
 * its layout, inside trace begin and end markers. An error stops the remaining steps and is
 * rethrown unless ExceptionFilter swallows it.
 */
package app.ui;

public final class ObserverRefreshRunnable implements Runnable {
    public final MentionPanelScene owner;

    public ObserverRefreshRunnable(MentionPanelScene owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TraceLogger.begin("InputMentionPanelScene@f5f2.initObserver$6$1");

        try {
            MentionController controller = this.owner.getMentionController();
            controller.setPanelHeight(this.owner.getPanelHeight());
            this.owner.updateLayout();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }

        TraceLogger.end("InputMentionPanelScene@f5f2.initObserver$6$1");
    }
}
