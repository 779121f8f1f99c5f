/*
 * A process-wide ready flag, volatile so writes are seen across threads.
 */
package app.ui;

public final class ReportingState {
  public static volatile boolean ready = false;
}
