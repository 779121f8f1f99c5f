/*
 * Returns a DowngradeState carrying ecpInfo only when the mode is ECP and ecpInfo is non-null;
 * otherwise it returns ResolvedEmpty.INSTANCE.
 */
package app.ui;

public final class EcpResolver {

    public static BaseResolution resolve(EcpSource source) {
        if (source.mode == CheckoutMode.ECP
                && source.ecpInfo != null) {
            return new DowngradeState(source.ecpInfo);
        }
        return ResolvedEmpty.INSTANCE;
    }
}
