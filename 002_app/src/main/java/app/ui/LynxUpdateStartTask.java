/*
 * Passes a Lynx update-start event to the intermediate search fragment. The fragment is read
 * through the callback's weak reference when the task runs, so nothing happens if the page is
 * already gone.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.middle.DynamicSingleIntermediateFragmentNew;

/** Runnable from BlankPageLynxUpdateCallback.onUpdateStart: notifies the fragment if it is still alive. */
public final class LynxUpdateStartTask implements Runnable {
    public final BlankPageLynxUpdateCallback fragmentRef;
    public LynxUpdateStartTask(BlankPageLynxUpdateCallback fragmentRef) { this.fragmentRef = fragmentRef; }
    @Override
    public void run() {
        TraceLogger.begin("BlankPageLynxUpdateCallback@77ac.onUpdateStart$1$1");
        try {
            DynamicSingleIntermediateFragmentNew frag = fragmentRef.fragment.get();
            if (frag != null) frag.onLynxUpdateStart();
        } catch (Throwable t) { if (!ExceptionFilter.isHandled(t)) throw t; }
        TraceLogger.end("BlankPageLynxUpdateCallback@77ac.onUpdateStart$1$1");
    }
}
