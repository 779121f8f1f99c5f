/*
 * Runs one of eighteen cleanup actions when a dialog is dismissed, picked by the type code fixed
 * at construction and applied to the object held in primary. onDismiss switches on type and calls
 * a static handler, which casts primary to the class that handler expects, so each creator must
 * pair a type with a matching object or the cast throws ClassCastException. Most handlers clear a
 * showing or lock flag, publish a value on a DataChannel, or complete a waiting subject, so other
 * code learns that the dialog is gone. A type outside 0 to 17 matches no case and dismissal then
 * does nothing.
 */
package listeners;

import app.ui.AnimationGuard;
import core.BroadcastEndState;
import core.BroadcastFlags;
import app.ui.CacheSubject;
import core.ClassKeys;
import app.ui.CloseRoomHelper;
import app.ui.DataChannelBus;
import app.ui.DialogManager2;
import app.ui.InteractionDialogManager;
import core.LandscapePanelState;
import app.ui.LiveDialogHost;
import app.ui.LiveStudioMonitorNetSpeedListener;
import core.ObserverHolder;
import app.ui.PreviewController3;
import core.StateObserver;

import android.content.DialogInterface;

import com.bytedance.android.livesdk.broadcast.PerceptionDialogDismissedChannel;
import com.bytedance.android.livesdk.broadcast.TryModeCloseDialogShowing;
import com.bytedance.android.livesdk.broadcast.end.BroadcastEndPreLayoutSetting;
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewBeautyWidget;
import com.bytedance.android.livesdk.broadcast.trymode.TryModeBroadcastFragment;
import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment;
import com.bytedance.android.livesdk.broadcast.voicechat.VoiceChatBroadcastFragment;
import com.bytedance.android.livesdk.dataChannel.EffectDialogShowChannel;
import com.bytedance.android.livesdk.dataChannel.LandscapePanelRequestSilentChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.jvm.functions.Function0;

