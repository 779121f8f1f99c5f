/*
 * Wraps a feature-change observer so that each signal is logged before it is passed on. The log
 * line holds the feature type, the provider's LIZ() value and the wrapped observer's hash code.
 * The feature type is then forwarded unchanged.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.airemix.api.service.IAIChatFeatureProvider;

/**
 * 功能数据变更中继 — ALog 诊断 + signal 透传
 */
public final class FeatureChangeRelay implements FeatureChangeObserver {

    public final IAIChatFeatureProvider featureProvider;
    public final FeatureChangeObserver delegate;

    /**
     * @param featureProvider 发出数据变更信号的 provider
     * @param delegate        最终接收 signal 的回调
     */
    public FeatureChangeRelay(IAIChatFeatureProvider featureProvider,
                              FeatureChangeObserver delegate) {
        this.featureProvider = featureProvider;
        this.delegate = delegate;
    }

    @Override
    public void onResult(FeatureType featureType) {
        ALog.i("AIChatAggregationManager",
                "[ReadDot] observeChanges: signal featureType=" + featureType
                        + " from provider=" + featureProvider.LIZ()
                        + ", observer=" + delegate.hashCode());
        // Forwarding comes after logging, so the log line is written before the delegate's own
        // work runs.
        delegate.onResult(featureType);
    }
}
