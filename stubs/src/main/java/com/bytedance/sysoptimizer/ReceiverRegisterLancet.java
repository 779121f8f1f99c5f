// Stand-in for the maker's system crash workarounds (outside code that no registry serves): the handlers
// on which receivers may run, each on its own thread.
package com.bytedance.sysoptimizer;

import android.content.BroadcastReceiver;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

public final class ReceiverRegisterLancet {
    public static Handler sReceiverHandler;
    public static Handler sProxyHandler;

    public static void loge(BroadcastReceiver receiver, boolean register) {
        Log.d("ReceiverRegisterLancet", (register ? "register " : "unregister ") + receiver);
    }

    public static synchronized void initHandler() {
        if (sReceiverHandler == null) sReceiverHandler = newHandler("receiver");
    }

    public static synchronized void initProxyHandler() {
        if (sProxyHandler == null) sProxyHandler = newHandler("receiver-proxy");
    }

    private static Handler newHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }
}
