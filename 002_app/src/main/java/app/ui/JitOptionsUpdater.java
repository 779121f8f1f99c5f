/*
 * A runnable that pushes five JIT thresholds and weights from JitOptimizeOptions into JatoXL
 * inside a trace section.
 */
package app.ui;

import com.bytedance.common.jato.JatoXL;

public final class JitOptionsUpdater implements Runnable {
    @Override
    public void run() {
        TraceLogger.begin("OptimizerHelper@3f44.updateSubpageJitOptions$1L");
        // Each argument calls getConfig separately; the order is the compile, warmup and OSR
        // thresholds, then the two weights.
        JatoXL.setJitOptions(JitOptimizeOptions.getConfig().compileThreshold, JitOptimizeOptions.getConfig().warmupThreshold, JitOptimizeOptions.getConfig().osrThreshold, JitOptimizeOptions.getConfig().priorityThreadWeight, JitOptimizeOptions.getConfig().invokeTransitionWeight);
        TraceLogger.end("OptimizerHelper@3f44.updateSubpageJitOptions$1L");
    }
}
