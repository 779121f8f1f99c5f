/*
 * Shared BaseHolder whose instances are built with a null constructor argument.
 */
package app.ui;

public final class NullBaseHolder extends BaseHolder {
    public static final NullBaseHolder INSTANCE = new NullBaseHolder();
    public NullBaseHolder() {
        super(null);
    }
}
