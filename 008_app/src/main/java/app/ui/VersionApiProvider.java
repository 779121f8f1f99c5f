/*
 * Supplies an AIGEApiVersion client by looking up the network service through ServiceLocator5 and
 * calling createRetrofit for that service's API host. The lookup and the call are repeated on
 * every invoke.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGEApiVersion;

import kotlin.jvm.functions.Function0;

/* Lambda */
public final class VersionApiProvider extends kotlin.jvm.internal.Lambda implements Function0<AIGEApiVersion> {

    public VersionApiProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final AIGEApiVersion invoke() {
        NetworkService2 networkService = ServiceLocator5.getInstance().getNetworkService();
        return networkService.createRetrofit(networkService.getApiHost(), true, AIGEApiVersion.class);
    }
}
