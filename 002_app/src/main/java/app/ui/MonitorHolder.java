/*
 * Holds one shared instance of a class with no other members, created when the class initialises.
 */
package app.ui;

public final class MonitorHolder {
    public static final MonitorHolder INSTANCE = new MonitorHolder();
}
