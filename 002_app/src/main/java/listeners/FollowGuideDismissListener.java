/*
 * Dispatches a dialog dismissal to one of sixteen actions selected by the type code, casting
 * primary to the class each action expects. Actions hide a follow-guide dialog and reset a shared
 * controller, close an enclosing sheet, dispose a scope's disposables, persist dismissal
 * statistics, post a gift event, or run a plain callback. Most Function0 types invoke without a
 * null check, so those creators must supply a callback; type 7 is the exception. Type 10 has an
 * empty handler, and values outside 0 to 15 are ignored.
 */
package listeners;

import app.ui.ConfirmDialogState2;
import core.DisposableBag;
import core.FollowGuideController;
import core.FollowGuideHolder;
import core.FollowGuideHost;
import app.ui.GiftEvent;
import app.ui.GlobalLiveDataHolder;
import app.ui.LazyHolder2;
import app.ui.LiveSettings5;
import app.ui.SenderResolver;
import app.ui.TaskPanelState;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.gift.SendGiftEvent;
import com.bytedance.android.livesdk.chatroom.widget.followguide.FollowGuideDialogWidget;
import com.bytedance.android.livesdk.dataChannel.RemindFollowDialogVisibilityChannel;
import com.bytedance.android.livesdk.grouplive.memberselection.UserSelectionAssem;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.series.singleepisode.fragment.SeriesPurchaseOptionFragment;
import com.ss.android.ugc.aweme.series.vip.fragment.SeriesVipSubscriptionFragment;

import kotlin.jvm.functions.Function0;

