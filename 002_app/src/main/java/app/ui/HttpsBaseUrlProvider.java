/*
 * Function0 that returns the HTTPS base URL for the current AppContextProvider host, with no
 * trailing slash; the host is read again on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HttpsBaseUrlProvider extends LambdaBase implements Function0 {
    public HttpsBaseUrlProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("https://").append(AppContextProvider.instance.host));
    }
}
