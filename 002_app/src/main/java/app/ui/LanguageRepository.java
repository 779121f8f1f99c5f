package app.ui;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

/**
 * Holds the callback for language requests and the API client that sends them.
 */
public final class LanguageRepository {

    public final LanguageRequestListener callback;
    public final LanguageApi api;

    /**
     * Repository for handling language-related requests.
     *
     * @param callback The callback that will be called when the request is complete.
     */
    public LanguageRepository(ViewModelRequestListener callback) {
        // Observers read this callback to report request results. It may be null.
        this.callback = callback;

        // Each repository calls createNewRetrofit once, in its constructor, and keeps the
        // resulting LanguageApi.
        this.api = ServiceManager.get()
                .getService(IRetrofitService.class)
                .createNewRetrofit(Api.BASE_URL)
                .create(LanguageApi.class);
    }

}
