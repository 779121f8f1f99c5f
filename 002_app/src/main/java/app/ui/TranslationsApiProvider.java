/*
 * Builds a TranslationsApi by asking the AV network service for a Retrofit client against the API
 * host reported by the AVApi service.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.tools.AVApi;

/**
 * 翻译 API 提供者
 * 创建 TranslationsApi 实例
 */
public final class TranslationsApiProvider {

    public static final TranslationsApiProvider INSTANCE = new TranslationsApiProvider();

    public static TranslationsApi createApi() {
        return AVServices.get().getNetworkService()
                .createRetrofit(ServiceManager.get().getService(AVApi.class).getApiHost(), true, TranslationsApi.class);
    }
}
