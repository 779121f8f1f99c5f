/*
 * Holds one integer default constant whose value is zero.
 */
package app.ui;

public final class LiveConstants2 {

    public static final int DEFAULT_INT = 0;
}
