/*
 * Logs each error reaching the page-switched stream at error level, with the value in the message
 * and a null Throwable, inside a trace section. A shared INSTANCE is provided.
 */
package app.ui;

public final class PageSwitchedErrorLogger<T> implements Consumer2 {

  public static final PageSwitchedErrorLogger INSTANCE = new PageSwitchedErrorLogger<>();

  /**
   * Consume values.
   *
   * @param value The value to consume.
   */
  @Override
  public final void accept(Object value) {
    TraceLogger.beginSection("AITheaterStageCarouselComponent@836d.wire$12");
    AITheaterLogger.INSTANCE.error("AITheaterStageCarouselComponent", "page switched wire error: " + value, (Throwable) null);
    TraceLogger.endSection("AITheaterStageCarouselComponent@836d.wire$12");
  }

  public PageSwitchedErrorLogger() {
  }
}
