/*
 * Stateless SizeSpec, shared through its single INSTANCE object.
 */
package app.ui;

public final class AutoSizeSpec implements SizeSpec {
    public static final AutoSizeSpec INSTANCE = new AutoSizeSpec();
}
