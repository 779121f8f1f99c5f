/*
 * Supplies an AIPortraitCameoApi on each invoke by asking the shared network service for a default
 * Retrofit instance of that interface; nothing is cached in this class.
 */
package app.ui;

import X._02pH;

import com.ss.android.ugc.aweme.portrait.network.AIPortraitCameoApi;

import kotlin.jvm.functions.Function0;

public final class CameoApiFactory extends _02pH implements Function0<AIPortraitCameoApi> {
    public CameoApiFactory() {
        super(0);
    }

    @Override
    public final AIPortraitCameoApi invoke() {
        return (AIPortraitCameoApi)ServiceLocator.getInstance().getNetworkService().createDefaultRetrofit(AIPortraitCameoApi.class);
    }
}
