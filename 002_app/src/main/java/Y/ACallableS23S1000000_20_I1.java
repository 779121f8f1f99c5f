/*
 * A Callable that runs one of four static tasks chosen by type, each reading the String in value.
 * The tasks delete a sticker file, fetch a sticker bean by id through two identical paths that
 * differ only in trace label, or record a memory-gain metric for an effect id. Each task is
 * enclosed in TraceLogger.begin/end calls with a matching label.
 */
package Y;

import X.TraceLogger;
import X.LocalFile;
import X.ServiceLocator5;
import X.Logger11;
import X.StickerPropService;
import X.LogTags;
import X.EventParams3;
import X.FileUtils4;
import X.MemorySnapshot;
import X.MemoryGainTracker;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerListBean;
import com.ss.android.ugc.aweme.tools.detail.IPropReuseService;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;

public class ACallableS23S1000000_20_I1 implements Callable {
    /**
     * Chooses the task in call(), 0 to 3; other values return null.
     */
    public final int type;
    public String value;

    public ACallableS23S1000000_20_I1(String value, int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * A null or empty path is skipped. Any exception from the delete is logged under the sticker
     * tag instead of being thrown. The result is always null.
     */
    public static final Object deleteStickerFile(ACallableS23S1000000_20_I1 task) {
        String str = task.value;
        TraceLogger.begin("RecordLogicComponent@69c3.mobStickerLoad$1");
        try {
            if (!TextUtils.isEmpty(str)) {
                FileUtils4.deleteFile(new LocalFile(str));
            }
        } catch (Exception unused) {
            Logger11.error(LogTags.stickerTag, "delete failed");
        }
        TraceLogger.end("RecordLogicComponent@69c3.mobStickerLoad$1");
        return null;
    }

    /**
     * getClass() on the prop service throws NullPointerException if the locator returns none,
     * before the lookup runs. The bean itself comes from IPropReuseService, keyed by the id in
     * value.
     */
    public static final Object getCommerceStickerBean(ACallableS23S1000000_20_I1 task) throws InterruptedException, ExecutionException {
        TraceLogger.begin("CommerceStickerBrandInfo@efb3.updateCommerceLayout$1");
        StickerPropService iStickerPropService = ServiceLocator5.get().getIStickerPropService();
        String str = task.value;
        iStickerPropService.getClass();
        NewFaceStickerListBean stickerBean = ServiceManager.get().getService(IPropReuseService.class).getStickerBean(str);
        TraceLogger.end("CommerceStickerBrandInfo@efb3.updateCommerceLayout$1");
        return stickerBean;
    }

    /**
     * Same lookup as getCommerceStickerBean; only the trace label differs.
     */
    public static final Object getGameStickerBean(ACallableS23S1000000_20_I1 task) throws InterruptedException, ExecutionException {
        String str = task.value;
        TraceLogger.begin("EffectControlGameModule@c941.updateCommerceLayout$1L");
        StickerPropService iStickerPropService = ServiceLocator5.get().getIStickerPropService();
        iStickerPropService.getClass();
        NewFaceStickerListBean stickerBean = ServiceManager.get().getService(IPropReuseService.class).getStickerBean(str);
        TraceLogger.end("EffectControlGameModule@c941.updateCommerceLayout$1L");
        return stickerBean;
    }

    /**
     * Always returns Unit. A metric is recorded only when a baseline snapshot exists and a fresh
     * snapshot is taken no earlier than it.
     */
    public static final Object recordAfterClickMemory(ACallableS23S1000000_20_I1 task) {
        TraceLogger.begin("MemoryGainPerformanceMonitor@4454.recordAfterClickMemory$1");
        MemorySnapshot memorySnapshot = MemoryGainTracker.baseline;
        if (memorySnapshot != null) {
            String effectId = task.value;
            MemorySnapshot current = MemoryGainTracker.takeSnapshot();
            // The timestamp check keeps deltas from being computed against a baseline newer than
            // the current reading.
            if (current != null && memorySnapshot.timestamp <= current.timestamp) {
                EventParams3 params = new EventParams3();
                // Each delta is current minus baseline; for example, a total PSS of 120000 against
                // a baseline of 100000 is logged as 20000.
                params.putValue(current.dalvikPss - memorySnapshot.dalvikPss, "delta_mem_pss_dalvik");
                params.putValue(current.nativePss - memorySnapshot.nativePss, "delta_mem_pss_native");
                params.putValue(current.totalPss - memorySnapshot.totalPss, "delta_mem_pss_total");
                // firstAutoApplied is one-shot: the first metric recorded after it is set carries
                // true and clears it, so later metrics carry false.
                if (MemoryGainTracker.firstAutoApplied) {
                    params.putBoolean("1st_auto_applied", true);
                    MemoryGainTracker.firstAutoApplied = false;
                } else {
                    params.putBoolean("1st_auto_applied", false);
                }
                params.putString("effect_id", effectId);
                ServiceLocator5.get().getMonitorService().recordMetric("tool_performance_memory_gain", params.params);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MemoryGainPerformanceMonitor@4454.recordAfterClickMemory$1");
        return unit;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.type) {
            case 0:
                return deleteStickerFile(this);
            case 1:
                return getCommerceStickerBean(this);
            case 2:
                return getGameStickerBean(this);
            case 3:
                return recordAfterClickMemory(this);
            default:
                return null;
        }
    }
}
