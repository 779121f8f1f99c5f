/*
 * Keeps the ServerConfig given at construction. The constructor reads serverConfig.host
 * immediately, so a null config throws NullPointerException.
 */
package app.ui;

import kotlin.text.b0;

public final class RegionSubmitUrl {
    public final ServerConfig config;

    public RegionSubmitUrl(ServerConfig serverConfig) {
        this.config = serverConfig;
        StringBuilderUtils.release(StringBuilderUtils.obtain().append(b0.LJLJLJ(serverConfig.host, '/')).append("region/submit$"));
    }
}
