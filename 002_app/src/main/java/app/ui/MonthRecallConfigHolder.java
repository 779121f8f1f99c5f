/*
 * Shared default MonthRecallConfig, built once when this class is initialized.
 */
package app.ui;

public final class MonthRecallConfigHolder {
    public static final MonthRecallConfig DEFAULT = new MonthRecallConfig(0);
}
