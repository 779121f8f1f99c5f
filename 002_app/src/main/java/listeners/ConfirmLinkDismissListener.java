/*
 * Maps a dialog dismissal to one of five cleanup actions chosen by the type code, each casting the
 * held primary object to the class it expects. The handlers cancel an outstanding background job,
 * report a close result through a callback or an analytics event, or reset the owner's record of a
 * shown dialog. Type values outside 0 to 4 do nothing.
 */
package listeners;

import app.ui.AlbumNextStepComponent;
import app.ui.BannerBuilder;
import core.CancellableJob;
import app.ui.DialogResultHolder;
import app.ui.EventTracker2;
import core.MapUtils;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.main.replace.ReplaceMusicWithMovieHelper;
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

public class ConfirmLinkDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public Object primary;

    public ConfirmLinkDismissListener(Object primary, int type) {
        this.type = type;
        this.primary = primary;
    }

    // type selects which dismiss action runs
    @Override
    public final void onDismiss(DialogInterface di) {
        // Any type beyond 4 falls through, leaving the dismissal unhandled.
        switch (type) {
            case 0:
                handleDismissAction0(this, di);
                break;
            case 1:
                handleDismissAction1(this, di);
                break;
            case 2:
                handleDismissAction2(this, di);
                break;
            case 3:
                handleDismissAction3(this, di);
                break;
            case 4:
                handleDismissAction4(this, di);
                break;
        }
    }

    public static final void handleDismissAction0(ConfirmLinkDismissListener listener, DialogInterface di) {
        DialogResultHolder s = (DialogResultHolder) listener.primary;
        Function2<Boolean, Boolean, Unit> cb = s.diContainer;
        // The callback receives null as its first argument and TRUE as its second; when none is
        // set, nothing is reported.
        if (cb != null) cb.invoke(null, Boolean.TRUE);
    }

    public static final void handleDismissAction1(ConfirmLinkDismissListener listener, DialogInterface di) {
        AlbumNextStepComponent s = (AlbumNextStepComponent) listener.primary;
        CancellableJob job = s.dispatchJob;
        // No job means none was started or it was already cleared; cancel receives a null cause.
        if (job != null) {
            job.cancel(null);
        }
        return;
    }

    public static final void handleDismissAction2(ConfirmLinkDismissListener listener, DialogInterface di) {
        BannerBuilder s = (BannerBuilder) listener.primary;
        // The close event is recorded before the builder is dismissed, tagged with result "close".
        EventTracker2.track("confirm_link_privacy_pop_up", MapUtils.of(new Pair("result", "close")));
        s.dismiss();
    }

    public static final void handleDismissAction3(ConfirmLinkDismissListener listener, DialogInterface di) {
        ReplaceMusicWithMovieHelper s = (ReplaceMusicWithMovieHelper) listener.primary;
        JobSupport job = s.lifecycleHelper;
        if (job != null) {
            // LIZ is called with a null argument only when a job is held; without one the
            // dismissal has no effect.
            job.LIZ(null);
        }
        return;
    }

    public static final void handleDismissAction4(ConfirmLinkDismissListener listener, DialogInterface di) {
        ProfileAigcIntroFragment f = (ProfileAigcIntroFragment) listener.primary;
        // Clears both the shown flag and the dialog reference, so the fragment keeps no hold on
        // the dismissed dialog.
        f.introShown = false;
        f.introDialog = null;
    }
}
