/*
 * Provides one shared, memberless instance, which RetakeTimeSpeedController references.
 */
package app.ui;

public final class RetakeTimeSpeedHolder {
    public static final RetakeTimeSpeedHolder INSTANCE = new RetakeTimeSpeedHolder();
}
