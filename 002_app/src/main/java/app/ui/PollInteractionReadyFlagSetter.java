/*
 * Stateless singleton task that sets the poll manager's interaction-ready flag inside a trace
 * section. A throwable is swallowed only when the exception filter marks it ignorable.
 */
package app.ui;

public final class PollInteractionReadyFlagSetter implements Runnable {
    public static final PollInteractionReadyFlagSetter INSTANCE = new PollInteractionReadyFlagSetter();

    @Override public final void run() {
        TraceLogger.begin("CustomPollManager@2501.enterInteractionRoom$1$1$1");
        try { CustomPollManager.interactionReady = true; } catch (Throwable t) { if (!ExceptionFilter.isIgnorable(t)) throw t; }
        TraceLogger.end("CustomPollManager@2501.enterInteractionRoom$1$1$1");
    }

}
