/*
 * Adapts task-listener callbacks onto the generation component. Text changes refresh progress,
 * item start, progress and finish each call their own host method, and stop is ignored.
 */
package app.ui;

public final class CarouselListener implements AigcTaskListener {

  public final TheaterGenerationComponent host;

  public CarouselListener(TheaterGenerationComponent host) {
    this.host = host;
  }

  @Override
  public void onTextChange(String text) { host.refreshProgress(text); }
  @Override
  public void onItemStart(AICreateTaskInfo info) { host.onResultReceived(info); }
  @Override
  public void onItemFinished(AICreateTaskInfo info) { host.onCreationFinished(info); }
  @Override
  public void onItemProgress(AICreateTaskInfo info) { host.updateProgress(info); }
  @Override
  public void onStop() {}
}
