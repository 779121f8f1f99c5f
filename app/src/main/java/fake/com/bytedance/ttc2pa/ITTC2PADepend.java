/*
 * Set of services the host app provides to the SDK: an Android Context, HTTP GET, remote signing,
 * log sending and server addresses. DefaultImpls holds fallback bodies for three members: no IO
 * executor (null), debug off, and a 300-second certificate retry interval.
 */
package fake.com.bytedance.ttc2pa;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public interface ITTC2PADepend {

    final class DefaultImpls {

        public static ScheduledExecutorService getIoExecutor(ITTC2PADepend itc2PADepend) {
            return null;
        }

        public static boolean enableDebug(ITTC2PADepend itc2PADepend) {
            return false;
        }

        public static long getCertFailRetryIntervalSeconds(ITTC2PADepend itc2PADepend) {
            return 300L;
        }
    }

    Context getContext();

    ScheduledExecutorService getIoExecutor();

    TtC2paNetworkResponse onHttpGetRequest(String str, Map ttMap, long timeout);

    void monitorLogSend(String event, String data);

    TtC2paNetworkResponse onRemoteSign(byte[] bytes);

    String getRemoteCertDownloadURL();

    String getTimeStampRequestHost();

    boolean enableDebug();

    long getCertFailRetryIntervalSeconds();

}
