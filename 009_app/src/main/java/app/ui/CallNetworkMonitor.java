/*
 * Reports whether the network is on after initializing helpers, and treats any exception from the
 * check as no network.
 */
package app.ui;

/**
 * 网络监测器实现类
 * <p>
 * 检测网络是否可用，检测出错时视为不可用
 * </p>
 */
public final class CallNetworkMonitor implements NetworkChecker {
    @Override
    public boolean isNetworkAvailable() {
        HelperRegistry.initHelpers();
        try {
            return NetworkStateProvider.instance.isNetworkOn();
        } catch (Exception e) {
            return false;
        }
    }
}
