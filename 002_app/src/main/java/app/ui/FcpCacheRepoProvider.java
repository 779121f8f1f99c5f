/*
 * Function0 that opens the Keva repo named fcp_cache; FcpCacheHolder wraps it as repoProvider.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class FcpCacheRepoProvider extends LambdaBase implements Function0<Keva> {
    @Override
    public final Keva invoke() {
        return Keva.getRepo("fcp_cache");
    }

    public FcpCacheRepoProvider() {
        super(0);
    }
}
