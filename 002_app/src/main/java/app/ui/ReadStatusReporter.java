/*
 * Singleton request callback that samples outgoing request starts. A request is logged as
 * upc_network_request_started unless its path is empty or blocked by the config's block list, and
 * even then only at the configured sampling rate. The config is loaded lazily through
 * NetworkReportingConfigProvider.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.upc.config.UPCNetworkReportingConfigData;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.text.b0;

public final class ReadStatusReporter implements ReadStatusCallback {
   public static final ReadStatusReporter INSTANCE = new ReadStatusReporter();
   public static final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * 上报配置, 懒加载
     */
   public static final LazyValue upcConfig = LazyFactory.lazy(new NetworkReportingConfigProvider());

    /**
     * 回调方法, 在请求开始时调用: 跳过屏蔽的路径, 按采样率上报 upc_network_request_started
     * @param request 网络请求
     */
    @Override
    public final void onRequestStart(NetworkRequest request) {
        String urlPath = request.urlPath;
        // A request with an empty path is never reported.
        if (urlPath.length() == 0) return;

        UPCNetworkReportingConfigData cfg = (UPCNetworkReportingConfigData) upcConfig.getValue();
        if (cfg != null) {
            List<String> blockList = cfg.upcNetworkPathBlockList;
            if (blockList != null && !blockList.isEmpty()) {
                for (String blockedPath : blockList) {
                    // If the b0 check succeeds for any block-list entry, nothing is reported. A
                    // null config, or a null or empty list, blocks nothing.
                    if (b0.LJJIJIIJI(urlPath, blockedPath, false)) {
                        return;
                    }
                }
            }
        }

        UPCNetworkReportingConfigData sampledCfg = (UPCNetworkReportingConfigData) upcConfig.getValue();
        if (sampledCfg != null) {
            Double rate = sampledCfg.samplingRate;
            // A rate that is null or outside (0, 1] reports nothing. For example, with a rate of
            // 0.25 a draw below 0.25, roughly one request in four, logs the event.
            if (rate != null && !(rate <= 0.0) && !(rate > 1.0) && RandomSource.Default.nextDouble(0.0, 1.0) < rate) {
                EventTracker2.logEvent("upc_network_request_started", MapUtils.mapOf(new Pair<>("url_path", urlPath)));
                return;
            }
        }
    }

    /**
     * Finish events are ignored.
     */
    @Override
    public final void onRequestFinish(NetworkRequest request, NetworkResponse response, Throwable error) {
    }
}
