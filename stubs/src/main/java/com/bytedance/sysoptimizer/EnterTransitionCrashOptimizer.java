// Stand-in for the maker's system crash workarounds (outside code that no registry serves): the enter
// transition fix is not installed here, so it holds no context.
package com.bytedance.sysoptimizer;

import android.content.Context;

public final class EnterTransitionCrashOptimizer {
    private static Context context;

    public static Context getContext() {
        return context;
    }
}
