/*
 * WebViewClient subclass with no overrides, so every callback keeps the platform behavior.
 */
package app.ui;

import android.webkit.WebViewClient;

public final class DefaultWebViewClient extends WebViewClient {
}
