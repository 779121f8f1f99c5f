/*
 * Runnable that calls ArtMProtectOpt.startPharse2 with the stored Context inside trace markers,
 * handing any Throwable to ExceptionFilter, which decides whether it is swallowed or rethrown.
 */
package app.ui;

import android.content.Context;

import com.bytedance.sysoptimizer.ArtMProtectOpt;

public final class ArtProtectStartTask implements Runnable {
    public final Context context;

    @Override
    public final void run() {
        TraceLogger.begin("OptimizerHelper@3f44.startArtMProtectOpt$1");
        try {
            ArtMProtectOpt.startPharse2(context);
        } catch (Throwable th) { if (!ExceptionFilter.shouldSwallow(th)) throw th; }
        TraceLogger.end("OptimizerHelper@3f44.startArtMProtectOpt$1");
    }

    public ArtProtectStartTask(Context context) {
        super();
        this.context = context;
    }
}
