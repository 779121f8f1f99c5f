/*
 * Mutable static slot for one shared Address2, which starts out null.
 */
package app.ui;

public final class ServiceHolder6 {
    public static Address2 instance;
}
