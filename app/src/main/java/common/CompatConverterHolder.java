package common;

import androidx.webkit.internal.WebViewGlueCommunicator;

/** Asks the installed WebView for its converter on first use. */
public final class CompatConverterHolder {
    public static final CompatConverter INSTANCE =
            new CompatConverter(WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter());
}
