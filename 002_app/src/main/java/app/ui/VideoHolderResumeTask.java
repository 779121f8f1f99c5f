/*
 * When a video holder resumes, marks the aweme active if the scene is active. If
 * VsaManager.resumePending is set, it shows the cards for the found aweme and clears that flag.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class VideoHolderResumeTask implements Runnable {
    public final String sceneId;
    public final Aweme aweme;
    public final Fragment fragment;

    public VideoHolderResumeTask(Fragment fragment, Aweme aweme, String sceneId) {
        this.sceneId = sceneId;
        this.aweme = aweme;
        this.fragment = fragment;
    }

    public void applyResume() {
        boolean allowed = VsaManager.isSceneActive(sceneId);

        Aweme targetAweme = aweme;
        String scene = sceneId;

        if (allowed) {
            VsaCardStore.markActive(targetAweme, scene);
        }

        // resumePending is checked whether or not the scene is active.
        if (VsaManager.resumePending) {
            // resumePending case
            Aweme found = VsaManager.findAweme(targetAweme, scene);
            if (found != null) {
                Fragment frag = fragment;
                // A null fragment passes a null context to showCards.
                Context ctx = frag != null ? frag.getContext() : null;
                VsaManager.showCards(ctx, found, scene);
                // The flag is cleared only after a show; when no aweme is found it stays set for a
                // later resume.
                VsaManager.resumePending = false; // reset
            }
        }
    }

    @Override
    public void run() {
        String name = "EcUgVSAManager@aafd.onVideoHolderResume$$inlined$runOnWorkerThread$1";

        TraceLogger.begin(name);
        try {
            applyResume();
        } catch (Throwable t) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(t);
            if (!shouldIgnore) {
                throw t;
            }
        }
        TraceLogger.end(name);
    }
}
