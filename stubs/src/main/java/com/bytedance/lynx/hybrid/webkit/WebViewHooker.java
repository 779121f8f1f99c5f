// Stand-in for the hybrid container's WebView hook (outside code that no registry serves): it keeps
// whether the hook is in place, and resetHook takes it away.
package com.bytedance.lynx.hybrid.webkit;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WebViewHooker {
    public static final AtomicBoolean isHooked = new AtomicBoolean(false);

    public static void resetHook() {
        isHooked.set(false);
    }
}
