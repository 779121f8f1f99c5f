/*
 * Builds the order creation endpoint by appending the fixed create path to apiRoot.
 */
package app.ui;

import kotlin.text.b0;

public final class OrderCreateUrlBuilder {
    /**
     * Computed once, when the class loads.
     */
    public static final String apiRoot = b0.LJJL("/", ApiConstants2.hostName);

    public static String buildCreateOrderUrl() {
        StringBuilder append = StringBuilderUtils.newBuilder().append(apiRoot);
        return StringBuilderUtils.toText(append.append("/api/ad/v2/order/create"));
    }
}
