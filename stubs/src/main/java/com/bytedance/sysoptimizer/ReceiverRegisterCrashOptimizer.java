// Stand-in for the maker's system crash workarounds (outside code that no registry serves): no device
// fix is open here, so receivers are registered the plain way.
package com.bytedance.sysoptimizer;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRegisterCrashOptimizer {
    /** Decides whether a filter's registration goes through the proxy handler. */
    public interface ReceiverRegisterHandler {
        boolean needHookFilter(IntentFilter filter);
    }

    private static ReceiverRegisterHandler handler;

    public static boolean fixedOpen() {
        return false;
    }

    public static void doHWReceiverFix() {
    }

    public static boolean doRegisterHandler() {
        return false;
    }

    public static boolean isAsync(IntentFilter filter) {
        return false;
    }

    public static ReceiverRegisterHandler getReceiverRegisterHandler() {
        return handler;
    }

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        throw new IllegalStateException("the receiver fix is not open");
    }
}
