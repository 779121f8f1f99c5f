/*
 * Only member is the constant DEFAULT_VALUE, which is 0.
 */
package app.ui;

public final class ZeroValuesC {
    public static final int DEFAULT_VALUE = 0;
}
