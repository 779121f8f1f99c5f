/*
 * Fans out progress events from one ProgressListener to every listener the session host holds,
 * calling them in the list's iteration order.
 */
package app.ui;

public final class ListenerDispatcher implements ProgressListener {
  public final SessionHost dispatcher;

  @Override
  public final void onFinish() {
    for (ProgressListener l : dispatcher.listeners) {
      l.onFinish();
    }
  }

  @Override
  public final void onProgress(long current, long total) {
    // The host's onDispatch runs before any listener sees the progress update. Start and finish
    // events do not call it.
    dispatcher.onDispatch();
    for (ProgressListener l : dispatcher.listeners) {
      l.onProgress(current, total);
    }
  }

  @Override
  public final void onStart() {
    for (ProgressListener l : dispatcher.listeners) {
      l.onStart();
    }
  }

  public ListenerDispatcher(SessionHost d) {
    this.dispatcher = d;
  }
}
