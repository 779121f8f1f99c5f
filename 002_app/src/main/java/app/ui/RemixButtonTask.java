/*
 * Runs PromptHelper.bindRemixButton on a stored ButtonView inside a named trace section. It
 * rethrows only throwables that ExceptionFilter does not handle.
 */
package app.ui;

public final class RemixButtonTask implements Runnable {
    public final ButtonView remixState;

    @Override
    public final void run() {
        TraceLogger.beginSection("CanvasStickerDetailUi@fd87.bindRemixButton$1");
        try {
            PromptHelper.bindRemixButton(remixState);
        } catch (Throwable throwable) {
            // Handled ones are swallowed, and the section is then ended normally.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("CanvasStickerDetailUi@fd87.bindRemixButton$1");
    }
    public RemixButtonTask(ButtonView buttonView) {
        this.remixState = buttonView;
    }
}
