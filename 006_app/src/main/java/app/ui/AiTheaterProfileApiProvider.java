/*
 * Supplies, when invoked, a Retrofit client for AITheaterProfileApi. The client comes from the
 * default Retrofit setup of the network service that ServiceLocator exposes, so callers can defer
 * creating it until first use.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.profile.repository.AITheaterProfileApi;

import kotlin.jvm.functions.Function0;

public final class AiTheaterProfileApiProvider extends Lambda implements Function0<AITheaterProfileApi> {
    public AiTheaterProfileApiProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public AITheaterProfileApi invoke() {
        return ServiceLocator.getInstance().getNetworkService().createDefaultRetrofit(AITheaterProfileApi.class);
    }
}
