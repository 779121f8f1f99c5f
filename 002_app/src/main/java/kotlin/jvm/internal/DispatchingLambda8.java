/*
 * Handles callbacks for several screens. Each static method takes the lambda instance and one
 * argument, casts the stored target to the type its body expects, and acts on it. The permission
 * bodies record whether a dialog is shown, forward result messages and decide from the current
 * state whether to show the permission prompt. The other bodies set video-mode flags, bind a
 * status model, build dialogs whose actions wrap the target Function0 in new instances of this
 * class, store a cell state, or produce a new render state. Every body except renderState returns
 * Unit.INSTANCE.
 */
package kotlin.jvm.internal;
import app.ui.CellState;
import app.ui.DialogBuilder4;
import app.DialogHandle;
import app.DialogHolder;
import app.LambdaBase;
import app.ui.OnThisDayBottomBarPresenter;
import app.PermissionController;
import app.ui.PermissionResult;
import app.ui.PermissionType2;
import app.ui.PermissionUtils3;
import app.RenderParams;
import app.ui.RenderState2;
import app.StatusBinder;
import app.StatusModel;
import app.StatusView;
import app.ui.UnknownStateException;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.LiveReplaySettingPageFragment;
import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog;
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.BackgroundVideoStickerPresenter;
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.DiyPropVideoStickerHandler;
import com.ss.android.ugc.aweme.titlebar.GroupWithStoryTitleBarCenterAssem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Several merged Function1 lambdas; each static method holds one lambda body and reads its captured value from target.
public class DispatchingLambda8 extends LambdaBase implements Function1 {

    /**
     * Captured value shared by every body; each body casts it to its own type, so a target of the
     * wrong type throws ClassCastException at the cast.
     */
    public Object target;

