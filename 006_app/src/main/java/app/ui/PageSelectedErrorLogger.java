/*
 * Logs each error reaching the page-selected stream at error level, with the value in the message
 * and a null Throwable, inside a trace section. A shared INSTANCE is provided.
 */
package app.ui;

public final class PageSelectedErrorLogger<T> implements Consumer2 {

  public static final PageSelectedErrorLogger INSTANCE = new PageSelectedErrorLogger<>();

  public PageSelectedErrorLogger() {
  }

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$8");
    AITheaterLogger.INSTANCE.error("AITheaterStageCarouselComponent", "page selected wire error: " + value, (Throwable) null);
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$8");
  }
}
