/*
 * Maps a dialog dismiss to one of ten handlers by switchIndex, each casting target to its own
 * type. Handlers run stored callbacks, report share events with ids taken from comment or share
 * panels, dismiss and forget panel or action sheet controllers, mark a profile target dismissed,
 * drop cached references, and count dismissals. Indices 0 and 7 behave the same, invoking an
 * optional Function0. The one-argument constructor leaves target null, which only handlers 0, 5
 * and 7 check for; the others dereference it.
 */
package app.listener;

import app.ui.ActionSheetController;
import app.ui.CancelableCallback;
import app.ui.ChatPanelMarker;
import app.ui.CounterHolder2;
import app.ui.DownloadController;
import app.ui.FragmentNavigator;
import app.ui.FragmentUtils2;
import app.ui.AbilityLocator;
import app.ui.ImServiceHolder;
import app.ui.PanelController5;
import app.ui.ProfileTarget;
import app.ui.ReactionPanelHolder;
import app.ui.ShareEventReporter;

import android.content.DialogInterface;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.aweme.upvote.detail.repostshare.IRepostChannelShareAbility;
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostSharePanel;

import kotlin.jvm.functions.Function0;

public class SheetDismissListener implements DialogInterface.OnDismissListener {

    public Object target;

    // Selects which handler runs on dismiss
    public final int switchIndex;

    /**
     * Leaves target null; pair this constructor only with an index whose handler null-checks its
     * target.
     */
    public SheetDismissListener(int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = null;
    }

    public SheetDismissListener(Object target, int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    public static final void handleDismiss0(SheetDismissListener $this, DialogInterface dialog) {
        Function0 onDismiss = (Function0) $this.target;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    /**
     * Runs the fragment's cancel listener if set, then reports commentId and commentAwemeId
     * whether or not a listener existed.
     */
    public static final void handleDismiss1(SheetDismissListener $this, DialogInterface dialog) {
        CommentLongPressFragment fragment = (CommentLongPressFragment) $this.target;

        CancelableCallback cancelListener = fragment.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel();
        }

        ShareEventReporter.report(fragment.commentId, fragment.commentAwemeId);
    }

    public static final void handleDismiss2(SheetDismissListener $this, DialogInterface dialog) {
        RepostSharePanel panel = (RepostSharePanel) $this.target;
        IRepostChannelShareAbility ability;

        // Looks up the repost share ability on the panel's resolved host. When none is found,
        // channelState stays null and the report still goes out with null.
        ability = AbilityLocator.locate(FragmentUtils2.resolveHost(panel, null), IRepostChannelShareAbility.class, null);

        DownloadController channelState = null;
        if (ability != null) {
            channelState = ability.getChannelState();
        }

        ShareEventReporter.report(panel.pageCallbacks, channelState);
    }

    /**
     * Sends a chat event on the IM session only when the dialog's navigation action is a
     * ChatPanelMarker. It then dismisses the controller and clears its pendingSheet in that order.
     */
    public static final void handleDismiss3(SheetDismissListener $this, DialogInterface dialog) {
        PanelController5 controller = (PanelController5) $this.target;

        // Read for its side effect only; the value is unused
        String nav = TuxSheet._pnsPageId;
        Object existing = FragmentNavigator.actionOf(dialog);

        if (existing instanceof ChatPanelMarker) {
            ImServiceHolder.instance.getRuntime().getSession().sendEvent(2, "chat");
        }

        controller.dismiss();
        controller.pendingSheet = null;
    }

    public static final void handleDismiss4(SheetDismissListener $this, DialogInterface dialog) {
        ShareSheetPanelFragment fragment = (ShareSheetPanelFragment) $this.target;
        // Reports the fragment's shareAwemeId and shareChannel on every dismiss.
        ShareEventReporter.report(fragment.shareAwemeId, fragment.shareChannel);
    }

    public static final void handleDismiss5(SheetDismissListener $this, DialogInterface dialog) {
        // Null targets are skipped; otherwise the profile target is marked dismissed with true.
        ProfileTarget dismiss = (ProfileTarget) $this.target;
        if (dismiss != null) {
            dismiss.markDismissed(true);
        }
    }

    public static final void handleDismiss6(SheetDismissListener $this, DialogInterface dialog) {
        ReactionPanelHolder holder = (ReactionPanelHolder) $this.target;
        // Drops the holder's reference to the reaction sheet once its dialog has closed.
        holder.reactionSheet = null;
    }

    public static final void handleDismiss7(SheetDismissListener $this, DialogInterface dialog) {
        Function0 onDismiss = (Function0) $this.target;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    /**
     * Same sequence as handler 3 but with no chat event: the controller is dismissed, then its
     * activeSheet is cleared.
     */
    public static final void handleDismiss8(SheetDismissListener $this, DialogInterface dialog) {
        ActionSheetController controller = (ActionSheetController) $this.target;

        // Read for its side effect only; the value is unused
        String nav = TuxSheet._pnsPageId;
        Object existing = FragmentNavigator.actionOf(dialog);

        controller.dismiss();
        controller.activeSheet = null;
    }

    public static final void handleDismiss9(SheetDismissListener $this, DialogInterface dialog) {
        CounterHolder2 holder = (CounterHolder2) $this.target;
        // dismissCount rises by one per dismiss, so three dismisses add 3. Both cached references
        // are cleared each time.
        ++holder.dismissCount;
        holder.cachedItem = null;
        holder.cachedHolder = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Indices outside 0 to 9 match no case and nothing runs.
        switch (switchIndex) {
            case 0:
                handleDismiss0(this, dialog);
                break;
            case 1:
                handleDismiss1(this, dialog);
                break;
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
            case 6:
                handleDismiss6(this, dialog);
                break;
            case 7:
                handleDismiss7(this, dialog);
                break;
            case 8:
                handleDismiss8(this, dialog);
                break;
            case 9:
                handleDismiss9(this, dialog);
                break;
        }
    }
}
