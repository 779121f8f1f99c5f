/*
 * Supplies the effect-meta API client by asking the shared network service to build an
 * AIGEEffectMetaApi implementation through createRetrofit, once per invocation.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGEEffectMetaApi;

import kotlin.jvm.functions.Function0;

public final class EffectMetaApiProvider extends Lambda implements Function0<AIGEEffectMetaApi> {
    public EffectMetaApiProvider() {
        super(0);
    }

    @Override
    public final AIGEEffectMetaApi invoke() {
        return (AIGEEffectMetaApi) ServiceLocator.getInstance().getNetworkService().createRetrofit("https://service.example", true, AIGEEffectMetaApi.class);
    }
}
