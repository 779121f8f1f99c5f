/*
 * Provides no extra request data: the headers, the query parameters and the cookies each come back
 * as the empty map from MapUtils2.
 */
package app.ui;

import java.util.Map;

/**
 * 默认的 ExtraParamsProvider 实现
 */
public class DefaultExtraParamsProvider implements ExtraParamsProvider {
    /**
     * The banner context passed in by the creator; because the class is not final, subclasses can
     * reach it through this public field.
     */
    public final BannerContext2 host;

    public DefaultExtraParamsProvider(BannerContext2 bannerContext2) {
        this.host = bannerContext2;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> map = MapUtils2.emptyMap();
        return map;
    }

    @Override
    public Map<String, String> getQueryParams() {
        Map<String, String> map = MapUtils2.emptyMap();
        return map;
    }

    @Override
    public Map<String, String> getCookies() {
        Map<String, String> map = MapUtils2.emptyMap();
        return map;
    }
}
