/*
 * Stateless size spec built on SizeSpecBase, shared through its INSTANCE.
 */
package app.ui;

public final class FillMaxSizeSpec extends SizeSpecBase {
    public static final FillMaxSizeSpec INSTANCE = new FillMaxSizeSpec();
}
