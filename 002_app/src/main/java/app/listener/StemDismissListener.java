/*
 * Dispatches a dialog dismiss by switchIndex to one of four handlers, each casting target to its
 * own type. Index 0 closes the creation page only when a template fragment's stem info asks for
 * the text-header reopen type. Index 1 logs a prompt-close event and dismisses the feed popup,
 * index 2 tracks a pop-up toggle on the profile viewer's view model, and index 3 passes TRUE to
 * the template host's visibility listener.
 */
package app.listener;

import app.ui.CreationEntryProvider;
import app.ui.CreationPage;
import app.ui.EventTracker2;
import app.ui.ReopenType;
import app.ui.StemFeedHolder;
import app.ui.StemHolder;
import app.ui.StemInfo;
import app.ui.TemplateHost;

import android.content.DialogInterface;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.template.TemplateFragment;
import com.ss.android.ugc.aweme.stemfeed.ui.StemFeedPopupObserver;
import com.ss.android.ugc.profile.business.ci.viewer.ui.ProfileViewerFragment;

public class StemDismissListener implements DialogInterface.OnDismissListener {

    public Object target;

    // Selects which handler runs on dismiss
    public final int switchIndex;

    public StemDismissListener(Object target, int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    public static final void handleDismiss0(StemDismissListener $this, DialogInterface dialog) {
        StemHolder stemHolder = ((TemplateFragment) $this.target).stemHolder;
        StemInfo stemInfo;

        // reopenType stays null when stemHolder or its stemInfo is missing, so the comparison
        // below fails and nothing is closed.
        ReopenType reopenType = null;
        if (stemHolder != null && (stemInfo = stemHolder.stemInfo) != null) {
            reopenType = stemInfo.reopenType;
        }

        // Any reopen type other than REOPEN_TEXTHEADER_PAGE leaves the creation page open.
        if (reopenType == ReopenType.REOPEN_TEXTHEADER_PAGE) {
            CreationPage creationPage = CreationEntryProvider.getCreationPage();
            // With no current creation page there is nothing to close.
            if (creationPage != null) {
                creationPage.close();
            }
        }
    }

    public static final void handleDismiss1(StemDismissListener $this, DialogInterface dialogInterface) {
        // Logged before the observer check, so the event is sent even when no popup observer is
        // attached.
        EventTracker2.onEventV3("close_first_stem_feed_prompt");

        StemFeedPopupObserver observer = ((StemFeedHolder) $this.target).popupObserver;
        if (observer != null) {
            observer.dismissPopup();
        }
    }

    public static final void handleDismiss2(StemDismissListener $this, DialogInterface dialogInterface) {
        ProfileViewerFragment viewerFragment = (ProfileViewerFragment) $this.target;
        viewerFragment.getViewModel().track("pop_up", "toggle");
    }

    public static final void handleDismiss3(StemDismissListener $this, DialogInterface dialogInterface) {
        TemplateHost host = (TemplateHost) $this.target;
        // visibilityListener is not null-checked, so the host must have one set before this
        // dismiss runs.
        host.visibilityListener.invoke(Boolean.TRUE);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Indices outside 0 to 3 fall through and the dismiss is ignored.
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
        }
    }
}
