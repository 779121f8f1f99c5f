/*
 * Applies a template source's from value to a LynxKitView inside a trace section, swallowing
 * errors that ExceptionFilter reports as handled.
 */
package app.ui;

public final class TemplateUpdateTask implements Runnable {

    public final LynxKitView view;

    public final TemplateSource source;

    public TemplateUpdateTask(LynxKitView lynxKitView, TemplateSource templateSource) {
        view = lynxKitView;
        source = templateSource;
    }

    @Override
    public final void run() {
        TraceLogger.begin("LynxKitView@5201.updateTemplateFrom$1");
        try {
            LynxKitView.applyTemplateFrom(view, source.getFrom());
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                // A rethrown error skips TraceLogger.end, since the end call is not in a finally
                // block.
                throw th;
            }
        }
        TraceLogger.end("LynxKitView@5201.updateTemplateFrom$1");
    }
}
