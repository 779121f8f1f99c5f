/*
 * Click handler for the avatar preview's confirm button that finishes the fragment's confirmation,
 * logs the chosen action and runs the fragment's callbacks. The save flag fixed at construction,
 * together with the fragment's shouldSendRequest, decides whether the click is logged as
 * "send_guest_request" or "save". Both log calls use the same session id, config flag and
 * selection triple. Callbacks are read from the fragment at click time, and each one is skipped
 * when null.
 */
package app.ui;

import app.lambda.PreviewRunnable;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestAvatarPreviewFragment;
import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvatarPreviewClickListener
implements View.OnClickListener {
    public final boolean save;
    public final MultiGuestAvatarPreviewFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.onConfirm();
        // Logged as 1 when the invitation config is enabled and 0 otherwise.
        int n = MultiGuestFixInvitationConfig.isEnabled() ? 1 : 0;
        Long first = null;
        ValueTriple<Long, Integer, Boolean> selection = this.fragment.getSelectionInfo(null);
        // In this branch save is false, so confirmCallback runs here and saveCallback also runs
        // below on the same click. A task is also posted on the clicked view to run after 500 ms.
        if (this.fragment.shouldSendRequest && !this.save) {
            Function0<Unit> confirmCallback = this.fragment.confirmCallback;
            if (confirmCallback != null) {
                confirmCallback.invoke();
            }
            HandlerHook.viewPostDelay(view, new PreviewRunnable(this.fragment, 21), 500L);
            String sessionId = SessionUtils.getSessionId();
            // The logged flag is true when the user did not edit the avatar.
            boolean bl = !this.fragment.avatarEdited;
            Integer second;
            Boolean third;
            // A null selection logs all three values as null.
            if (selection != null) {
                first = selection.getFirst();
                second = selection.getSecond();
                third = selection.getThird();
            } else {
                second = null;
                third = null;
            }
            GuestRequestLogger.logAction(sessionId, n, "send_guest_request", bl, first, second, third);
        } else {
            String sessionId = SessionUtils.getSessionId();
            boolean bl = !this.fragment.avatarEdited;
            Integer second;
            Boolean third;
            if (selection != null) {
                first = selection.getFirst();
                second = selection.getSecond();
                third = selection.getThird();
            } else {
                second = null;
                third = null;
            }
            GuestRequestLogger.logAction(sessionId, n, "save", bl, first, second, third);
        }
        // With save true only confirmCallback runs here; with save false saveCallback runs.
        if (this.save) {
            Function0<Unit> confirmCallback = this.fragment.confirmCallback;
            if (confirmCallback != null) {
                confirmCallback.invoke();
            }
        } else {
            Function0<Unit> saveCallback = this.fragment.saveCallback;
            if (saveCallback != null) {
                saveCallback.invoke();
            }
        }
    }

    public AvatarPreviewClickListener(MultiGuestAvatarPreviewFragment multiGuestAvatarPreviewFragment, boolean bl) {
        this.fragment = multiGuestAvatarPreviewFragment;
        this.save = bl;
    }
}
