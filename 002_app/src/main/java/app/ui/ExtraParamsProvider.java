/*
 * Contract for supplying extra headers, cookies and query parameters as string-to-string maps.
 */
package app.ui;

import java.util.Map;

public interface ExtraParamsProvider {
    Map<String, String> getHeaders();
    Map<String, String> getCookies();
    Map<String, String> getQueryParams();
}
