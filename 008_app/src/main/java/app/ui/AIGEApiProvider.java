/*
 * Supplies an AIGEApi client on demand. It takes the network service from ServiceLocator5 and
 * calls createRetrofit with that service's API host, repeating both the lookup and the
 * createRetrofit call on every invoke.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGEApi;

import kotlin.jvm.functions.Function0;

/* Lambda */
public final class AIGEApiProvider extends kotlin.jvm.internal.Lambda implements Function0<AIGEApi> {

    public AIGEApiProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final AIGEApi invoke() {
        NetworkService2 networkService = ServiceLocator5.getInstance().getNetworkService();
        return networkService.createRetrofit(networkService.getApiHost(), true, AIGEApi.class);
    }
}
