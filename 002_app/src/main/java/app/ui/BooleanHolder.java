/*
 * Static nullable Boolean slot, shared by all callers and null until assigned.
 */
package app.ui;

public final class BooleanHolder {
    public static Boolean cachedFlag;
}
