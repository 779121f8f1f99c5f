/*
 * Serves as one AnimatorListenerAdapter for several animations, picking the behaviour by kind and
 * casting its single payload to the type that kind expects. Kind 0 moves a GiftTrayController
 * through SHOWING on start to SHOW on end or cancel, refreshing it each time. Kinds 1 to 3 hide a
 * volume overlay, or prepare a volume controller and send it a handler message. Kind 4 marks a
 * QrCodeBackgroundView as building while it animates, then commits its pending values and saves
 * them to SharedPreferences.
 */
package Y;

import X.FeedLogger;
import X.FlowCallback;
import X.GameManager;
import X.GiftTrayController;
import X.GiftTrayState;
import X.QrCodeBackgroundView;
import X.VolumeController;
import X.VolumeOverlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.SharedPreferences;
import android.os.Handler;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.ss.android.ugc.aweme.feed.assem.progressbar.VideoProgressBarAssem;

public class ALAdapterS26S0100000_39_I1 extends AnimatorListenerAdapter {
    // Selects which set of animation callbacks this listener runs
    public final int kind;
    /**
     * Cast by kind to GiftTrayController (0), VolumeController (1), VideoProgressBarAssem (2, 3)
     * or QrCodeBackgroundView (4).
     */
    public Object o;

    public ALAdapterS26S0100000_39_I1(Object obj, int i) {
        super();
        this.kind = i;
        this.o = obj;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                // Android calls onAnimationEnd after a cancel, so a cancelled kind 0 sets SHOW and
                // refreshes twice.
                super.onAnimationCancel(animator);
                ((GiftTrayController) this.o).state = GiftTrayState.SHOW;
                ((GiftTrayController) this.o).refresh();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationEnd(animator);
                ((GiftTrayController) this.o).state = GiftTrayState.SHOW;
                ((GiftTrayController) this.o).refresh();
                return;
            case 1:
                // Nothing happens when editExitApi is null; otherwise the overlay is hidden and
                // aiLivePhotoApi is cleared.
                VolumeOverlay volumeOverlay = ((VolumeController) this.o).editExitApi;
                if (volumeOverlay != null) {
                    volumeOverlay.onHide();
                    ((VolumeController) this.o).aiLivePhotoApi = null;
                }
                return;
            case 2:
                VolumeController volumeController2 = ((VideoProgressBarAssem) this.o).volumeController;
                if (volumeController2 != null) {
                    volumeController2.prepare();
                    // Kinds 2 and 3 share this shape: prepare, log, then send message 2 after
                    // addVolume or message 3 after cutVolume. Nothing is sent when there is no
                    // volume controller.
                    FeedLogger.logger.log("common_feed", 4, "VoiceAdjust", "addVolume");
                    Handler handler = volumeController2.apiComponent;
                    if (handler != null) {
                        handler.sendEmptyMessage(2);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                VolumeController volumeController3 = ((VideoProgressBarAssem) this.o).volumeController;
                if (volumeController3 != null) {
                    volumeController3.prepare();
                    FeedLogger.logger.log("common_feed", 4, "VoiceAdjust", "cutVolume");
                    volumeController3.apiComponent.sendEmptyMessage(3);
                    return;
                }
                return;
            case 4:
                // Pending values are copied in before the editor runs, because the stored center
                // is read back from changeAvatarApi and apiComponent. Angle returns to 0 and
                // buildFlag clears, ending the true span set on start.
                super.onAnimationEnd(animator);
                ((QrCodeBackgroundView) this.o).paint.setShader(((QrCodeBackgroundView) this.o).shaderSource.getShader());
                ((QrCodeBackgroundView) this.o).changeAvatarApi = ((QrCodeBackgroundView) this.o).aiLivePhotoApi;
                ((QrCodeBackgroundView) this.o).apiComponent = ((QrCodeBackgroundView) this.o).pendingY;
                ((QrCodeBackgroundView) this.o).angle = 0.0f;
                ((QrCodeBackgroundView) this.o).buildFlag = false;
                SharedPreferences.Editor edit = ((QrCodeBackgroundView) this.o).creationVmLazy.edit();
                edit.putFloat("qr_code_background_sp_center_x", ((QrCodeBackgroundView) this.o).changeAvatarApi);
                edit.putFloat("qr_code_background_sp_center_y", ((QrCodeBackgroundView) this.o).apiComponent);
                edit.putInt("qr_code_background_sp_color_index", ((QrCodeBackgroundView) this.o).featureEnabledCache);
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                edit.apply();
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationStart(animator);
                ((GiftTrayController) this.o).state = GiftTrayState.SHOWING;
                FlowCallback interactRoomController;
                FlowCallback interactRoomController2 = ((GiftTrayController) this.o).isRefine;
                // Duration defaults to 1 and takes isRefine.duration only when isRefine exists and
                // hasDuration is false. For example, a null isRefine gives 1, and hasDuration
                // false with duration 300 gives 300.
                int j = 1;
                if (interactRoomController2 != null && !interactRoomController2.hasDuration) {
                    j = interactRoomController2.duration;
                }
                ((GiftTrayController) this.o).setDuration(j);
                // Only an interactive isRefine selects its room link, passing its roomId and true
                // to the interact service.
                if (((GiftTrayController) this.o).isRefine != null && ((GiftTrayController) this.o).isRefine.interactive) {
                    IInteractService iInteractService = GameManager.interactService;
                    interactRoomController = ((GiftTrayController) this.o).isRefine;
                    long j2 = 0;
                    if (interactRoomController != null) {
                        j2 = interactRoomController.roomId;
                    }
                    GameManager.interactService.setLinkSelected(j2, true);
                    return;
                }
                return;
            case 4:
                // Kind 4 has no cancel case, but buildFlag is still cleared by the end call that
                // follows a cancel.
                super.onAnimationStart(animator);
                ((QrCodeBackgroundView) this.o).buildFlag = true;
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
