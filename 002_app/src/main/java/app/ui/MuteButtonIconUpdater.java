/*
 * Runnable that shows the mute or unmute state on a bulletin bar button. It sets the assem's mute
 * icon drawable progress to 1 when muted and 0 otherwise, redraws it, and restores the view to
 * full opacity. Throwables that MtEnvironment counts as ignorable are swallowed; all others are
 * rethrown.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.inbox.bulletin.view.BaseBulletinBarAssem;

public final class MuteButtonIconUpdater implements Runnable {
    public final BaseBulletinBarAssem assem;
    public final View view;
    public final boolean mute;

    public MuteButtonIconUpdater(BaseBulletinBarAssem baseBulletinBarAssem, View view, boolean z) {
        this.assem = baseBulletinBarAssem;
        this.view = view;
        this.mute = z;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("BaseBulletinBarAssem@9ce8.updateMuteButtonIcon$1");
        try {
            BulletinMuteIconDrawable muteIconDrawable = this.assem.getMuteIconDrawable();
            // With no drawable, the view still gets its alpha reset and is invalidated.
            if (muteIconDrawable != null) {
                muteIconDrawable.muteIconProgress = this.mute ? 1.0f : 0.0f;
                muteIconDrawable.invalidateSelf();
            }
            ViewUtils.setAlpha(this.view, 1.0f);
            this.view.invalidate();
        } catch (Throwable e) {
            // An ignorable throwable skips the rest of the try block, and the section is then
            // closed normally.
            if (!MtEnvironment.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("BaseBulletinBarAssem@9ce8.updateMuteButtonIcon$1");
    }
}
