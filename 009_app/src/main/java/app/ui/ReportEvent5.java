/*
 * Field-less BaseEvent subtype; callers pass its static INSTANCE around.
 */
package app.ui;

public final class ReportEvent5 extends BaseEvent {
    public static final ReportEvent5 INSTANCE = new ReportEvent5();
}
