/*
 * Holds the per-call state that interceptors share for one hook phase of a NetworkTransaction;
 * they pass results to each other through extras.
 */
package app.ui;

import com.bytedance.pumbaa.utility.utils.CostTimeline;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 功能描述：切面处理的上下文信息
 */
public final class AspectContext {
    public final CallHookPhase phase;

    public final NetworkTransaction transaction;

    public boolean isSkipped;

    /**
     * headers增删操作处理器
     */
    public final HeaderEditor headerEditor;

    /**
     * 用于拿到计时日志
     */
    public final CostTimeline timeline;

    public HookResult cost;

    public boolean isFirstCall;

    /**
     * 额外属性集
     */
    public final Map<String, Object> extras;



    /**
     * Can return null, so callers check the result before use.
     */
    public final NetworkApiEvent getNetworkEvent() {
        return this.transaction.executionRef.event;
    }

    public AspectContext(CallHookPhase phase, NetworkTransaction transaction, CostTimeline timeline) {
        this.phase = phase;
        this.transaction = transaction;
        this.timeline = timeline;
        // Built on the transaction's executionRef, so header edits target the same event that
        // getNetworkEvent returns.
        this.headerEditor = new HeaderEditor(transaction.executionRef);
        this.extras = new LinkedHashMap<>();
    }
}
