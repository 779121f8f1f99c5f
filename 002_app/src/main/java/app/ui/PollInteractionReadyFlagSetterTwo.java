/*
 * Works like PollInteractionReadyFlagSetter but under its own trace label. PollShortTouchInitTask
 * passes this instance, where PollShortTouchEnterTask passes the other one.
 */
package app.ui;

public final class PollInteractionReadyFlagSetterTwo implements Runnable {
    public static final PollInteractionReadyFlagSetterTwo INSTANCE = new PollInteractionReadyFlagSetterTwo();

    @Override public final void run() { TraceLogger.begin("CustomPollManager@2501.enterInteractionRoom$2$1$1"); try { CustomPollManager.interactionReady = true; } catch (Throwable t) { if (!ExceptionFilter.isIgnorable(t)) throw t; } TraceLogger.end("CustomPollManager@2501.enterInteractionRoom$2$1$1"); }

}
