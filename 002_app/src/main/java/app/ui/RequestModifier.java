/*
 * Collects changes to one request and turns them into an InterceptResult2. Callers fill
 * headerChanges, removedHeaders and queryParams, and may set modifiedUrl, before calling
 * buildModifiedRequest. The status reflects what was changed: URL_MODIFIED, HEADER_MODIFIED,
 * BOTH_MODIFIED or NOT_MODIFIED. URL replacement and query parameters take effect only when the
 * network config enables native query modification.
 */
package app.ui;

import com.bytedance.helios.network.NetworkComponent;
import com.bytedance.helios.network.api.config.NetworkConfig;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 请求修改器，管理查询参数和Header的修改
 */
public final class RequestModifier {
    /**
     * The original request URL, used as the base for query parameters when modifiedUrl is null.
     */
    public final URL url;
    public final Map<String, String> headerChanges;
    public final Set<String> removedHeaders;
    public final Map<String, String> queryParams;
    /**
     * A null value means the URL is not replaced.
     */
    public String modifiedUrl;
    public final Map<String, String> extraHeaders;

    public RequestModifier(URL url, Map<String, String> extraHeaders) {
      this.url = url;
      this.extraHeaders = extraHeaders;
      this.headerChanges = new LinkedHashMap<>();
      this.removedHeaders = new LinkedHashSet<>();
      this.queryParams = new LinkedHashMap<>();
    }

    /**
     * 构建修改后的请求结果
     */
    public InterceptResult2 buildModifiedRequest()
      throws MalformedURLException, URISyntaxException {
      // With no config, or with the option off, the replacement URL and queryParams are cleared on
      // this object itself. A later call does not see them again.
      NetworkConfig networkConfig = NetworkComponent.INSTANCE.networkConfigOrNull();
      if (networkConfig == null || !networkConfig.enableNativeRequestInterceptorModifyQuery) {
        modifiedUrl = null;
        queryParams.clear();
      }

      if (modifiedUrl != null) {
        // URL only: no header or query changes, so the result carries just the replacement URL.
        if (headerChanges.isEmpty() && removedHeaders.isEmpty() && queryParams.isEmpty()) {
          InterceptResult2 result = new InterceptResult2(Status2.URL_MODIFIED);
          result.modifiedUrl = modifiedUrl;
          return result;
        } else {
          InterceptResult2 result = new InterceptResult2(Status2.BOTH_MODIFIED);

          String finalUrl = modifiedUrl;

          // 如果URL也需要修改查询参数
          if (!queryParams.isEmpty()) {
            // Query parameters are appended to the replacement URL, not to the original. A
            // modifiedUrl that cannot be parsed throws MalformedURLException here.
            finalUrl = UriHelper.appendQueryParams(new URL(modifiedUrl), queryParams).toString();
          }

          result.modifiedUrl = finalUrl;

          if (!headerChanges.isEmpty()) {
            // The result holds these same collection objects, so changing this modifier afterwards
            // also changes the result.
            result.headers = headerChanges;
          }

          if (!removedHeaders.isEmpty()) {
            result.removedHeaders = removedHeaders;
          }

          return result;
        }
      } else if (!headerChanges.isEmpty() || !removedHeaders.isEmpty()) {
        InterceptResult2 result;
        if (!queryParams.isEmpty()) {
          result = new InterceptResult2(Status2.BOTH_MODIFIED);
        } else {
          result = new InterceptResult2(Status2.HEADER_MODIFIED);
        }

        if (!headerChanges.isEmpty()) {
          result.headers = headerChanges;
        }

        if (!removedHeaders.isEmpty()) {
          result.removedHeaders = removedHeaders;
        }

        // When url is null, the status can still be BOTH_MODIFIED while modifiedUrl stays unset.
        if (!queryParams.isEmpty() && url != null) {
          String newUrl = UriHelper.appendQueryParams(url, queryParams).toString();
          result.modifiedUrl = newUrl;
        }

        return result;
      } else {
        return new InterceptResult2(Status2.NOT_MODIFIED);
      }
    }

  }
