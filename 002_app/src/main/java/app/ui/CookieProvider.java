/*
 * Contract for looking up cookie strings by URL string, or for a URI through a CookieManager and a
 * CookieRequest.
 */
package app.ui;

import android.webkit.CookieManager;

import java.net.URI;
import java.util.List;

public interface CookieProvider {
    public List<String> getCookies(String url);

    public List<String> getCookiesForUri(CookieManager cookieManager, CookieRequest cookieRequest, URI uri);
}
