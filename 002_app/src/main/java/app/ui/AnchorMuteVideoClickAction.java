/*
 * Handles a tap on the anchor's camera toggle by deciding whether the camera may be switched, then
 * flipping it. Based on link restriction, cohost invite state and link state, it either shows a
 * toast, logs and stops, or inverts the camera state read from the owner's isCameraOn. On a switch
 * it stores the new state in the guest data holder, mutes or unmutes capture on the current link
 * session, posts events and tracks the switch. Whatever branch runs, onFinish is called next, and
 * the toggle view's icon is redrawn from the owner's camera state read afterwards.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveAnchorMuteVideoEvent;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2DisableCameraWhenCohostInviteInProgress;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.tiktok.kmp.live.socialgamebusinessapi.service.ILiveDanceService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class AnchorMuteVideoClickAction extends LambdaBase implements Function1 {
    /**
     * Supplies the current camera state through isCameraOn and the data channel that receives the
     * mute event.
     */
    public final DataTracker2 owner;
    public final MultiGuestDataHolder guestDataHolder;
    /**
     * When false and the mode is not restricted, the tap changes nothing, but onFinish and the
     * icon refresh still run.
     */
    public final boolean cohostMode;
    /**
     * Called only after a successful toggle, before onDismiss; either callback may be null.
     */
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onDismiss;
    /**
     * Called after every tap, whichever branch was taken, when not null.
     */
    public final Function0<Unit> onFinish;
    public final View toggleView;

    public AnchorMuteVideoClickAction(DataTracker2 owner, MultiGuestDataHolder guestDataHolder,
                                      boolean cohostMode, Function0<Unit> onSuccess,
                                      Function0<Unit> onDismiss, Function0<Unit> onFinish,
                                      View toggleView) {
        super(1);
        this.owner = owner;
        this.guestDataHolder = guestDataHolder;
        this.cohostMode = cohostMode;
        this.onSuccess = onSuccess;
        this.onDismiss = onDismiss;
        this.onFinish = onFinish;
        this.toggleView = toggleView;
    }

    /**
     * The argument is ignored and the result is always Unit; any Throwable leaves through
     * rethrowUnchecked unchanged.
     */
    @Override
    public final Object invoke(Object argument) {
        try {
            DataTracker2 tracker = this.owner;
            MultiGuestDataHolder holder = this.guestDataHolder;
            boolean isCohost = this.cohostMode;
            Function0<Unit> successCallback = this.onSuccess;
            Function0<Unit> dismissCallback = this.onDismiss;
            // A restricted link mode takes precedence over every other check. It shows a toast,
            // updates screen state and tracks with 0 without touching the camera, while successful
            // switches track with 1.
            if (LinkModeChecker2.isRestricted()) {
                ToastHelper.show(2131853047);
                ScreenStateController.update();
                CameraSwitchTracker.track(0, "on", "icon");
            } else if (isCohost) {
                // When the guard is active, the setting is enabled and a cohost invite is in the
                // Invited state, the tap is only logged, with no toast and no state change.
                if (BattleInviteGuard.isActive() && CohostWithGuestPhase2DisableCameraWhenCohostInviteInProgress.INSTANCE.isEnabled()
                        && AppServices2.getCohostService().getInviteState() == CohostInviteState.Invited) {
                    Logger7.logMessage("anchorClickMuteVideo, disable due to cohost invitation in progress");
                } else {
                    boolean canToastState;
                    // canToastState ends up true when the link is not established. With the guard
                    // active, that means the session's status is not Linked, which includes having
                    // no session or no status. Otherwise it means there is no session or its link
                    // state is not 5. A true value blocks the toggle below.
                    if (BattleInviteGuard.isActive()) {
                        LinkSession session = AppServices2.getLinkService().getCurrentSession();
                        LinkStatusInfo statusInfo;
                        LinkStatusType statusType;
                        if (session != null && (statusInfo = session.getLinkStatus()) != null) {
                            statusType = statusInfo.status;
                        } else {
                            statusType = null;
                        }
                        if (statusType != LinkStatusType.Linked) {
                            canToastState = true;
                        } else {
                            canToastState = false;
                        }
                    } else {
                        LinkSession session = AppServices2.getLinkService().getCurrentSession();
                        if (session == null || session.getLinkState() != 5) {
                            canToastState = true;
                        } else {
                            canToastState = false;
                        }
                    }
                    Logger7.log(
                            "AnchorCameraActionHelper",
                            StringBuilderPool.release(StringBuilderPool.obtain()
                                    .append("anchorClickMuteVideo, linkedGuestNum = ")
                                    .append(holder.linkedGuestNum)
                                    .append(", mVideoStatus = ")
                                    .append(holder.videoStatus)
                                    .append(" canToastState:")
                                    .append(canToastState))
                    );
                    // Toggling needs at least one linked guest, a non-zero videoStatus and
                    // canToastState false. Example: with linkedGuestNum 2, videoStatus 1 and the
                    // camera on, cameraOn becomes false and videoStatus 2, capture is muted, event
                    // 41 is posted, an off switch is tracked and a toast is shown.
                    if (holder.linkedGuestNum != 0 && holder.videoStatus != 0 && !canToastState) {
                        // A locked camera only shows a toast and leaves every state unchanged.
                        if (AppContext.getInstance().cameraLocked) {
                            ToastHelper.show(2131844509);
                        } else {
                            // The new camera state is the opposite of the current one
                            boolean cameraOn = !tracker.isCameraOn.invoke().booleanValue();
                            holder.setCameraOn(cameraOn);
                            // Writes 1 for on and 2 for off; it never writes 0, the value that
                            // blocks toggling above.
                            holder.videoStatus = cameraOn ? 1 : 2;
                            if (cameraOn) {
                                // The current link session, if any, unmutes capture; every mute
                                // call here uses the same list-panel reason string.
                                VideoCaptureManager captureManager = AppServices2.getLinkService().getCurrentSession();
                                if (captureManager != null) {
                                    captureManager.muteVideo(Boolean.FALSE, "business_mute_click_list_panel", null);
                                }
                                EventBus7.getDefault().post(new CloseEventParams(40));
                                CameraSwitchTracker.track(1, "on", "icon");
                            } else {
                                VideoCaptureManager captureManager = AppServices2.getLinkService().getCurrentSession();
                                if (captureManager != null) {
                                    captureManager.muteVideo(Boolean.TRUE, "business_mute_click_list_panel", null);
                                }
                                EventBus7.getDefault().post(new CloseEventParams(41));
                                CameraSwitchTracker.track(1, "off", "icon");
                                ToastHelper.show(2131845930);
                            }

                            // Puts the new state under MultiLiveAnchorMuteVideoEvent; this step is
                            // skipped when the channel is null.
                            DataChannel dataChannel = tracker.dataChannel;
                            if (dataChannel != null) {
                                dataChannel.put(MultiLiveAnchorMuteVideoEvent.class,
                                        new LinkStateEvent(cameraOn, "business_mute_click_list_panel"));
                            }

                            JSONObject logObject = new JSONObject();
                            logObject.put("log_name", "ttlive_multilive_anchor_switch_camera");
                            logObject.put("switch", cameraOn ? "on" : "off");
                            logObject.put("way", "Anchor switch camera in MultiLiveAsAnchorListDialogV2");
                            // Success runs before dismiss, and both run only on this toggle path.
                            if (successCallback != null) {
                                successCallback.invoke();
                            }

                            if (dismissCallback != null) {
                                dismissCallback.invoke();
                            }
                        }
                    } else {
                        // Blocked toggle. If the dance service reports a game phase other than
                        // NONE, a game-specific toast is shown. In every other case, including a
                        // missing service, game info, phase event or phase, a generic toast is
                        // shown and an off attempt is tracked with 0.
                        ILiveDanceService danceService = ServiceLocator3.getService(ILiveDanceService.class);
                        if (danceService != null) {
                            GameInfo gameInfo = danceService.getGameInfo();
                            if (gameInfo != null) {
                                GamePhaseEvent phaseEvent = gameInfo.getPhaseEvent();
                                if (phaseEvent != null) {
                                    GamePhase phase = phaseEvent.phase;
                                    if (phase != null && phase != GamePhase.NONE) {
                                        ToastHelper.show(2131856516);
                                    } else {
                                        ToastHelper.show(2131842374);
                                        CameraSwitchTracker.track(0, "off", "icon");
                                    }
                                } else {
                                    ToastHelper.show(2131842374);
                                    CameraSwitchTracker.track(0, "off", "icon");
                                }
                            } else {
                                ToastHelper.show(2131842374);
                                CameraSwitchTracker.track(0, "off", "icon");
                            }
                        } else {
                            ToastHelper.show(2131842374);
                            CameraSwitchTracker.track(0, "off", "icon");
                        }
                    }
                }
            }

            // onFinish runs on every path, including the restricted and blocked ones, before the
            // icon update.
            Function0<Unit> finishCallback = this.onFinish;
            if (finishCallback != null) {
                finishCallback.invoke();
            }

            // Picks between the two drawable ids using isCameraOn read again here, after any
            // change made above.
            StreamDisplayHelper.updateIcon(
                    this.toggleView,
                    2131842120,
                    2131842119,
                    this.owner.isCameraOn.invoke().booleanValue()
            );
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) without wrapping them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
