/*
 * Holds one integer constant, zero, named DEFAULT.
 */
package app.ui;

public final class PreviewConstants2 {
    public static final int DEFAULT = 0;
}
