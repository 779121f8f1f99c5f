/*
 * Listens to image loading for the game-play edit assem. Each stage only logs, except the final
 * image. When the final image is set and a settings flag is on, work is queued on the assem's
 * active icon view.
 */
package app.ui;

import Y.ARunnableS111S0100000_15_I1;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.input.BulletinEditEventGamePlayAssem;

public final class GamePlayImageListener implements ImageLoadListener {
    /**
     * Held so that the final-image callback can reach the icon view and post the follow-up task.
     */
    public final BulletinEditEventGamePlayAssem assem;

    public GamePlayImageListener(BulletinEditEventGamePlayAssem bulletinEditEventGamePlayAssem) {
        this.assem = bulletinEditEventGamePlayAssem;
    }

    @Override
    public final void onError(Uri uri, Throwable th) {
        // Logs a fixed message and drops both the URI and the Throwable.
        Logger21.error("image display failed");
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable th) {
        // Uses the same text as onError, so the two failure paths cannot be told apart in the log.
        Logger21.error("image display failed");
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageInfo3 imageInfo3, Animatable animatable) {
        // With the flag off, the loaded image stays as is and no follow-up is posted.
        if (!SettingsManager2.getInstance().getBoolean(31744, "bulletin_gameplay_second_function_setting", true, true)) {
            return;
        }
        BulletinEditEventGamePlayAssem bulletinEditEventGamePlayAssem = this.assem;
        // The task is posted to the icon view instead of run here, so it runs later, after this
        // callback returns. The 38 is passed through to the runnable unchanged.
        HandlerHook.viewPost(bulletinEditEventGamePlayAssem.getActiveIconView(), new ARunnableS111S0100000_15_I1(bulletinEditEventGamePlayAssem, 38));
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageInfo3 imageInfo3) {
        // Intermediate, release and start stages only write info logs; they change no state.
        Logger21.info("image display intermediate");
    }

    @Override
    public final void onRelease(Uri uri) {
        Logger21.info("image display release");
    }

    @Override
    public final void onStart(Uri uri, View view) {
        Logger21.info("image display start");
    }
}
