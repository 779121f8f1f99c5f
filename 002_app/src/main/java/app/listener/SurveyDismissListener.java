/*
 * Dispatches a dialog dismiss by switchIndex to one of six handlers, each casting target to its
 * own type. Index 0 tears down a light survey sheet: it calls LIZ(null) on its jobs, releases its
 * model and submits an exit method. Index 1 logs close or back according to the dialog's
 * navigation action, and 4 releases a kit host and navigates its survey host to the default
 * target. Indices 2, 3 and 5 stop sticker playback reached through different holders.
 */
package app.listener;

import app.ui.AddYoursMeta;
import app.ui.AwemeContext2;
import app.ui.ChatPanelMarker;
import app.ui.FeedbackBack;
import app.ui.FragmentNavigator;
import app.ui.KitHost;
import app.ui.MapUtils;
import app.ui.NavigationTarget;
import app.ui.SocialAvatarStickerClickListener;
import app.ui.StickerPlaybackListener;
import app.ui.SurveyHolder;
import app.ui.SurveyHost;
import app.ui.SurveyLogger;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.chatroom.widget.survey.feedback.LightSurveyFeedbackSheet;
import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel;
import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.Pair;

import kotlinx.coroutines.JobSupport;

public class SurveyDismissListener implements DialogInterface.OnDismissListener {

    public Object target;

    // Selects which handler runs on dismiss
    public final int switchIndex;

    public SurveyDismissListener(Object target, int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    /**
     * Calls LIZ(null) on the timeout job and then the close job, skipping any that is null, before
     * releasing the survey model and submitting the exit.
     */
    public static final void handleDismiss0(SurveyDismissListener $this, DialogInterface dialog) {
        LightSurveyFeedbackSheet fragment = (LightSurveyFeedbackSheet) $this.target;
        JobSupport timeoutJob = fragment.timeoutJob;
        if (timeoutJob != null) {
            timeoutJob.LIZ(null);
        }

        JobSupport closeJob = ((LightSurveyFeedbackSheet) $this.target).closeJob;
        if (closeJob != null) {
            closeJob.LIZ(null);
        }

        SurveyViewModel surveyModel = ((LightSurveyFeedbackSheet) $this.target).surveyModel;
        if (surveyModel != null) {
            surveyModel.release();
        }

        LightSurveyFeedbackSheet fragment2 = (LightSurveyFeedbackSheet) $this.target;
        // exit_method is submit when the sheet was marked submitted before dismiss, otherwise
        // user_close.
        String str = fragment2.submitted ? "submit" : "user_close";
        fragment2.submitExit(MapUtils.mapOf(new Pair("exit_method", str)));
    }

    public static final void handleDismiss1(SurveyDismissListener $this, DialogInterface dialog) {
        // Read for its side effect only; the value is unused
        String nav = TuxSheet._pnsPageId;
        // The action fetched here alone decides what is logged below.
        Object existing = FragmentNavigator.actionOf(dialog);

        // NavigationTarget and ChatPanelMarker actions both log close, and FeedbackBack logs back.
        // Any other action, including null, logs nothing.
        if (existing instanceof NavigationTarget) {
            SurveyLogger.log((AwemeContext2) $this.target, "close");
        } else {
            if (existing instanceof ChatPanelMarker) {
                SurveyLogger.log((AwemeContext2) $this.target, "close");
                return;
            }
            if (existing instanceof FeedbackBack) {
                SurveyLogger.log((AwemeContext2) $this.target, "back");
            }
        }
    }

    public static final void handleDismiss2(SurveyDismissListener $this, DialogInterface dialog) {
        SurveyHolder holder = (SurveyHolder) $this.target;
        // Playback is stopped only when both the holder's addYours and its stickerListener are
        // set.
        AddYoursMeta addYoursMeta = holder.addYours;
        if (addYoursMeta != null) {
            StickerPlaybackListener listener = addYoursMeta.stickerListener;
            if (listener != null) {
                listener.stopPlayback();
            }
        }
    }

    public static final void handleDismiss3(SurveyDismissListener $this, DialogInterface dialogInterface) {
        // Here the target itself is the AddYoursMeta and may be null.
        AddYoursMeta addYoursMeta = (AddYoursMeta) $this.target;
        if (addYoursMeta != null) {
            StickerPlaybackListener listener = addYoursMeta.stickerListener;
            if (listener != null) {
                listener.stopPlayback();
            }
        }
    }

    public static final void handleDismiss4(SurveyDismissListener $this, DialogInterface dialog) {
        // Releases the kit host through the static KitHost.release when one is set; navigation to
        // the default target happens either way.
        KitHost kitHost = ((SurveyHost) $this.target).kitHost;
        if (kitHost != null) {
            KitHost.release(kitHost);
        }

        // Read for its side effect only; the value is unused
        String nav = TuxSheet._pnsPageId;
        FragmentNavigator.navigate((SurveyHost) $this.target, NavigationTarget.DEFAULT);
    }

    public static final void handleDismiss5(SurveyDismissListener $this, DialogInterface dialogInterface) {
        // Same stop as handlers 2 and 3, reached through the click listener's addYoursMeta.
        AddYoursMeta addYoursMeta = ((SocialAvatarStickerClickListener)$this.target).addYoursMeta;
        if (addYoursMeta != null) {
            StickerPlaybackListener listener = addYoursMeta.stickerListener;
            if (listener != null) {
                listener.stopPlayback();
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Indices outside 0 to 5 match no case, so nothing runs.
        switch (switchIndex) {
            case 0:
                handleDismiss0(this, dialog);
                break;
            case 1: {
                handleDismiss1(this, dialog);
                break;
            }
            case 2:
                handleDismiss2(this, dialog);
                break;
            case 3:
                handleDismiss3(this, dialog);
                break;
            case 4:
                handleDismiss4(this, dialog);
                break;
            case 5:
                handleDismiss5(this, dialog);
                break;
        }
    }
}
