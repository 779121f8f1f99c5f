/*
 * Mutable image-load state for one message-holder request; only the request is fixed at
 * construction.
 */
package app.ui;

public final class ImageLoadHolder {
  public boolean loading;
  public ImageTask loadTask;
  public ImageTask pendingTask;
  public final MessageHolder<? extends BaseMessage2> request;

  public ImageLoadHolder(MessageHolder<? extends BaseMessage2> request) {
    this.request = request;
  }
}
