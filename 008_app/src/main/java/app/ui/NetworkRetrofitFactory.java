/*
 * Creates the DefaultRetrofitApi through the network service of ServiceLocator's shared instance;
 * each invoke repeats the createDefaultRetrofit call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NetworkRetrofitFactory extends Lambda implements Function0<DefaultRetrofitApi> {
    public NetworkRetrofitFactory() {
        super(0);
    }

    @Override
    public final DefaultRetrofitApi invoke() {
        return ServiceLocator.getInstance().getNetworkService().createDefaultRetrofit(DefaultRetrofitApi.class);
    }
}
