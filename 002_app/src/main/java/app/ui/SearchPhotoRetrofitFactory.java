/*
 * Creates a network service of the requested class from a fresh Retrofit builder, built on each
 * call from the search source given by the shared search proxy. The photo search interceptor is
 * added to the builder before it is built.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.pages.result.photosearch.repo.SearchPhotoInterceptor;

public final class SearchPhotoRetrofitFactory implements ServiceCreator {
    @Override
    public final <T> T create(Class<T> serviceClass) {
        ServiceManager serviceManager = ServiceManager.get();
        IRetrofitFactory retrofitFactory = serviceManager.getService(IRetrofitFactory.class);
        SearchServiceProxy serviceProxy = SearchServiceProxy.INSTANCE;
        RetrofitBuilder builder = retrofitFactory.createBuilder(serviceProxy.getSearchSource());
        builder.addInterceptor(new SearchPhotoInterceptor());
        return builder.build().retrofit.LIZ(serviceClass);
    }
}
