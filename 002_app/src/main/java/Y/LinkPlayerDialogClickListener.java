/*
 * Handles the confirm click of a link request dialog by clearing a tip preference, sending a link
 * request and logging the click, with caseIndex picking between two variants. Both cases set
 * showLinkTip to false, call ResponseChecker.requestLink with the stored context, player info,
 * disposable bag and weak reference, look up the user's role and log through LinkTracker. Case 0
 * dismisses before clearing the tip, uses the source type and logs false. Case 1 clears the tip
 * before dismissing, uses the target type and logs true.
 */
package Y;

import X.AnchorUserManager;
import X.DialogAction;
import X.DisposableBag;
import X.LinkEventParams;
import X.LinkTracker;
import X.LivePrefs;
import X.ResponseChecker;

import android.content.Context;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.lang.ref.WeakReference;

public class LinkPlayerDialogClickListener implements DialogAction {

    public final int caseIndex;

    public Object context;

    public Object linkPlayerInfo;

    public Object listener;

    public Object playerInfoHolder;

    public Object weakActivityRef;

    public int playerPosition;

    public Object guestDataHolder;

    public LinkPlayerDialogClickListener(int i, Context context, MultiGuestDataHolder multiGuestDataHolder, AnchorUserManager anchorUserManager,
            LinkPlayerInfo linkPlayerInfo, DisposableBag disposableBag, WeakReference weakReference, int i2) {
        // Both branches store the same seven values, just in a different order, so the fields
        // never depend on caseIndex.
        this.caseIndex = i2;
        if (i2 != 0) {
            this.context = context;
            this.linkPlayerInfo = linkPlayerInfo;
            this.listener = disposableBag;
            this.weakActivityRef = weakReference;
            this.playerInfoHolder = anchorUserManager;
            this.playerPosition = i;
            this.guestDataHolder = multiGuestDataHolder;
        } else {
            this.context = context;
            this.linkPlayerInfo = linkPlayerInfo;
            this.listener = disposableBag;
            this.weakActivityRef = weakReference;
            this.playerInfoHolder = anchorUserManager;
            this.guestDataHolder = multiGuestDataHolder;
            this.playerPosition = i;
        }
    }

    @Override // X.DialogAction
    public final void onClick(LiveDialog liveDialog) {
        switch (this.caseIndex) {
            case 0:
                liveDialog.dismiss();
                ResponseChecker responseChecker = ResponseChecker.INSTANCE;
                responseChecker.getClass();
                LivePrefs.showLinkTip.setValue(Boolean.FALSE);
                ResponseChecker.requestLink(responseChecker, (Context) this.context, (LinkPlayerInfo) this.linkPlayerInfo, 2, (DisposableBag) this.listener, null, (WeakReference) this.weakActivityRef, 16);
                AnchorUserManager anchorUserManager = (AnchorUserManager) this.playerInfoHolder;
                LinkPlayerInfo info = (LinkPlayerInfo) this.linkPlayerInfo;
                // A null info or a null mUser falls back to user id 0, and with no
                // AnchorUserManager the role is null.
                String userRole = anchorUserManager == null ? null : anchorUserManager.getUserRole(info == null || info.mUser == null ? 0L : info.mUser.getId());
                int i = ResponseChecker.getSourceType((LinkPlayerInfo) this.linkPlayerInfo, (MultiGuestDataHolder) this.guestDataHolder);
                int i2 = this.playerPosition;
                // currentSource is read when the click happens, not captured at construction.
                String str = LinkEventParams.currentSource;
                LinkTracker.logClick(i, i2, userRole, str, "click", false, info == null || info.mUser == null ? 0L : info.mUser.getId());
                return;
            case 1:
                ResponseChecker responseChecker2 = ResponseChecker.INSTANCE;
                responseChecker2.getClass();
                // Here the tip preference is cleared before the dialog is dismissed, the reverse
                // of case 0.
                LivePrefs.showLinkTip.setValue(Boolean.FALSE);
                liveDialog.dismiss();
                ResponseChecker.requestLink(responseChecker2, (Context) this.context, (LinkPlayerInfo) this.linkPlayerInfo, 3, (DisposableBag) this.listener, null, (WeakReference) this.weakActivityRef, 16);
                AnchorUserManager anchorUserManager2 = (AnchorUserManager) this.playerInfoHolder;
                LinkPlayerInfo info2 = (LinkPlayerInfo) this.linkPlayerInfo;
                String userRole2 = anchorUserManager2 == null ? null : anchorUserManager2.getUserRole(info2 == null || info2.mUser == null ? 0L : info2.mUser.getId());
                int i3 = this.playerPosition;
                int i4 = ResponseChecker.getTargetType((LinkPlayerInfo) this.linkPlayerInfo, (MultiGuestDataHolder) this.guestDataHolder);
                String str2 = LinkEventParams.currentSource;
                // In this call the position is passed first and the target type second, and the
                // same id-0 fallback applies.
                LinkTracker.logClick(i3, i4, userRole2, str2, "click", true, info2 == null || info2.mUser == null ? 0L : info2.mUser.getId());
                return;
            default:
                return;
        }
    }
}
