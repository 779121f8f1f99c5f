/*
 * Runs inside a trace section and asks the effect service to download a specific face-reshape
 * effect. It hands the service listener and callback objects that receive the progress and result.
 * Errors are rethrown unless the exception guard suppresses them.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.FaceStretchResViewModel;

public final class FaceStretchDownloadRunnable implements Runnable {
    public final FaceStretchResViewModel viewModel;

    public FaceStretchDownloadRunnable(FaceStretchResViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("FaceStretchResViewModel@7ac.downloadFaceStretchRes$2$onSuccess$$inlined$postDelayed$default$1");
        try {
            // The identifiers and trailing arguments are passed exactly as written; the download
            // result arrives only through the two callback objects.
            EffectServiceProvider.getService()
                    .downloadEffect("effecttoolsecondobject", "face_custom_reshape", true, new FaceStretchEffectListener(), new FaceStretchDownloadCallback(), 0, 0, 0, "0");
        } catch (Throwable e) {
            if (!ExceptionGuard.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("FaceStretchResViewModel@7ac.downloadFaceStretchRes$2$onSuccess$$inlined$postDelayed$default$1");
    }
}
