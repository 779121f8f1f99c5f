/*
 * Singleton holding an INetworkService that is created through LazyFactory.lazy, with
 * NetworkServiceInitializer as its factory.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.INetworkService;

public final class NetworkServiceHolder {
    public static final NetworkServiceHolder INSTANCE = new NetworkServiceHolder();
    public static final LazyValue<INetworkService> lazyService = LazyFactory.lazy(new NetworkServiceInitializer());
}
