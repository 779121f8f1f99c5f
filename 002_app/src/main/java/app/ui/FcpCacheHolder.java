/*
 * Shared static state for the fcp cache: an init flag that starts false, a mutable config, and
 * LazyValue providers for the fcp_cache Keva repo and a background executor.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.model.ServerBaseFcpConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FcpCacheHolder {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static ServerBaseFcpConfig config;
    public static final LazyValue<Keva> repoProvider = LazyFactory.create(new FcpCacheRepoProvider());
    public static final LazyValue<Object> executorProvider = LazyFactory.create(new FcpCacheKevaProvider());

}
