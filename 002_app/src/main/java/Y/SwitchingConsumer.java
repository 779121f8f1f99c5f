/*
 * Passes one value from an asynchronous source to one of four ad-related handlers picked by kind,
 * and each handler reads holder and data with kind-specific casts. Kind 0 logs a focus change.
 * When focus is lost while a subscription is still live, it logs a qip_open_success ad event, then
 * disposes and clears that subscription, so repeated focus losses report nothing more unless a new
 * disposable is stored. Kind 1 reports the creative id, log extra, current product-track state and
 * source when the value is false. Kinds 2 and 3 finish a brand-zone card refresh: with a container
 * present the follow-up work is posted to it, otherwise kind 2 resets the manager's state for the
 * current request and kind 3 runs its runnable directly.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.StringBuilderUtils;
import app.ui.Disposable;
import app.ui.Consumer2;
import app.ui.ObjectRef;
import app.ui.AdLogParam;
import app.ui.AdLogEntity;
import app.ui.AdEventBuilder;
import app.ui.AdEventBuilders;
import app.ui.AdTagConfig;
import app.ui.LogConfig;
import app.ui.FallbackLogger;
import app.ui.ProductTrackState;
import app.ui.AdLogger;
import app.ui.AwemeAdLogger;
import app.ui.DebugLogger;
import app.ui.QipAdParams;
import app.ui.RefreshResult;
import app.ui.BrandZoneCardRefreshManager;
import app.ui.AdJumpReporter;
import app.ui.AdJumpContext;
import app.ui.ValueConverter;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;

public class SwitchingConsumer implements Consumer2 {
    public final int kind;
    public Object holder;
    public Object data;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                acceptQipOpen(this, obj);
                break;
            case 1:
                acceptJumpBoc(this, obj);
                break;
            case 2:
                acceptBrandZoneRefresh(this, obj);
                break;
            case 3:
                acceptBrandZoneRefreshFallback(this, obj);
                break;
        }
    }

    /**
     * holder and data by kind: ObjectRef and AwemeRawAd for 0, AdJumpReporter and AdJumpContext
     * for 1, BrandZoneCardRefreshManager and the request object for 2 and 3.
     */
    public SwitchingConsumer(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.holder = obj;
        this.data = obj2;
    }

    public static final void acceptQipOpen(SwitchingConsumer SwitchingConsumer, Object obj) {
        TraceLogger.beginSection("SamsungPageServiceImpl@8330.tryReportQipOpen$1");
        boolean isFocused = (boolean) obj;
        // When LogConfig is not ready the message goes to FallbackLogger; once it is ready,
        // DebugLogger writes at level 4 only if debug logging or the tag is enabled.
        if (LogConfig.isReady()) {
            boolean tagEnabled = LogConfig.isTagEnabled("SamsungPageService");
            if (DebugLogger.isEnabled() || tagEnabled) {
                DebugLogger.log(4, "SamsungPageService",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("openAppsByQIP focus: ").append(isFocused)), tagEnabled);
            }
        } else {
            FallbackLogger.info("SamsungPageService",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("openAppsByQIP focus: ").append(isFocused)));
        }
        // Only a loss of focus can trigger the report; gaining focus is only logged.
        if (!isFocused) {
            Disposable disposable = (Disposable) ((ObjectRef) SwitchingConsumer.holder).element;
            // A missing or already disposed subscription skips the report entirely.
            if (disposable != null && !disposable.isDisposed()) {
                if (LogConfig.isReady()) {
                    boolean tagEnabled = LogConfig.isTagEnabled("SamsungPageService");
                    if (DebugLogger.isEnabled() || tagEnabled) {
                        DebugLogger.log(4, "SamsungPageService", "openAppsByQIP report qipOpenSuccess", tagEnabled);
                    }
                } else {
                    FallbackLogger.info("SamsungPageService", "openAppsByQIP report qipOpenSuccess");
                }
                AdLogger adLogger = new AwemeAdLogger((AwemeRawAd) SwitchingConsumer.data);
                AdEventBuilder builder = AdEventBuilders.instance;
                String tag = AdTagConfig.currentTag;
                // A null current tag falls back to "draw_ad".
                String adTag = tag == null ? "draw_ad" : tag;
                AdLogParam[] adLogParamArr = new AdLogParam[1];
                // The four QIP params are merged into a single param, so the event is built from a
                // one-element array.
                AdLogParam[] adLogParamArr2 = new AdLogParam[4];

                adLogParamArr2[0] = QipAdParams.baseParam;
                adLogParamArr2[1] = QipAdParams.adParam;
                adLogParamArr2[2] = QipAdParams.extraParam;
                adLogParamArr2[3] = QipAdParams.sceneParam;
                adLogParamArr[0] = builder.merge(adLogParamArr2);
                adLogger.logAd((AdLogEntity) AdEventBuilder.build(adTag, "qip_open_success", "minicard", adLogParamArr));
                // The disposable is read again and disposed after logging, and the reference is
                // then nulled, so a later focus loss finds no subscription and does not log the
                // event twice.
                Disposable toDispose = (Disposable) ((ObjectRef) SwitchingConsumer.holder).element;
                if (toDispose != null) {
                    toDispose.dispose();
                }
                ((ObjectRef) SwitchingConsumer.holder).element = null;
            }
        }
        TraceLogger.endSection("SamsungPageServiceImpl@8330.tryReportQipOpen$1");
    }

    public static final void acceptJumpBoc(SwitchingConsumer SwitchingConsumer, Object obj) {
        TraceLogger.beginSection("JumpBOCHandler@280b.doHandle$1");
        boolean isMetricsValue = (boolean) obj;
        // Reports only when the value is false; true does nothing.
        if (!isMetricsValue) {
            AdJumpReporter reporter = (AdJumpReporter) SwitchingConsumer.holder;
            if (reporter != null) {
                CommonAdData adData = ((AdJumpContext) SwitchingConsumer.data).getAdData();
                String creativeIdStr;
                // Missing ad data or a missing creative id becomes an empty string, while a
                // missing log extra stays null.
                if (adData == null || (creativeIdStr = adData.getCreativeIdStr()) == null) {
                    creativeIdStr = "";
                }
                CommonAdData adData2 = ((AdJumpContext) SwitchingConsumer.data).getAdData();
                reporter.report(creativeIdStr, adData2 != null ? adData2.getLogExtra() : null, ValueConverter.convert(ProductTrackState.getInstance().currentState), ((AdJumpContext) SwitchingConsumer.data).getParams().source.value);
            }
        }
        TraceLogger.endSection("JumpBOCHandler@280b.doHandle$1");
    }

    public static final void acceptBrandZoneRefresh(SwitchingConsumer SwitchingConsumer, Object obj) {
        TraceLogger.beginSection("BrandZoneCardRefreshManager@d71e.refresh$1$1");
        RefreshResult metricsValue = (RefreshResult) obj;
        BrandZoneCardRefreshManager manager = (BrandZoneCardRefreshManager) SwitchingConsumer.holder;
        // data identifies this refresh request and is compared with currentRequest by reference.
        Object data = SwitchingConsumer.data;
        ViewGroup container = manager.containerProvider.invoke();
        if (container == null) {
            // A stale request, one that is no longer current, is ignored, so a newer refresh keeps
            // its state and onRefreshEnd is not called for the stale one.
            if (data == manager.currentRequest) {
                // Clears the request and the refreshing flag before calling onRefreshEnd, so the
                // callback sees the manager as idle.
                manager.currentRequest = null;
                manager.refreshing = false;
                manager.onRefreshEnd.invoke();
            }
        } else {
            // With a container present, the request, manager, container and result go to a
            // FourObjectRunnable of kind 4, which is handed to HandlerHook.viewPost with the
            // container.
            HandlerHook.viewPost(container, new FourObjectRunnable(data, manager, container, metricsValue, 4));
        }
        TraceLogger.endSection("BrandZoneCardRefreshManager@d71e.refresh$1$1");
    }

    public static final void acceptBrandZoneRefreshFallback(SwitchingConsumer SwitchingConsumer, Object obj) {
        TraceLogger.beginSection("BrandZoneCardRefreshManager@d71e.refresh$1$2");
        BrandZoneCardRefreshManager manager = (BrandZoneCardRefreshManager) SwitchingConsumer.holder;
        Object data = SwitchingConsumer.data;
        // The runnable is built before the container check, so the same work either runs at once
        // or is posted.
        TwoObjectRunnable runnable = new TwoObjectRunnable(data, manager, 68);
        View container = manager.containerProvider.invoke();
        // Without a container the runnable runs synchronously on the current thread.
        if (container == null) {
            runnable.run();
        } else {
            HandlerHook.viewPost(container, runnable);
        }
        TraceLogger.endSection("BrandZoneCardRefreshManager@d71e.refresh$1$2");
    }
}