public class FollowGuideDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public Object primary;

    public FollowGuideDismissListener(Object primary, int type) {
        this.type = type;
        this.primary = primary;
    }

    // type selects which dismiss action runs
    @Override
    public final void onDismiss(DialogInterface di) {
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
            case 5:
                handleDismissAction5(this, di);
                break;
            case 6:
                handleDismissAction6(this, di);
                break;
            case 7:
                handleDismissAction7(this, di);
                break;
            case 8:
                handleDismissAction8(this, di);
                break;
            case 9:
                handleDismissAction9(this, di);
                break;
            case 10:
                handleDismissAction10(this, di);
                break;
            case 11:
                handleDismissAction11(this, di);
                break;
            case 12:
                handleDismissAction12(this, di);
                break;
            case 13:
                handleDismissAction13(this, di);
                break;
            case 14:
                handleDismissAction14(this, di);
                break;
            case 15:
                handleDismissAction15(this, di);
                break;
        }
    }

    public static final void handleDismissAction0(FollowGuideDismissListener listener, DialogInterface di) {
        SenderResolver s = (SenderResolver) listener.primary;
        // The sender is resolved with null first, then the fallback callback runs.
        s.resolveSender(null);
        s.onFallback.invoke();
    }

    public static final void handleDismissAction1(FollowGuideDismissListener listener, DialogInterface di) {
        FollowGuideDialogWidget s = (FollowGuideDialogWidget) listener.primary;
        DataChannel ch = s.dataChannel;
        if (ch != null) {
            // Visibility FALSE is published only when the widget has a channel.
            ch.put(RemindFollowDialogVisibilityChannel.class, Boolean.FALSE);
        }
        // The controller is shared through a holder, so disabling it and clearing its target
        // affects all its users; refresh is called last so it runs with the cleared state.
        FollowGuideController controller = FollowGuideHolder.getController();
        controller.enabled = false;
        controller.pendingTarget = null;
        controller.refresh();
    }

    public static final void handleDismissAction2(FollowGuideDismissListener listener, DialogInterface di) {
        SeriesPurchaseOptionFragment s = (SeriesPurchaseOptionFragment) listener.primary;
        Fragment parent = s.getParentFragment();
        // The sheet is closed only when this fragment sits directly inside a TuxSheet; any other
        // parent, or none, leaves things unchanged.
        if (parent instanceof TuxSheet) {
            TuxSheet tuxSheet = parent instanceof TuxSheet ? (TuxSheet) parent : null;
            if (tuxSheet != null) tuxSheet.closeSheet();
        }
        return;
    }

    public static final void handleDismissAction3(FollowGuideDismissListener listener, DialogInterface di) {
        TaskPanelState s = (TaskPanelState) listener.primary;
        // The registry key is the runtime simple class name, so every instance of the same class
        // shares one entry and removing it here drops it for all of them.
        String key = s.getClass().getSimpleName();
        TaskPanelState.stateRegistry.remove(key);

        LazyHolder2 holder = s.getScope().cache;
        DisposableBag bag;
        // a negative mode uses the shared instance, otherwise a lazily created local one
        if (holder.mode < 0) {
            bag = (DisposableBag) holder.sharedValue.getValue();
        } else {
            bag = holder.localValue;
            // With no local bag yet, one is created and stored so later calls on this holder reuse
            // it; the bag chosen is then disposed.
            if (bag == null) {
                bag = new DisposableBag();
                holder.localValue = bag;
            }
        }
        bag.dispose();
    }

    public static final void handleDismissAction4(FollowGuideDismissListener listener, DialogInterface di) {
        ConfirmDialogState2 s = (ConfirmDialogState2) listener.primary;
        s.showing = false;
    }

    public static final void handleDismissAction5(FollowGuideDismissListener listener, DialogInterface di) {
        ConfirmDialogState2 s = (ConfirmDialogState2) listener.primary;
        // The new count is the stored count plus one, kept as a double: a stored count of 2
        // becomes 3.0.
        int count = ConfirmDialogState2.getDismissCount() + 1;
        LiveSettings5.dismissCount.set((double) count);
        // The dismissal time is saved as epoch milliseconds in a double, alongside the count.
        LiveSettings5.lastDismissTime.set((double) System.currentTimeMillis());
        s.showing = false;
    }

    public static final void handleDismissAction6(FollowGuideDismissListener listener, DialogInterface di) {
        Function0 fn = (Function0) listener.primary;
        // Types 6, 8, 9, 13 and 14 invoke without a null check, so a null primary throws
        // NullPointerException; type 7 checks first.
        fn.invoke();
    }

    public static final void handleDismissAction7(FollowGuideDismissListener listener, DialogInterface di) {
        Function0 fn = (Function0) listener.primary;
        if (fn != null) fn.invoke();
    }

    public static final void handleDismissAction8(FollowGuideDismissListener listener, DialogInterface di) {
        Function0 fn = (Function0) listener.primary;
        fn.invoke();
    }

    public static final void handleDismissAction9(FollowGuideDismissListener listener, DialogInterface di) {
        Function0 fn = (Function0) listener.primary;
        fn.invoke();
    }

    public static final void handleDismissAction10(FollowGuideDismissListener listener, DialogInterface di) {
        // Type 10 does nothing.
        return;
    }

    public static final void handleDismissAction11(FollowGuideDismissListener listener, DialogInterface di) {
        SeriesVipSubscriptionFragment s = (SeriesVipSubscriptionFragment) listener.primary;
        // Drops the fragment's reference to its sheet.
        s.sheet = null;
    }

    public static final void handleDismissAction12(FollowGuideDismissListener listener, DialogInterface di) {
        FollowGuideHost host = (FollowGuideHost) listener.primary;
        // The global holder is released before the forward, and the host itself is passed as the
        // DialogInterface to its own result listener.
        GlobalLiveDataHolder.getInstance().release();
        DialogInterface.OnDismissListener cb = host.resultSignal;
        if (cb != null) cb.onDismiss(host);
    }

    public static final void handleDismissAction13(FollowGuideDismissListener listener, DialogInterface di) {
        Function0 fn = (Function0) listener.primary;
        fn.invoke();
    }

    public static final void handleDismissAction14(FollowGuideDismissListener listener, DialogInterface di) {
        Function0 fn = (Function0) listener.primary;
        fn.invoke();
    }

    public static final void handleDismissAction15(FollowGuideDismissListener listener, DialogInterface di) {
        UserSelectionAssem s = (UserSelectionAssem) listener.primary;
        GiftEvent gift = new GiftEvent((User) null);

        // Three reads of the same view model supply the user id, the source key and the channel; a
        // null id becomes 0L.
        Long l = s.getViewModel8().diContainer;
        long uid = l != null ? l : 0L;
        gift.userId = uid;
        gift.sourceKey = s.getViewModel8().sourceKey;
        DataChannel ch = s.getViewModel8().dataChannel;
        if (ch != null) {
            // The gift event is posted only when a channel exists; otherwise it is dropped.
            ch.post(SendGiftEvent.class, gift);
        }
        return;
    }
}
