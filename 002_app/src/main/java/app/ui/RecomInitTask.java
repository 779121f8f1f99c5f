/*
 * Calls afterRecomInit on the intermediate search fragment once recommend initialisation
 * completes. The fragment is held weakly, so a finished page is neither kept alive nor called.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.middle.DynamicSingleIntermediateFragmentNew;

import java.lang.ref.WeakReference;

/** Runnable: notifies the fragment after recommend init, if it is still alive. */
public final class RecomInitTask implements Runnable {
    public final WeakReference<DynamicSingleIntermediateFragmentNew> fragmentRef;
    public RecomInitTask(WeakReference<DynamicSingleIntermediateFragmentNew> fragmentRef) { this.fragmentRef = fragmentRef; }
    @Override
    public void run() {
        TraceLogger.begin("AfterRecomInitTask@ad05.run");
        // Exceptions that ExceptionFilter accepts are swallowed, so the trace end marker still
        // runs.
        try {
            DynamicSingleIntermediateFragmentNew frag = fragmentRef.get();
            if (frag != null) frag.afterRecomInit();
        } catch (Throwable t) { if (!ExceptionFilter.isHandled(t)) throw t; }
        TraceLogger.end("AfterRecomInitTask@ad05.run");
    }
}
