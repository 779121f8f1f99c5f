/*
 * Fieldless BaseResolution singleton that EcpResolver returns when no downgrade state applies.
 */
package app.ui;

public final class ResolvedEmpty extends BaseResolution {
    public static final ResolvedEmpty INSTANCE = new ResolvedEmpty();
}
