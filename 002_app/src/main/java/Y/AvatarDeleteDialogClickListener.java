/*
 * Dispatches a dialog button click to one of two behaviours chosen by caseIndex, with the generic
 * Object fields holding whatever the matching constructor stored. Case 0, built by the Room
 * constructor, dismisses the dialog and hands the source id, room, disposable bag and save
 * callback to AvatarSaveHelper.handle with a false flag. Case 1, built by the fragment
 * constructor, dismisses, logs a delete confirmation with the triple's three values, then deletes
 * the item's avatar on the IO scheduler and subscribes a consumer bound to the fragment.
 */
package Y;

import X.AsyncCall;
import X.AvatarSaveCallback;
import X.AvatarSaveHelper;
import X.AvatarTaskManager;
import X.DialogAction;
import X.DisposableBag;
import X.ExecutorHolder;
import X.GuestRequestLogger;
import X.IoScheduler;
import X.ItemData;
import X.SessionUtils;
import X.SubscribeUtils;
import X.ValueTriple;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestAvatarPreviewFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public class AvatarDeleteDialogClickListener implements DialogAction {

    /**
     * Set once at construction; any value other than 0 or 1 makes onClick do nothing, not even
     * dismiss.
     */
    public final int caseIndex;

    public int sourceId;

    public Object room;

    public Object pairData;

    public Object avatarInfo;

    public AvatarDeleteDialogClickListener(int i, MultiGuestAvatarPreviewFragment multiGuestAvatarPreviewFragment, ValueTriple triple, ItemData itemData, int i2) {
        this.caseIndex = i2;
        this.sourceId = i;
        this.room = multiGuestAvatarPreviewFragment;
        this.pairData = triple;
        this.avatarInfo = itemData;
    }

    public AvatarDeleteDialogClickListener(Room room, DisposableBag disposableBag, AvatarSaveCallback avatarSaveCallback, int i) {
        this.caseIndex = i;
        // The Room constructor always fixes sourceId at 2, and case 0 passes it straight to
        // handle.
        this.sourceId = 2;
        this.room = room;
        this.pairData = disposableBag;
        this.avatarInfo = avatarSaveCallback;
    }

    @Override // X.DialogAction
    public final void onClick(LiveDialog liveDialog) {
        switch (this.caseIndex) {
            case 0:
                liveDialog.dismiss();
                AvatarSaveHelper avatarSaveHelper = AvatarSaveHelper.INSTANCE;
                int i = this.sourceId;
                Room room = (Room) this.room;
                DisposableBag disposableBag = (DisposableBag) this.pairData;
                AvatarSaveCallback avatarSaveCallback = (AvatarSaveCallback) this.avatarInfo;
                avatarSaveHelper.getClass();
                AvatarSaveHelper.handle(i, false, room, disposableBag, avatarSaveCallback);
                return;
            case 1:
                liveDialog.dismiss();
                String sessionId = SessionUtils.getSessionId();
                // The fragment's previewOnly flag is inverted for the log, and a null triple
                // yields three nulls instead of reading its parts.
                GuestRequestLogger.log(sessionId, this.sourceId, "delete_confirm", !((MultiGuestAvatarPreviewFragment) this.room).previewOnly, this.pairData == null ? null : (Long) ((ValueTriple) this.pairData).getFirst(), this.pairData == null ? null : (Integer) ((ValueTriple) this.pairData).getSecond(), this.pairData == null ? null : (Boolean) ((ValueTriple) this.pairData).getThird());
                boolean z = AvatarTaskManager.enabled;
                AsyncCall asyncCall = AvatarTaskManager.deleteAvatar(((ItemData) this.avatarInfo).avatarId).onScheduler(IoScheduler.getScheduler());
                MultiGuestAvatarPreviewFragment fragment = (MultiGuestAvatarPreviewFragment) this.room;
                // The subscription is added to the fragment's own disposables, and the consumer
                // receives the same item whose avatar id was deleted.
                SubscribeUtils.subscribe(asyncCall, fragment.disposables, new AvatarDeleteConsumer(fragment, (ItemData) this.avatarInfo, 20), ExecutorHolder.defaultErrorHandler, 24);
                return;
            default:
                return;
        }
    }
}