public class BroadcastDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Final handler selector; valid values are 0 to 17, and each value fixes which cast primary
     * must survive.
     */
    public final int type;
    /**
     * Untyped target of the chosen handler; only type 12 tolerates null, and the other handlers
     * dereference it directly.
     */
    public Object primary;

    public BroadcastDismissListener(Object primary, int type) {
        this.type = type;
        this.primary = primary;
    }

    // type selects which dismiss action runs
    @Override
    public final void onDismiss(DialogInterface di) {
        // There is no default branch, so an unknown type is ignored silently; none of the handlers
        // in this class reads the DialogInterface argument.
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
            case 16:
                handleDismissAction16(this, di);
                break;
            case 17:
                handleDismissAction17(this, di);
                break;
        }
    }

    /**
     * Types 0, 9, 10, 14 and 15 all do the same thing: they complete the held CacheSubject with
     * TRUE, so whoever waits on it sees the dismissal as success.
     */
    public static final void handleDismissAction0(BroadcastDismissListener listener, DialogInterface di) {
        CacheSubject s = (CacheSubject) listener.primary;
        s.onSuccess(Boolean.TRUE);
    }

    public static final void handleDismissAction1(BroadcastDismissListener listener, DialogInterface di) {
        LiveDialogHost s = (LiveDialogHost) listener.primary;
        // With no channel on the host, the dismissed signal is dropped rather than throwing.
        DataChannel ch = s.dataChannel;
        if (ch != null) {
            ch.put(PerceptionDialogDismissedChannel.class, Boolean.TRUE);
        }
        return;
    }

    public static final void handleDismissAction2(BroadcastDismissListener listener, DialogInterface di) {
        CloseRoomHelper s = (CloseRoomHelper) listener.primary;
        // Types 2 and 4 share this shape: reset a flag on the owner, then clear the static
        // pre-layout marker only while the pre-layout setting is enabled.
        s.closeRoomFlag = false;
        if (BroadcastEndPreLayoutSetting.INSTANCE.enable()) {
            // The marker is static, so clearing it affects every reader, not just this owner.
            BroadcastEndState.preLayoutPending = false;
        }
    }

    public static final void handleDismissAction3(BroadcastDismissListener listener, DialogInterface di) {
        PreviewBeautyWidget s = (PreviewBeautyWidget) listener.primary;
        // The controller may be absent for this channel; the beauty panel close is reported only
        // when one is found.
        PreviewController3 c = AnimationGuard.getController(s.dataChannel);
        if (c != null) c.onPanelClosed("beauty");

        // The bus entry keyed by the effect-dialog class is reset before the widget's own flag, so
        // both the shared bus and the widget stop recording the dialog as shown.
        DataChannelBus.INSTANCE.reset(ClassKeys.keyOf(EffectDialogShowChannel.class));
        s.isFilterDialogShown = false;
    }

    public static final void handleDismissAction4(BroadcastDismissListener listener, DialogInterface di) {
        LiveBroadcastFragment s = (LiveBroadcastFragment) listener.primary;
        s.isTorchOn = false;
        if (BroadcastEndPreLayoutSetting.INSTANCE.enable()) {
            BroadcastEndState.preLayoutPending = false;
        }
    }

    public static final void handleDismissAction5(BroadcastDismissListener listener, DialogInterface di) {
        VoiceChatBroadcastFragment s = (VoiceChatBroadcastFragment) listener.primary;
        s.FLAG_BITS = null;
    }

    public static final void handleDismissAction6(BroadcastDismissListener listener, DialogInterface di) {
        // the flag is read but not used
        boolean enabled = BroadcastFlags.isEnabled;
        // The dialog manager is notified first, before the observer teardown below.
        DialogManager2.getInstance().onDialogDismissed();
        ObserverHolder s = (ObserverHolder) listener.primary;
        StateObserver obs = s.observer;
        if (obs != null) {
            // The observer is removed from the owner's lifecycle only when one is held; because it
            // is nulled afterwards, a second dismissal skips the removal.
            s.owner.getLifecycle().removeObserver(obs);
        }
        s.observer = null;
        s.attached = false;
    }

    public static final void handleDismissAction7(BroadcastDismissListener listener, DialogInterface di) {
        TryModeBroadcastFragment s = (TryModeBroadcastFragment) listener.primary;
        // Types 7 and 8 are identical: they publish FALSE for the try-mode close-dialog flag;
        // getDataChannel's result is used without a null check.
        s.getDataChannel().put(TryModeCloseDialogShowing.class, Boolean.FALSE);
    }

    public static final void handleDismissAction8(BroadcastDismissListener listener, DialogInterface di) {
        TryModeBroadcastFragment s = (TryModeBroadcastFragment) listener.primary;
        s.getDataChannel().put(TryModeCloseDialogShowing.class, Boolean.FALSE);
    }

    public static final void handleDismissAction9(BroadcastDismissListener listener, DialogInterface di) {
        CacheSubject s = (CacheSubject) listener.primary;
        s.onSuccess(Boolean.TRUE);
    }

    public static final void handleDismissAction10(BroadcastDismissListener listener, DialogInterface di) {
        CacheSubject s = (CacheSubject) listener.primary;
        s.onSuccess(Boolean.TRUE);
    }

    public static final void handleDismissAction11(BroadcastDismissListener listener, DialogInterface di) {
        InteractionDialogManager s = (InteractionDialogManager) listener.primary;
        // Unlocks interaction; type 17 does the opposite, setLocked(true), on the manager reached
        // through a host.
        s.setLocked(false);
    }

    public static final void handleDismissAction12(BroadcastDismissListener listener, DialogInterface di) {
        Function0 fn = (Function0) listener.primary;
        // Runs the stored callback; a null primary is allowed here and dismissal then does
        // nothing.
        if (fn != null) fn.invoke();
    }

    public static final void handleDismissAction13(BroadcastDismissListener listener, DialogInterface di) {
        LandscapePanelState s = (LandscapePanelState) listener.primary;
        // When the panel is not yet ready, its ready callback runs first.
        if (!s.ready) {
            s.onReady.invoke();
        }

        LandscapePanelState s1 = (LandscapePanelState) listener.primary;
        // pendingSilent is cleared before publishing FALSE, so the request is consumed once even
        // when no channel is present to receive it.
        if (s1.pendingSilent) {
            s1.pendingSilent = false;
            DataChannel ch = s1.dataChannel;
            if (ch != null) {
                ch.put(LandscapePanelRequestSilentChannel.class, Boolean.FALSE);
            }
        }
        return;
    }

    public static final void handleDismissAction14(BroadcastDismissListener listener, DialogInterface di) {
        CacheSubject s = (CacheSubject) listener.primary;
        s.onSuccess(Boolean.TRUE);
    }

    public static final void handleDismissAction15(BroadcastDismissListener listener, DialogInterface di) {
        CacheSubject s = (CacheSubject) listener.primary;
        s.onSuccess(Boolean.TRUE);
    }

    public static final void handleDismissAction16(BroadcastDismissListener listener, DialogInterface di) {
        // primary is an array used as a one-slot holder; nulling slot 0 drops the sheet reference
        // kept there, and the array must have at least one element.
        TuxSheet[] arr = (TuxSheet[]) listener.primary;
        arr[0] = null;
    }

    public static final void handleDismissAction17(BroadcastDismissListener listener, DialogInterface di) {
        LiveStudioMonitorNetSpeedListener s = (LiveStudioMonitorNetSpeedListener) listener.primary;
        // host and its interaction manager are dereferenced without checks, so both must be set
        // before dismissal.
        s.host.getInteractionManager().setLocked(true);
    }
}
