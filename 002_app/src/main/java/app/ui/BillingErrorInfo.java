/*
 * Pairs a billing error code with a message resolved once, at construction, from the IAP config's
 * external error message mapping.
 */
package app.ui;

public final class BillingErrorInfo {
    public final BillingErrorCode code;
    public final String message;

    public BillingErrorInfo(BillingErrorCode code) {
        this.code = code;
        final IapConfigCache iapExternalErrorMsgMapping = ((ConfigHolder) ((AppHost) AppHost.getInstance()).getConfigHolder()).appConfig.iapHolder.iapConfigCache;

        // load() is called before the mapping is read, on every construction.
        iapExternalErrorMsgMapping.load();
        // The key is the code's value as text. For INSUFFICIENT_FUNDS the key is "14". If the key
        // is absent or maps to an empty string, the message becomes
        // map_external_error_code_failed_14.
        String msg = iapExternalErrorMsgMapping.config.iapExternalErrorMsgMapping.get (String.valueOf(code.getValue ()));
        if (msg == null||msg.isEmpty ()){
            msg = StringBuilderUtils.build(StringBuilderUtils.create().append("map_external_error_code_failed_").append(code.getValue()));

        }
        this.message = msg;
    }
}