    public static final Object onDialogStateChanged(DispatchingLambda8 self, Object param) {
        Boolean isShown = (Boolean) param;
        ((PermissionController) self.target).dialogShown = isShown;
        // The flag is stored first even when it is null or false; only an exact TRUE goes on to
        // close an auto-dismiss dialog that is already showing.
        if (Intrinsics.areEqual(isShown, Boolean.TRUE)) {
            AutoDismissPermissionDialog autoDismissPermissionDialog = ((PermissionController) self.target).autoDismissDialog;
            if (autoDismissPermissionDialog != null) {
                DialogHandle dialogHandle = autoDismissPermissionDialog.permissionDialog;
                if (dialogHandle != null && dialogHandle.isShowing()) {
                    // The dialog field is read again rather than reused from the earlier local,
                    // with its own null checks before dismissing.
                    AutoDismissPermissionDialog autoDismissPermissionDialog2 = ((PermissionController) self.target).autoDismissDialog;
                    if (autoDismissPermissionDialog2 != null) {
                        DialogHolder dialogHolder2 = autoDismissPermissionDialog2.permissionDialog;
                        if (dialogHolder2 != null) {
                            dialogHolder2.dismiss(null);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object onPermissionResult(DispatchingLambda8 self, Object param) {
        PermissionResult result = (PermissionResult) param;
        // A null result is ignored, so the current message stays as it was.
        if (result != null) {
            ((PermissionController) self.target).updateMessage(result.getMessage());
        }
        return Unit.INSTANCE;
    }

    public static final Object onStatusRequested(DispatchingLambda8 self, Object param) {
        StatusView statusView = ((LiveReplaySettingPageFragment) self.target).statusView();
        // A fresh StatusModel is built and bound on every call before the view receives it, so no
        // model is reused between calls.
        StatusModel statusModel = new StatusModel();
        StatusBinder.bind(statusModel, new LoadingLambda(((LiveReplaySettingPageFragment) self.target), 15));
        statusView.setStatus(statusModel);
        return Unit.INSTANCE;
    }

    public static final Object onPermissionStateChanged(DispatchingLambda8 self, Object param) {
        PermissionType2 state = (PermissionType2) param;
        PermissionController controller = (PermissionController) self.target;
        // getClass() throws NullPointerException when target is null, so a null controller fails
        // here before the switch.
        controller.getClass();
        switch (state) {
            case REQUIRE_CAMERA_AND_MIC_PERMISSION_STATE_FIRST_TIME:
            case REQUIRE_CAMERA_AND_MIC_PERMISSION_STATE:
            case REQUIRE_MIC_PERMISSION_STATE:
            case ONLY_REQUIRE_MIC_PERMISSION_STATE:
            case REQUIRE_CAMERA_PERMISSION_STATE:
            case ONLY_REQUIRE_CAMERA_PERMISSION_STATE:
            case NOT_SHOW_REQUIRE_BUTTON_AND_TEXT:
                // The grant check runs only when pendingCheck is exactly TRUE; camera is always
                // checked, and the microphone only when micEnabled is TRUE. Example: micEnabled
                // TRUE, camera granted, audio denied, so showPermissions(null) is called.
                if (Intrinsics.areEqual(controller.pendingCheck, Boolean.TRUE)) {
                    boolean hasPermission = PermissionUtils3.hasPermission("android.permission.CAMERA");
                    if (Intrinsics.areEqual(controller.micEnabled, Boolean.TRUE)) {
                        boolean hasPermission2 = PermissionUtils3.hasPermission("android.permission.RECORD_AUDIO");
                        if (!hasPermission || !hasPermission2) {
                            controller.showPermissions(null);
                        }
                    } else if (!hasPermission) {
                        controller.showPermissions(null);
                    }
                }
                // Cleared after any state in this group, whether or not a check ran, so later
                // states skip the check until pendingCheck is TRUE again.
                controller.pendingCheck = Boolean.FALSE;
                break;
            case REQUIRE_CAMERA_AND_MIC_FOR_LIVE_TAB_STATE:
            case REQUIRE_CAMERA_FOR_LIVE_TAB_STATE:
            case REQUIRE_MIC_FOR_LIVE_TAB_STATE:
                // Live-tab states bypass both the pending flag and the grant checks and always
                // show the prompt with TRUE, leaving pendingCheck unchanged.
                controller.showPermissions(Boolean.TRUE);
                break;
            default:
                // Any state not listed above throws UnknownStateException instead of being
                // ignored.
                throw new UnknownStateException();
        }
        return Unit.INSTANCE;
    }

    public static final Object onBackgroundVideoChanged(DispatchingLambda8 self, Object param) {
        // Unboxing throws NullPointerException if the parameter is null.
        boolean isVideo = ((Boolean) param);
        ((BackgroundVideoStickerPresenter) self.target).videoModeState.setValue(isVideo);
        return Unit.INSTANCE;
    }

    public static final Object onDiyPropVideoChanged(DispatchingLambda8 self, Object param) {
        // Same rule as the background-video body, applied to the DIY prop handler's state.
        boolean isVideo = ((Boolean) param);
        ((DiyPropVideoStickerHandler) self.target).videoModeState.setValue(isVideo);
        return Unit.INSTANCE;
    }

    public static final Object buildFirstDialog(DispatchingLambda8 self, Object param) {
        DialogBuilder4 builder = (DialogBuilder4) param;
        // The target Function0 is wrapped in a new instance of this class so the dialog action can
        // run it. The two dialog builders differ only in the action text resource, the wrapping
        // selector and the content array.
        builder.addAction(2131850587, new DispatchingLambda8((Function0) self.target, 125));
        builder.setContent(2131850588, LambdaDispatcher6.getArray(253));
        return Unit.INSTANCE;
    }

    public static final Object buildSecondDialog(DispatchingLambda8 self, Object param) {
        DialogBuilder4 builder = (DialogBuilder4) param;
        builder.addAction(2131850620, new DispatchingLambda8((Function0) self.target, 126));
        // Uses the same content resource as the first dialog; only the array argument differs.
        builder.setContent(2131850588, LambdaDispatcher6.getArray(254));
        return Unit.INSTANCE;
    }

    public static final Object runFirstAction(DispatchingLambda8 self, Object param) {
        ((Function0) self.target).invoke();
        return Unit.INSTANCE;
    }

    public static final Object runSecondAction(DispatchingLambda8 self, Object param) {
        ((Function0) self.target).invoke();
        return Unit.INSTANCE;
    }

    public static final Object setConversationListener(DispatchingLambda8 self, Object param) {
        CellState cellState = (CellState) param;
        ((GroupWithStoryTitleBarCenterAssem) self.target).conversationListener = cellState;
        return Unit.INSTANCE;
    }

    public static final Object renderState(DispatchingLambda8 self, Object param) {
        RenderState2 state = (RenderState2) param;
        RenderParams params = (RenderParams) self.target;
        // Returns the rendered state itself rather than Unit. The false flag and the null argument
        // are fixed here, and the three values come from the captured RenderParams.
        return RenderState2.render(state, false, params.valueA, params.valueB, params.valueC, null, 49);
    }

    public static final Object onForwardMediaSelected(DispatchingLambda8 self, Object param) {
        ForwardMedia media = (ForwardMedia) param;
        ((OnThisDayBottomBarPresenter) self.target).getGuideState().onForwardMedia(media);
        return Unit.INSTANCE;
    }
}
