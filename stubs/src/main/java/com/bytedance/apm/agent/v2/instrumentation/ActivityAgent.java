// Stand-in for the maker's performance monitor (outside code that no registry serves): it receives the
// activities' lifecycle traces and, with no monitor here, keeps none.
package com.bytedance.apm.agent.v2.instrumentation;

public final class ActivityAgent {
    public static void onTrace(String activity, String method, boolean start) {
    }
}
