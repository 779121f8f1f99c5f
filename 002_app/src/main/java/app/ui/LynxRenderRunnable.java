/*
 * Runnable whose run only opens and closes a trace section; its done flag starts false.
 */
package app.ui;

public class LynxRenderRunnable implements Runnable {
  public boolean done = false;

    @Override
    public void run() {

        TraceLogger.begin("MixLynxRenderRunnable@3892.run");
        TraceLogger.end("MixLynxRenderRunnable@3892.run");
    }
}
