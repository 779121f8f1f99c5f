/*
 * Supplies an AIGEApiRemix client by looking up the network service through ServiceLocator5 and
 * calling createRetrofit for that service's API host. Both steps are repeated on every invoke.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGEApiRemix;

import kotlin.jvm.functions.Function0;

/* Lambda */
public final class RemixApiProvider extends kotlin.jvm.internal.Lambda implements Function0<AIGEApiRemix> {

    public RemixApiProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final AIGEApiRemix invoke() {
        NetworkService2 networkService = ServiceLocator5.getInstance().getNetworkService();
        return networkService.createRetrofit(networkService.getApiHost(), true, AIGEApiRemix.class);
    }
}
